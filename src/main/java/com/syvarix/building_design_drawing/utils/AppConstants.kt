/*
 * Holds mutable app settings: the app id and the API address.
 */
package com.syvarix.building_design_drawing.utils

class AppConstants
{
    companion object {

        var APP_ID = "68"

        var BASE_URL = "http://notes-site.example/"
        var SUB_URL = "notes/individual/"
        /**
         * Joined once at load; later BASE_URL or SUB_URL edits don't change it.
         */
        var API_URL = BASE_URL + SUB_URL

    }

}
