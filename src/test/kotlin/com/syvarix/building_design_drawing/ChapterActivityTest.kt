package com.syvarix.building_design_drawing

import android.net.ConnectivityManager
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChapterActivityTest {

    @Test
    fun offlineStartShowsTheCustomToast() {
        val connectivityManager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        Shadow.extract<ShadowConnectivityManager>(connectivityManager).setActiveNetworkInfo(null)

        Robolectric.buildActivity(ChapterActivity::class.java).setup()

        val toast = ShadowToast.getLatestToast().view!!
        assertEquals("Please check your Internet connection", toast.findViewById<TextView>(R.id.text).text)
    }
}
