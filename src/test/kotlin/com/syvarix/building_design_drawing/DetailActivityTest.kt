/*
 * Robolectric tests of DetailActivity, started with the "topic_id" and "title" extras against the
 * local notes server. They check that the page reaches the WebView with zoom on and the progress
 * bar hidden, that search runs inside the page, and that the speaker item toggles speech. They
 * also check that back stops speech and closes the screen, and they check the menu intents.
 * FindRecordingWebView replaces Robolectric's WebView shadow for every WebView in these tests. It
 * remembers the search text so the tests can read it.
 */
package com.syvarix.building_design_drawing

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DetailActivityTest.FindRecordingWebView::class])
class DetailActivityTest {

    /** Robolectric's WebView, which also keeps what was searched in the page. */
    @Implements(WebView::class)
    class FindRecordingWebView : ShadowWebView() {
        /**
         * Holds the text of the most recent findAllAsync call, or null if there was none.
         */
        var lastFind: String? = null

        @Implementation
        protected fun findAllAsync(find: String) {
            // Only records the text; nothing is searched or highlighted.
            lastFind = find
        }
    }

    /**
     * This is the HTML the server holds for topic "402". The speech test expects its text without
     * tags, with the heading and paragraph joined by one space.
     */
    private val page = "<h2>Types of Foundations</h2><p>Strip, raft and pile foundations carry the loads to the soil.</p>"

    private fun start(): DetailActivity {
        NotesApi.use()
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java)
            .putExtra("topic_id", "402").putExtra("title", "Types of Foundations")
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        // Waits until the page has been handed to the WebView.
        waitFor { webView(activity).lastLoadDataWithBaseURL != null }
        return activity
    }

    private fun webView(activity: DetailActivity): FindRecordingWebView =
        Shadow.extract(activity.findViewById<WebView>(R.id.webView))

    @Test
    fun showsTheTopicsPageWithZoomOnceItArrives() {
        NotesApi.use()
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java)
            .putExtra("topic_id", "402").putExtra("title", "Types of Foundations")
        // Only create() runs, so the progress bar is checked while the page has not yet been asked
        // for.
        val controller = Robolectric.buildActivity(DetailActivity::class.java, intent).create()
        val activity = controller.get()
        val progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
        assertEquals(View.VISIBLE, progressBar.visibility)

        controller.start().resume().visible()
        waitFor { webView(activity).lastLoadDataWithBaseURL != null }
        assertEquals(page, webView(activity).lastLoadDataWithBaseURL.data)
        assertTrue(activity.findViewById<WebView>(R.id.webView).settings.builtInZoomControls)
        // The bar is hidden once the page is loaded.
        assertEquals(View.GONE, progressBar.visibility)
        assertEquals("Types of Foundations", activity.supportActionBar!!.title)
    }

    @Test
    fun aTopicWithoutPageTextOpensEmptyAndSpeaksNothing() {
        NotesApi.use()
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java)
            .putExtra("topic_id", "902").putExtra("title", "Levelling")
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        // No page load will come here, so the wait is on the progress bar being hidden.
        waitFor { activity.findViewById<ProgressBar>(R.id.progressBar).visibility == View.GONE }
        assertEquals(null, webView(activity).lastLoadDataWithBaseURL)
        shadowOf(activity).clickMenuItem(R.id.action_speacker)
        assertEquals("", Shadow.extract<ShadowTextToSpeech>(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    @Test
    fun typingSearchesThePageAndSubmittingKeepsItOpen() {
        val activity = start()
        // Passing true also runs the submit path, and the screen must stay open afterwards.
        searchView(activity).setQuery("raft", true)
        assertEquals("raft", webView(activity).lastFind)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun speakerReadsThePageTextAndBackStopsAndCloses() {
        val activity = start()
        val speech = { Shadow.extract<ShadowTextToSpeech>(ShadowTextToSpeech.getLastTextToSpeechInstance()) }
        shadowOf(activity).clickMenuItem(R.id.action_speacker)
        assertEquals("Types of Foundations Strip, raft and pile foundations carry the loads to the soil.", speech().lastSpokenText)
        // A second tap on the speaker stops speech that the first tap started.
        shadowOf(activity).clickMenuItem(R.id.action_speacker)
        assertTrue(speech().isStopped)

        shadowOf(activity).clickMenuItem(R.id.action_speacker)
        // Speech is started again first, so back is seen stopping it as well as finishing the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(speech().isStopped && activity.isFinishing)
    }

    @Test
    fun menuStartsPrivacyShareAndEmail() {
        // This screen's privacy address differs from the one the list screens use.
        assertMenuIntents(start(), "http://appmaker.example/Privacy-policy.html")
    }
}
