/*
 * Fetches a Topic through TopicRepository for the key placed in data, exposing the result and the
 * repository's loading flag once init has run.
 */
package com.syvarix.building_design_drawing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.syvarix.building_design_drawing.model.chapter.unit.Topic
import com.syvarix.building_design_drawing.repositories.TopicRepository

class TopicViewModel : ViewModel() {

    private var topicRepository: TopicRepository? = null
    private var mutableLiveData: MutableLiveData<Topic>? = null
    /**
     * Set this before init; a null value leaves the result null, so the next init call is not
     * skipped.
     */
    val data = MutableLiveData<String>()

    fun init() {
        if (mutableLiveData != null) return
        topicRepository = TopicRepository().getInstance()
        val value = data.value
        mutableLiveData = if (value != null) {
            topicRepository!!.getTopics(value)
        } else {
            null
        }
    }

    fun getTopicRepository(): LiveData<Topic>? {
        return mutableLiveData
    }

    fun getIsLoading(): LiveData<Boolean> {
        // Throws until init assigns the repository.
        return topicRepository!!.isLoading
    }

}
