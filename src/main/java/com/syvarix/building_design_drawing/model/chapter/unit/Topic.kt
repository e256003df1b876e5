/*
 * Gson model of a topic response whose "products" array holds model.unit Product items, or null
 * when absent.
 */
package com.syvarix.building_design_drawing.model.chapter.unit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.syvarix.building_design_drawing.model.unit.Product

class Topic {
    @SerializedName("products")
    @Expose
    var products: List<Product>? = null
}
