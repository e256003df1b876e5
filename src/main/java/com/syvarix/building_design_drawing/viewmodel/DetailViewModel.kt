/*
 * Loads a Detail through DetailRepository for the key the caller puts in data, and exposes it with
 * the repository's loading flag.
 */
package com.syvarix.building_design_drawing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.syvarix.building_design_drawing.model.detail.Detail
import com.syvarix.building_design_drawing.repositories.DetailRepository

class DetailViewModel : ViewModel() {

    private var detailRepository: DetailRepository? = null
    private var mutableLiveData: MutableLiveData<Detail>? = null
    /**
     * Must hold a value before init; if it is null, init leaves the result null and a later init
     * tries again.
     */
    val data = MutableLiveData<String>()

    fun init() {
        if (mutableLiveData != null) return
        detailRepository = DetailRepository().getInstance()
        val value = data.value
        mutableLiveData = if (value != null) {
            detailRepository!!.getDetail(value)
        } else {
            null
        }
    }

    fun getDetailRepository(): LiveData<Detail>? {
        return mutableLiveData
    }

    fun getIsLoading(): LiveData<Boolean> {
        // Throws if init has not run, since the repository is set there.
        return detailRepository!!.isLoading
    }

}
