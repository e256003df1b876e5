/*
 * Fetches the chapters for a subject id through Retrofit and exposes them as LiveData. getChapters
 * returns an empty MutableLiveData at once and fills it when the asynchronous call completes: with
 * the body after a successful response, or with null after a network failure. isLoading is set at
 * the same moment, true after success and false after failure. A non-2xx response updates neither.
 */
package com.syvarix.building_design_drawing.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syvarix.building_design_drawing.api.ApiClient
import com.syvarix.building_design_drawing.model.Chapter
import com.syvarix.building_design_drawing.retrofit.RetrofitService
import retrofit2.Call
import retrofit2.Response

class ChapterRepository {


    private var chapterRepository: ChapterRepository? = null

    private var apiClient: ApiClient? = null

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    fun getInstance(): ChapterRepository {
        if (chapterRepository == null) {
            chapterRepository = ChapterRepository()
        }
        return chapterRepository!!
    }

    fun getChapters(subId: String): MutableLiveData<Chapter> {

        // A fresh service proxy is built on every call and replaces the one held before.
        apiClient = RetrofitService
            .createService(ApiClient::class.java)

        val data = MutableLiveData<Chapter>()

        apiClient?.getChapters(subId)?.enqueue(object : retrofit2.Callback<Chapter> {
            override fun onResponse(call: Call<Chapter>, response: Response<Chapter>) {
                if (response.isSuccessful) {
                    // Retrofit runs Android callbacks on the main thread, so assigning value
                    // directly is allowed here. body() can still be null for an empty successful
                    // response.
                    data.value = response.body()
                    _isLoading.value = true
                }
            }

            override fun onFailure(call: Call<Chapter>, t: Throwable) {
                data.value = null
                _isLoading.value = false
            }

        })

        return data
    }

}
