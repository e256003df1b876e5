/*
 * Gson model of one detail product, read from its JSON "description" string.
 */
package com.syvarix.building_design_drawing.model.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Product {
    @SerializedName("description")
    @Expose
    var description: String? = null
}
