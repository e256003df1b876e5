/*
 * Shows a two-column grid of chapter products loaded through ChapterViewModel, lets a search box
 * narrow the grid by title, and offers privacy, share and feedback-email menu actions. onCreate
 * checks connectivity first, then registers LiveData observers that append products into
 * chapterArrayList. setupRecyclerView then binds a ChapterAdapter over that same list, so later
 * data reaches the grid through notifyDataSetChanged. Tapping an item opens TopicActivity with the
 * unit id and title, and a click counter decides when an interstitial ad is loaded and shown.
 * Typed search text flows through onQueryTextChange into filter, which hands a narrowed list to
 * the adapter.
 */
package com.syvarix.building_design_drawing

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.syvarix.building_design_drawing.adapters.ChapterAdapter
import com.syvarix.building_design_drawing.databinding.ActivityMainBinding
import com.syvarix.building_design_drawing.model.Chapter
import com.syvarix.building_design_drawing.model.chapter.Product
import com.syvarix.building_design_drawing.utils.CustomToast
import com.syvarix.building_design_drawing.utils.InternetConnection
import com.syvarix.building_design_drawing.viewmodel.ChapterViewModel
import java.util.ArrayList
import java.util.Locale

class ChapterActivity : AppCompatActivity(), SearchView.OnQueryTextListener {
    private lateinit var binding: ActivityMainBinding
    private var chapterViewModel: ChapterViewModel? = null
    private var chapterAdapter: ChapterAdapter? = null
    /**
     * Shared by three paths: the repository observer appends to it, the adapter is built over it,
     * and filter reads it as the source for every search.
     */
    private val chapterArrayList: ArrayList<Product> = ArrayList()
    /**
     * Click counter that drives loadAd and showAd.
     */
    private var count = 0

