/*
 * Shows a list of topic Product entries in a RecyclerView, inflating R.layout.item for each row
 * and binding only topicTitle into its title view. A tap passes the Product at that position to
 * onItemClick. updateList replaces the backing list and redraws every row.
 */
package com.syvarix.building_design_drawing.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvarix.building_design_drawing.R
import com.syvarix.building_design_drawing.model.unit.Product

class TopicAdapter(
    private val context: Context, internal var topics: ArrayList<Product>
) : RecyclerView.Adapter<TopicAdapter.TopicViewHolder>() {


    /**
     * Assigned by the host; while it is null, taps are ignored. It is read on each click, so a
     * later assignment covers existing rows too.
     */
    var onItemClick: ((Product) -> Unit)? = null

    inner class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var title: TextView
        private var description: TextView
        private var image: ImageView

        init {
            title = itemView.findViewById(R.id.title)
            description = itemView.findViewById(R.id.description)
            image = itemView.findViewById(R.id.image)

            itemView.setOnClickListener {
                // Resolves the item from the holder's current adapter position, so a recycled row
                // reports whatever topic it is showing now.
                onItemClick?.invoke(topics[absoluteAdapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item, parent, false)
        return TopicViewHolder(view)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        holder.title.text = topics[position].topicTitle
    }

    override fun getItemCount(): Int {
        return topics.size
    }

    fun updateList(list: ArrayList<Product>) {
        // Stores the given list itself, not a copy, and then forces a full rebind.
        this.topics = list;
        notifyDataSetChanged();
    }

}
