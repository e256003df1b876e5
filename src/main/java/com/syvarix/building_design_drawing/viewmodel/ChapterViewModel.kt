/*
 * Exposes chapter data for AppConstants.APP_ID and a loading flag from ChapterRepository; init
 * must run before getIsLoading, which otherwise throws on the null repository.
 */
package com.syvarix.building_design_drawing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.syvarix.building_design_drawing.model.Chapter
import com.syvarix.building_design_drawing.repositories.ChapterRepository
import com.syvarix.building_design_drawing.utils.AppConstants

class ChapterViewModel : ViewModel() {

    private var chapterRepository: ChapterRepository? = null
    private var mutableLiveData: MutableLiveData<Chapter>? = null

    fun init() {
        // Skips refetching once data exists, so repeated init calls reuse the first LiveData.
        if (mutableLiveData != null) return
        chapterRepository = ChapterRepository().getInstance()
        mutableLiveData = chapterRepository!!.getChapters(AppConstants.APP_ID)
    }

    /**
     * Null until init has run.
     */
    fun getChapterRepository(): LiveData<Chapter>? {
        return mutableLiveData
    }

    fun getIsLoading(): LiveData<Boolean> {
        return chapterRepository!!.isLoading
    }

}
