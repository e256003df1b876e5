/*
 * Gson model of a chapter response: the JSON "products" array fills products, which stays null
 * when that key is missing.
 */
package com.syvarix.building_design_drawing.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.syvarix.building_design_drawing.model.chapter.Product

class Chapter {
    @SerializedName("products")
    @Expose
    var products: List<Product>? = null
}
