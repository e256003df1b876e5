/*
 * Declares three Retrofit GET endpoints relative to the service's base URL, each taking one id as
 * a query parameter. A subject id yields a Chapter, a unit id yields a Topic, and a topic id
 * yields a Detail. Retrofit leaves a null id out of the query string.
 */
package com.syvarix.building_design_drawing.api

import com.syvarix.building_design_drawing.model.Chapter
import com.syvarix.building_design_drawing.model.chapter.unit.Topic
import com.syvarix.building_design_drawing.model.detail.Detail
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiClient {

    @GET("get_edu_chapters.php")
    fun getChapters(
        @Query("sub_id") subId: String?,
    ): Call<Chapter>

    @GET("get_edu_topics.php")
    fun getTopics(
        @Query("unit_id") unitId: String?,
    ): Call<Topic>

    @GET("get_edu_detail.php")
    fun getDetail(
        @Query("topic_id") topicId: String?,
    ): Call<Detail>

}
