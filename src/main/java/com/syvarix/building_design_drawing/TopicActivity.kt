/*
 * Lists the topics of one unit and opens a tapped topic. The unit id and title come from the
 * launching intent: the title goes to the action bar and the id goes into TopicViewModel. Each
 * list the repository LiveData emits is appended to topicArrayList, which is also the list given
 * to TopicAdapter, and the adapter is then told to refresh. A shimmer placeholder covers the list
 * until the loading LiveData emits. Search text narrows the rows without touching topicArrayList.
 * The menu starts the privacy page, a share chooser and an email chooser.
 */
package com.syvarix.building_design_drawing

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.syvarix.building_design_drawing.adapters.TopicAdapter
import com.syvarix.building_design_drawing.databinding.ActivityMainBinding
import com.syvarix.building_design_drawing.model.chapter.unit.Topic
import com.syvarix.building_design_drawing.model.unit.Product
import com.syvarix.building_design_drawing.viewmodel.TopicViewModel
import java.util.ArrayList
import java.util.Locale

class TopicActivity : AppCompatActivity(), SearchView.OnQueryTextListener {
    private lateinit var binding: ActivityMainBinding
    private var topicViewModel: TopicViewModel? = null
    private var topicAdapter: TopicAdapter? = null
    /**
     * Keeps every product received for the unit. filter() reads it but never changes it, so
     * clearing the search brings back all rows.
     */
    private val topicArrayList: ArrayList<Product> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //actionBar setup
        supportActionBar?.title = intent.getStringExtra("title")
        // The shimmer is shown before any data is asked for, and only the isLoading observer below
        // hides it.
        binding.shimmerRecyclerView.showShimmerAdapter()

        topicViewModel = ViewModelProvider(this).get(TopicViewModel::class.java)
        // The unit id is stored in the view model's data before init() runs. getStringExtra gives
        // null when the "unit_id" extra is absent.
        topicViewModel?.data?.value = intent.getStringExtra("unit_id")
        topicViewModel?.init()
        // This observer is registered before setupRecyclerView creates topicAdapter. It still
        // works because LiveData delivers values only once the activity is started, which comes
        // after onCreate. Each emission appends to the list, and a null topic adds nothing.
        topicViewModel?.getTopicRepository()?.observe(this) { topic: Topic? ->
            topicArrayList.addAll(topic?.products.orEmpty())
            topicAdapter?.notifyDataSetChanged()
        }
        // Any emission hides the shimmer, whatever value it carries.
        topicViewModel?.getIsLoading()?.observe(this) {
            binding.shimmerRecyclerView.hideShimmerAdapter()
        }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        topicAdapter = TopicAdapter(this@TopicActivity, topicArrayList)
        binding.shimmerRecyclerView.layoutManager = LinearLayoutManager(this@TopicActivity)
        binding.shimmerRecyclerView.adapter = topicAdapter
        binding.shimmerRecyclerView.itemAnimator = DefaultItemAnimator()
        // Passes the product's topicId as "topic_id" and its title as "title". For example, the
        // second row of unit "4" sends "402" and "Types of Foundations".
        topicAdapter?.onItemClick = { topic: Product ->
            val intent = Intent(this@TopicActivity, DetailActivity::class.java)
            intent.putExtra("topic_id", topic.topicId)
            intent.putExtra("title", topic.topicTitle)
            startActivity(intent)
        }
    }

    //adding the menu to the app bar
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        // The menu resource also holds a speaker item, which is hidden on this screen.
        menu.findItem(R.id.action_speacker).isVisible = false
        // The cast requires the search item's action view to be a SearchView. Typing in it reaches
        // onQueryTextChange.
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setOnQueryTextListener(this)
        return true
    }

    //Handling menu click listener
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> true
            R.id.privacy -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://app-site.example/Privacy-policy.html")))
                true
            }
            R.id.share -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=$packageName\n\n"
                )
                // The activity that starts is the chooser, and it wraps the send intent. The store
                // link is built from packageName, so it names this app's own listing.
                startActivity(Intent.createChooser(shareIntent, "choose one"))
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
        // A new list is built on every call. For example, "DOOR" lowercases to "door", which keeps
        // "Doors and Windows" and drops "Planning a Residence".
        val filteredName = ArrayList<Product>()
        for (s in topicArrayList) {
            // Lowercasing with Locale.ROOT keeps the match the same whatever the device language.
            // A product with a null title never matches, even when the text is empty.
            if (s.topicTitle?.lowercase(Locale.ROOT)?.contains(text.lowercase(Locale.ROOT)) == true) {
                filteredName.add(s)
            }
        }
        topicAdapter?.updateList(filteredName)
    }

    private fun sendEmail() {
        // ACTION_SENDTO with a mailto URI is answered only by email apps.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:feedback@app-support.example")
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Query...")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "My email's body")
        try {
            startActivity(Intent.createChooser(emailIntent, "Send email using..."))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "No email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }

    // Filtering already happens while typing, so submitting is left to the default handling
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // The list is filtered on each change, so submitting needs no work of its own.
        filter(newText!!)
        return true
    }
}
