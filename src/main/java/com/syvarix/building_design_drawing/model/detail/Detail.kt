/*
 * Gson model of a detail response holding a "products" list of detail Product entries.
 */
package com.syvarix.building_design_drawing.model.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Detail {
    @SerializedName("products")
    @Expose
    var products: List<Product>? = null
}
