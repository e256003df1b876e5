/*
 * Reports whether the device currently has a connected active network, read through the
 * ConnectivityManager system service that any passed Context can reach.
 */
package com.syvarix.building_design_drawing.utils

import android.content.Context
import android.net.ConnectivityManager

class InternetConnection
{
    companion object {

        //true when the phone has a connected network
        fun checkConnection(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // A null activeNetworkInfo means there is no default network, which gives false.
            return networkInfo != null && networkInfo.isConnected
        }

    }

}
