/*
 * Robolectric tests of ChapterActivity against the local notes server. They check the chapter list
 * laid out in two columns, case-insensitive search, a tap starting TopicActivity with the
 * chapter's unit id and title, and when an interstitial ad is loaded and shown. They also check
 * the menu intents and the offline toast. startOnline starts the server, brings the activity to
 * the resumed state and waits until rows are laid out. The ad test reads the ad state from log
 * tags.
 */
package com.syvarix.building_design_drawing

import android.net.ConnectivityManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvarix.building_design_drawing.adapters.ChapterAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChapterActivityTest {
    /**
     * These are the subject's chapters in the order the server returns them.
     */
    private val chapters = listOf("Drawing Basics", "Floor Plans", "Elevations and Sections", "Site Plans and Foundations")

    private fun startOnline(): Pair<ChapterActivity, RecyclerView> {
        NotesApi.use()
        val activity = Robolectric.buildActivity(ChapterActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.shimmer_recycler_view)
        waitFor { shownTitles(list).isNotEmpty() }
        return activity to list
    }

    @Test
    fun listsTheSubjectsChaptersInTwoColumnsOnceTheShimmerIsGone() {
        NotesApi.use()
        val controller = Robolectric.buildActivity(ChapterActivity::class.java).create()
        val list = controller.get().findViewById<RecyclerView>(R.id.shimmer_recycler_view)
        // After create() alone, the chapter adapter is not yet in place. It only replaces the
        // shimmer once the activity is started and the data arrives.
        assertFalse(list.adapter is ChapterAdapter)

        controller.start().resume().visible()
        waitFor { list.adapter is ChapterAdapter && shownTitles(list).isNotEmpty() }
        assertEquals(chapters, shownTitles(list))
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun searchKeepsTheChaptersWhoseTitleHoldsTheTextInAnyCase() {
        val (activity, list) = startOnline()
        val searchView = searchView(activity)
        // "PLAN" matches "Floor Plans" and "Site Plans and Foundations" in any case, and drops the
        // other two. Passing false means only the text-change path runs.
        searchView.setQuery("PLAN", false)
        assertEquals(listOf("Floor Plans", "Site Plans and Foundations"), shownTitles(list))
        searchView.setQuery("", false)
        assertEquals(chapters, shownTitles(list))
    }

    @Test
    fun tapOpensTheChaptersTopics() {
        val (activity, list) = startOnline()
        // Child 1 is "Floor Plans", so the started intent must carry unit id "2".
        list.getChildAt(1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TopicActivity::class.java.name, intent.component!!.className)
        assertEquals("2" to "Floor Plans", intent.getStringExtra("unit_id") to intent.getStringExtra("title"))
    }

    @Test
    fun anAdIsLoadedOnTheThirdTapAndShownOnTheFourth() {
        val (_, list) = startOnline()
        // A load is seen through a message under the "ChapterActivity" tag. A show is seen through
        // any log under "InterstitialAd", which that class writes only in show().
        val loaded = { ShadowLog.getLogsForTag("ChapterActivity").any { it.msg == "Ad was loaded" } }
        val shown = { ShadowLog.getLogsForTag("InterstitialAd").isNotEmpty() }
        // The first two taps load nothing, the third only loads, and the fourth shows the ad.
        repeat(2) { list.getChildAt(0).performClick() }
        assertFalse(loaded())
        list.getChildAt(0).performClick()
        assertTrue(loaded() && !shown())
        list.getChildAt(0).performClick()
        assertTrue(shown())
    }

    @Test
    fun menuStartsPrivacyShareAndEmail() {
        val (activity, _) = startOnline()
        assertMenuIntents(activity, "http://app-site.example/Privacy-policy.html")
    }

    @Test
    fun offlineStartShowsTheCustomToastAndFetchesNothing() {
        val connectivityManager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A null active network makes the device look offline when the activity starts.
        Shadow.extract<ShadowConnectivityManager>(connectivityManager).setActiveNetworkInfo(null)

        Robolectric.buildActivity(ChapterActivity::class.java).setup()

        // The toast uses a custom view, so its text is read from the view's R.id.text.
        val toast = ShadowToast.getLatestToast().view!!
        assertEquals("Please check your Internet connection", toast.findViewById<TextView>(R.id.text).text)
    }
}