    private var TAG: String? = "ChapterActivity"
    /**
     * Set only by the loadAd callbacks: the loaded ad on success, null on failure.
     */
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When offline, no view model, observers or adapter are created, so the grid stays empty
        // apart from the toast.
        if(InternetConnection.checkConnection(this))
        {
            binding.shimmerRecyclerView.showShimmerAdapter()

            chapterViewModel = ViewModelProvider(this).get(ChapterViewModel::class.java)
            chapterViewModel?.init()
            // Each emission appends to the list and does not replace it. A null chapter or null
            // product list adds nothing because of orEmpty, and the safe call skips the refresh
            // while no adapter exists yet.
            chapterViewModel?.getChapterRepository()?.observe(this, { chapter: Chapter? ->
                val products = chapter?.products
                chapterArrayList.addAll(products.orEmpty())
                chapterAdapter?.notifyDataSetChanged()
            })
            chapterViewModel?.getIsLoading()?.observe(this@ChapterActivity, Observer { isLoading ->
                if (isLoading == true) {
                    binding.shimmerRecyclerView.hideShimmerAdapter()
                } else {
                    binding.shimmerRecyclerView.hideShimmerAdapter()
                }
            })
            setupRecyclerView()
        }else{
            CustomToast.showToast(this,"Please check your Internet connection")
        }
    }

    private fun setupRecyclerView() {
        // Only the first call builds the adapter, grid layout and click handler. A later call only
        // refreshes the existing adapter.
        if (chapterAdapter == null) {
            chapterAdapter = ChapterAdapter(this@ChapterActivity, chapterArrayList)
            binding.shimmerRecyclerView.layoutManager = GridLayoutManager(this@ChapterActivity, 2)
            binding.shimmerRecyclerView.adapter = chapterAdapter
            binding.shimmerRecyclerView.itemAnimator = DefaultItemAnimator()
            binding.shimmerRecyclerView.isNestedScrollingEnabled = true
            binding.shimmerRecyclerView.showShimmerAdapter()
            chapterAdapter?.onItemClick = { chapter: Product ->
                if(InternetConnection.checkConnection(this))
                {
                    val intent = Intent(this@ChapterActivity, TopicActivity::class.java)
                    intent.putExtra("unit_id", chapter.unitId)
                    intent.putExtra("title", chapter.unitTitle)
                    startActivity(intent)

                    val unitId = chapter.unitId
                    if (unitId != null) {
                        Log.d("TAG", unitId)
                    }

                    // An ad is loaded on the third click and shown on the fourth
                    if (count==2)
                    {
                        loadAd()
                    }else if (count==3)
                    {
                        showAd()
                        count= 0
                    }
                    count++
                }else
                {
                    CustomToast.showToast(this,"Please check your Internet connection")
                }
            }
        } else {
            chapterAdapter?.notifyDataSetChanged()
        }
    }

    //adding the menu to the app bar
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        val item = menu.findItem(R.id.action_search)
        val itemSpeach = menu.findItem(R.id.action_speacker)
        itemSpeach.isVisible = false
        // The search item's action view is expected to be the AppCompat SearchView, and this
        // activity receives its text callbacks.
        val searchView = item.actionView as SearchView
        searchView.setOnQueryTextListener(this)
        return true
    }

    //Handling menu click listener
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as handled. Unknown ids fall through to the superclass.
        return when (item.itemId) {
            R.id.action_search -> true
            R.id.privacy -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("http://app-site.example/Privacy-policy.html")
                startActivity(intent)
                true
            }
            R.id.share -> {
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    val shareSubtext =
                        resources.getString(R.string.app_name)
                    val shareBodyText =
                        "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=$packageName\n\n"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubtext)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText)
                    // The chooser lets the user pick any app that accepts plain text. Any
                    // exception from launching it is caught and the item still counts as handled.
                    startActivity(Intent.createChooser(shareIntent, "choose one"))
                } catch (e: Exception) {
                }
                true
            }
            R.id.email -> {
                sendEmail()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    //Filter method for search view
    private fun filter(text: String) {
        val filteredName = ArrayList<Product>()
        for (s in chapterArrayList) { //if the existing elements contains the search input
            // Matching is case-insensitive with Locale.ROOT, so results do not depend on the
            // device language. Products with a null title never match. Empty text matches every
            // non-null title, because any string contains "".
            if (s.unitTitle?.lowercase(Locale.ROOT)
                    ?.contains(text.lowercase(Locale.ROOT)) == true
            ) { //adding the element to filtered list
                filteredName.add(s)
            }
        }
        // Only the adapter's displayed list changes, and chapterArrayList is read again on each
        // keystroke.
        chapterAdapter?.updateList(filteredName)
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the targets to email apps, and the subject and body
     * are prefilled.
     */
    private fun sendEmail() {
        //create the intent
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        //set the recipient
        emailIntent.data = Uri.parse("mailto:feedback@app-support.example")
        //set the subject
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Query...")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "My email's body")
        try {
            //start the email client
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    "Send email using..."
                )
            )
        } catch (ex: ActivityNotFoundException) {
            // Shown when no activity can handle the chooser, instead of letting the exception
            // crash the screen.
            Toast.makeText(
                this@ChapterActivity,
                "No email clients installed.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Loading is asynchronous: the ad is not ready until onAdLoaded runs, so a showAd call on the
     * very next click can still find mInterstitialAd null.
     */
    private fun loadAd() {
        var adRequest = AdRequest.Builder().build()

        InterstitialAd.load(this,"YOUR_AD_UNIT_ID", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, adError.toString())
                mInterstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG, "Ad was loaded")
                mInterstitialAd = interstitialAd
            }
        })
    }

    /**
     * When nothing is loaded, the call only logs. The caller resets the counter either way.
     */
    private fun showAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }

    // Filtering already happens while typing, so submitting is left to the default handling
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves the submit action to the SearchView's default behaviour.
        return false
    }

    /**
     * Runs on every edit, and returning true marks the change as handled here.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        filter(newText!!)
        return true
    }
}
