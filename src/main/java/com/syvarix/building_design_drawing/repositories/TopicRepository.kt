/*
 * Requests the topics for a unit id through Retrofit and exposes the result as LiveData. getTopics
 * returns a MutableLiveData with no value yet, and the asynchronous callback fills it with the
 * parsed Topic on success or null on failure. isLoading follows the same outcome, true or false. A
 * response with an error status sets nothing, so observers see no update.
 */
package com.syvarix.building_design_drawing.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syvarix.building_design_drawing.api.ApiClient
import com.syvarix.building_design_drawing.model.chapter.unit.Topic
import com.syvarix.building_design_drawing.retrofit.RetrofitService
import retrofit2.Call
import retrofit2.Response

class TopicRepository {


    private var topicRepository: TopicRepository? = null

    private var apiClient: ApiClient? = null

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    fun getInstance(): TopicRepository {
        if (topicRepository == null) {
            topicRepository = TopicRepository()
        }
        return topicRepository!!
    }

    fun getTopics(unitId: String): MutableLiveData<Topic> {

        // Each call creates a new service proxy and overwrites the stored one.
        apiClient = RetrofitService
            .createService(ApiClient::class.java)

        val data = MutableLiveData<Topic>()

        apiClient?.getTopics(unitId)?.enqueue(object : retrofit2.Callback<Topic> {
            override fun onResponse(call: Call<Topic>, response: Response<Topic>) {
                if (response.isSuccessful) {
                    // Set directly because Retrofit delivers this callback on the main thread. The
                    // value can be null if a successful response carried no body.
                    data.value = response.body()
                    _isLoading.value = true
                }
            }

            override fun onFailure(call: Call<Topic>, t: Throwable) {
                data.value = null
                _isLoading.value = false
            }

        })

        return data
    }

}
