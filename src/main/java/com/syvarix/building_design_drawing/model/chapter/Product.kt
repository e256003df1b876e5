/*
 * Gson model for one unit entry in a chapter response. Each field stays null when its JSON key is
 * absent.
 */
package com.syvarix.building_design_drawing.model.chapter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Product {
    @SerializedName("unit_id")
    @Expose
    var unitId: String? = null

    @SerializedName("unit_title")
    @Expose
    var unitTitle: String? = null
}
