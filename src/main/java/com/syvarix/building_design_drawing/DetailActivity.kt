/*
 * Shows one topic's HTML description in a WebView, with read-aloud, in-page search, sharing, a
 * privacy page and an email option. onCreate reads the title and topic id from the launching
 * intent and passes the id to DetailViewModel. It then observes the model's detail LiveData. Each
 * detail it delivers loads the first product's description into the WebView and keeps a tag-free
 * copy in content, which the speaker menu item passes to TextToSpeech. The voice flag records
 * whether speech was started, so the speaker item can toggle and back press can stop speech before
 * finishing.
 */
package com.syvarix.building_design_drawing

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider

import com.syvarix.building_design_drawing.databinding.ActivityDetailBinding
import com.syvarix.building_design_drawing.model.detail.Detail
import com.syvarix.building_design_drawing.viewmodel.DetailViewModel

import java.util.Locale

import org.jsoup.Jsoup

/**
 * The activity is its own query listener, so typing in the toolbar SearchView drives find calls on
 * the WebView.
 */
class DetailActivity : AppCompatActivity(), SearchView.OnQueryTextListener {
    private lateinit var binding: ActivityDetailBinding
    private var detailViewModel: DetailViewModel? = null
    /**
     * Holds a single space until the first detail arrives, so a speaker tap before loading still
     * passes a non-null string.
     */
    private var content: String? = " "
    /**
     * Set true when speech starts and false when it is stopped from the menu or on back press. It
     * is not cleared when speech ends by itself, so the next speaker tap after that only stops.
     */
    private var voice = false
    private var textToSpeech: TextToSpeech? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val title = intent.getStringExtra("title")
        val topicId = intent.getStringExtra("topic_id")
        binding.progressBar.visibility = View.VISIBLE
        // The engine starts asynchronously. The language is set to US English only once the
        // callback reports a status other than ERROR.
        textToSpeech = TextToSpeech(applicationContext) { status ->
            if (status != TextToSpeech.ERROR) {
                textToSpeech!!.language = Locale.US
            }
        }

        //actionBar setup
        supportActionBar?.title = title
        detailViewModel = ViewModelProvider(this).get(DetailViewModel::class.java)
        // The topic id is written into the model before init() runs and before the repository
        // LiveData is observed.
        detailViewModel?.data?.value = topicId
        detailViewModel?.init()
        detailViewModel?.getDetailRepository()?.observe(this) { detail: Detail? ->
            val products = detail?.products
            // Only the first product is used. A null detail or a null products list gives a null
            // description.
            val description = products?.get(0)?.description
            if (description != null) {
                Log.i("Detail", description)
            }
            // The zoom settings are applied again on every emission; they only control how the
            // loaded page can be scaled.
            binding.webView.settings.setSupportZoom(true)
            binding.webView.settings.builtInZoomControls = true
            binding.webView.settings.displayZoomControls = true
            if (description != null) {
                // The HTML is loaded as a string with no base URL, so relative links or image
                // paths in it have nothing to resolve against.
                binding.webView.loadDataWithBaseURL(
                    null,
                    description,
                    "text/html",
                    "utf-8",
                    null
                )
            }

            //remove HTML tags
            content = html2text(description)
            content?.let { Log.d("content", it) }
        }

        //Load with progress bar
        detailViewModel?.getIsLoading()?.observe(this) { isLoading: Boolean? ->
            if (isLoading!!) {
                binding.progressBar.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.VISIBLE
            }
        }

        //onBackpressed setup: stop any speech before leaving
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (voice) {
                    textToSpeech?.apply {
                        stop()
                    }
                    voice = false
                }
                finish()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        val menuItem = menu.findItem(R.id.action_search)
        // This cast requires the action_search menu item to declare a SearchView as its action
        // view.
        val searchView = menuItem.actionView as SearchView
        searchView.setOnQueryTextListener(this)
        return true
    }

    //handling options menu item click events
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Each tap either reads content aloud, with QUEUE_FLUSH dropping any queued speech, or
            // stops the current speech, depending on voice.
            R.id.action_speacker -> if (!voice) {
                textToSpeech?.speak(content, TextToSpeech.QUEUE_FLUSH, null, null)
                voice = true
            } else {
                textToSpeech?.stop()
                voice = false
            }
            R.id.privacy -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("http://appmaker.example/Privacy-policy.html")
                startActivity(intent)
                return true
            }
            R.id.share -> try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                val shareSubText = resources.getString(R.string.app_name)
                intent.putExtra(Intent.EXTRA_SUBJECT, shareSubText)
                val shareBodyText =
                    "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=$packageName\n\n"
                intent.putExtra(Intent.EXTRA_TEXT, shareBodyText)
                // The chooser lists any app that accepts plain text, and the user picks one.
                startActivity(Intent.createChooser(intent, "choose one"))
            } catch (ignored: Exception) {
            }
            R.id.email -> {
                sendEmail()
                return true
            }
            // Nothing happens here and true is returned; the expanded SearchView handles input
            // through the listener methods below.
            R.id.action_search -> {}
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    //sending email through a chooser of installed email clients
    private fun sendEmail() {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto links.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:support@appmaker.example")
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Query...")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "My email's body")
        try {
            startActivity(Intent.createChooser(emailIntent, "Send email using..."))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "No email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }

    // Searching already happens while typing, so submitting is left to the default handling
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves the submit action to the SearchView's default behaviour.
        return false
    }

    //Finding the search content in webview
    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText != null) {
            // Matches are highlighted asynchronously, and the search runs again each time the
            // query text changes.
            binding.webView.findAllAsync(newText)
        }
        return true
    }

    //strips HTML tags, returning plain text
    private fun html2text(html: String?): String? {
        // A null input is parsed as an empty document, so the result is an empty string, never
        // null. text() joins the visible text and collapses the whitespace.
        return Jsoup.parse(html ?: "").text()
    }
}
