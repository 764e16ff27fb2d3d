/*
 * Binds each ConciergerieItem's text and image into an item_conciergerie row and forwards row
 * clicks, with their position, to the listener set by the activity. The listener is lateinit and
 * is read in onCreateViewHolder, so setOnItemClickListener must be called before the first row is
 * created.
 */
package com.teltetia.ui.activity.conciergerie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltetia.R

class ConciergerieAdapter(private val conciergerieItems: ArrayList<ConciergerieActivity.ConciergerieItem>) :
    RecyclerView.Adapter<ConciergerieAdapter.ViewHolder>() {

    /**
     * If this is still unset when the first row is created, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_conciergerie, parent, false)
        return ViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = conciergerieItems[position].text
        holder.imageView.setImageResource(conciergerieItems[position].backgroundImage)
    }

    class ViewHolder(view: View, listener: OnItemClickListener) :
        RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.conciergerieTextView)
        val imageView: ImageView = view.findViewById(R.id.conciergerieImageView)

        init {
            itemView.setOnClickListener {
                // Reports the row's current position in this adapter's list, which the activity
                // uses to look up the item that was clicked.
                listener.onItemClick(bindingAdapterPosition)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun getItemCount(): Int {
        return conciergerieItems.size
    }
}
