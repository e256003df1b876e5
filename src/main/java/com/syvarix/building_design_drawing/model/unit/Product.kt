/*
 * Gson model for one topic entry, mapping topic_id and topic_title. Either stays null when its key
 * is missing.
 */
package com.syvarix.building_design_drawing.model.unit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Product {
    @SerializedName("topic_id")
    @Expose
    var topicId: String? = null

    @SerializedName("topic_title")
    @Expose
    var topicTitle: String? = null
}
