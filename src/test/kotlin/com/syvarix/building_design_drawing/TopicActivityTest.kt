/*
 * Robolectric tests of TopicActivity, started with the "unit_id" and "title" extras against the
 * local notes server. They check that the unit's topics are listed under its title, that search
 * narrows the rows, and that a tap starts DetailActivity with the topic's id and title. They also
 * check the shared menu intents. start() brings the activity to the resumed state and waits until
 * rows are laid out, so each test begins with the list shown.
 */
package com.syvarix.building_design_drawing

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopicActivityTest {

    private fun start(unitId: String, title: String): Pair<TopicActivity, RecyclerView> {
        NotesApi.use()
        val intent = Intent(RuntimeEnvironment.getApplication(), TopicActivity::class.java)
            .putExtra("unit_id", unitId).putExtra("title", title)
        val activity = Robolectric.buildActivity(TopicActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.shimmer_recycler_view)
        waitFor { shownTitles(list).isNotEmpty() }
        return activity to list
    }

    @Test
    fun listsThatChaptersTopicsUnderItsTitle() {
        val (activity, list) = start("3", "Elevations and Sections")
        // Unit "3" holds just these two topics, in this order.
        assertEquals(listOf("Front Elevation", "Sectional Views"), shownTitles(list))
        assertEquals("Elevations and Sections", activity.supportActionBar!!.title)
    }

    @Test
    fun searchKeepsTheTopicsWhoseTitleHoldsTheText() {
        val (activity, list) = start("2", "Floor Plans")
        // "DOOR" keeps only "Doors and Windows", because "Planning a Residence" does not contain
        // it in any case.
        searchView(activity).setQuery("DOOR", false)
        assertEquals(listOf("Doors and Windows"), shownTitles(list))
        searchView(activity).setQuery("", false)
        // An empty query matches every titled topic, so both rows come back.
        assertEquals(listOf("Planning a Residence", "Doors and Windows"), shownTitles(list))
    }

    @Test
    fun tapOpensTheTopicsPage() {
        val (activity, list) = start("4", "Site Plans and Foundations")
        // Child 1 of unit "4" is "Types of Foundations", with topic id "402". DetailActivityTest
        // opens that same page.
        list.getChildAt(1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        assertEquals("402" to "Types of Foundations", intent.getStringExtra("topic_id") to intent.getStringExtra("title"))
    }

    @Test
    fun menuStartsPrivacyShareAndEmail() {
        val (activity, _) = start("1", "Drawing Basics")
        assertMenuIntents(activity, "http://app-site.example/Privacy-policy.html")
    }
}
