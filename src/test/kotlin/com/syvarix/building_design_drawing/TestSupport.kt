package com.syvarix.building_design_drawing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.syvarix.building_design_drawing.utils.AppConstants
import java.time.Duration
import notesapi.NotesApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// What the tests and the start share: the app pointed at the notes API replacement, the main
// looper run while its answers come, and what a screen shows.
object NotesApi {
    /**
     * Lazy, so the server starts once per JVM and all tests share it. use() only forces the start.
     */
    private val started: Unit by lazy {
        // as on a phone, where Retrofit hands its answers to the main thread
        System.setProperty("java.vm.name", "Dalvik")
        AppConstants.BASE_URL = NotesApiServer.start(AppConstants.SUB_URL)
        AppConstants.API_URL = AppConstants.BASE_URL + AppConstants.SUB_URL
    }

    fun use() = started
}

/** Runs the main looper until the condition holds, for ten seconds at most. */
fun waitFor(condition: () -> Boolean) {
    // Past the deadline it just returns without failing. The caller's next assertion reports the
    // missing data.
    val deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos()
    while (!condition() && System.nanoTime() < deadline) {
        // Each round idles the main looper for 20 ms of looper time, then sleeps 10 ms of real
        // time so the server thread can answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}

/** The titles of the rows that a list lays out on the screen. */
fun shownTitles(list: RecyclerView): List<String> {
    // Idles first, so pending adapter updates and layout have run before the children are read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    // Reads only the rows laid out on screen, not every adapter item. Rows without a R.id.title
    // view are skipped.
    return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
}

/** The SearchView of the options menu in the action bar. */
fun searchView(activity: Activity): SearchView =
    activity.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).menu.findItem(R.id.action_search).actionView as SearchView

/** Privacy, share and email start their intents; with no email client, the toast says so. */
fun assertMenuIntents(activity: Activity, privacyUrl: String) {
    val shadow = shadowOf(activity)
    shadow.clickMenuItem(R.id.privacy)
    val privacy = shadow.nextStartedActivity
    assertEquals(Intent.ACTION_VIEW to privacyUrl, privacy.action to privacy.dataString)

    shadow.clickMenuItem(R.id.share)
    // Share and email start a chooser. The intent that was built is its EXTRA_INTENT.
    val share = shadow.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals(Intent.ACTION_SEND to "text/plain", share.action to share.type)
    assertEquals("Building Design Drawing", share.getStringExtra(Intent.EXTRA_SUBJECT))
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.syvarix.building_design_drawing\n"))

    shadow.clickMenuItem(R.id.email)
    val email = shadow.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals(Intent.ACTION_SENDTO to "mailto", email.action to email.data!!.scheme)

    // From here on, an intent that no activity resolves throws ActivityNotFoundException. It must
    // come after the privacy and share checks, which have no catch, and it makes email show its
    // toast.
    shadowOf(activity.application).checkActivities(true)
    shadow.clickMenuItem(R.id.email)
    assertEquals("No email clients installed.", ShadowToast.getTextOfLatestToast())
}
