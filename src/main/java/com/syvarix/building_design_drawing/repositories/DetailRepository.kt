/*
 * Loads the detail for one topic id over Retrofit and delivers it through LiveData. getDetail
 * hands back an empty MutableLiveData straight away, and the enqueued callback later stores the
 * response body or, on a transport failure, null. isLoading turns true on success and false on
 * failure. An unsuccessful HTTP status leaves both values untouched.
 */
package com.syvarix.building_design_drawing.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syvarix.building_design_drawing.api.ApiClient
import com.syvarix.building_design_drawing.model.detail.Detail
import com.syvarix.building_design_drawing.retrofit.RetrofitService
import retrofit2.Call
import retrofit2.Response

class DetailRepository {


    private var detailRepository: DetailRepository? = null

    private var apiClient: ApiClient? = null

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    fun getInstance(): DetailRepository {
        if (detailRepository == null) {
            detailRepository = DetailRepository()
        }
        return detailRepository!!
    }

    fun getDetail(topicId: String): MutableLiveData<Detail> {

        // Rebuilt on each request; the field only keeps the most recent proxy.
        apiClient = RetrofitService
            .createService(ApiClient::class.java)

        val data = MutableLiveData<Detail>()

        apiClient?.getDetail(topicId)?.enqueue(object : retrofit2.Callback<Detail> {
            override fun onResponse(call: Call<Detail>, response: Response<Detail>) {
                if (response.isSuccessful) {
                    // Safe to set synchronously because the callback arrives on the main thread. A
                    // successful reply with no body stores null.
                    data.value = response.body()
                    _isLoading.value = true
                }
            }

            override fun onFailure(call: Call<Detail>, t: Throwable) {
                data.value = null
                _isLoading.value = false
            }

        })

        return data
    }

}
