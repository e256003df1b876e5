/*
 * Shows a list of chapter Product entries in a RecyclerView, inflating R.layout.item for each row
 * and binding only the entry's unitTitle into its title view. Row taps go through the onItemClick
 * callback with the Product at the tapped position. updateList swaps in a new backing list and
 * redraws every row.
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
import com.syvarix.building_design_drawing.model.chapter.Product

class ChapterAdapter(
    private val context: Context, internal var chapters: ArrayList<Product>
) : RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder>() {


    /**
     * Set by the host after construction; while it is null, taps do nothing. It is read at click
     * time, so replacing it also affects rows already created.
     */
    var onItemClick: ((Product) -> Unit)? = null

    inner class ChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var title: TextView
        private var description: TextView
        private var image: ImageView

        init {
            title = itemView.findViewById(R.id.title)
            description = itemView.findViewById(R.id.description)
            image = itemView.findViewById(R.id.image)

            itemView.setOnClickListener {
                // Looks the item up at click time instead of capturing it at bind, so a recycled
                // holder reports the Product it currently shows.
                onItemClick?.invoke(chapters[absoluteAdapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item, parent, false)
        return ChapterViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        holder.title.text = chapters[position].unitTitle
    }

    override fun getItemCount(): Int {
        return chapters.size
    }

    fun updateList(list: ArrayList<Product>) {
        // Keeps the caller's list reference rather than a copy; notifyDataSetChanged then rebinds
        // all visible rows.
        this.chapters = list;
        notifyDataSetChanged();
    }

}
