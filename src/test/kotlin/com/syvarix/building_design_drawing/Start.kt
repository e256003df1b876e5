package com.syvarix.building_design_drawing

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The start (README): has Robolectric, the host here, launch the manifest's launcher activity as a
// phone would, against the notes API replacement, and prints the chapter titles that it lists.
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun launch() {
        NotesApi.use()
        val app = RuntimeEnvironment.getApplication()
        // Takes the launcher from the manifest, so changing the launcher activity needs no change
        // here.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.shimmer_recycler_view)
        waitFor { shownTitles(list).isNotEmpty() }
        // Prints the screen title, then each shown row indented by two spaces.
        println(activity.title)
        shownTitles(list).forEach { println("  $it") }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Lets the launch run as a plain program. The exit code is 0 only when the test
            // passed.
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
