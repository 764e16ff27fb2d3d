/*
 * Lists a new post's images in a RecyclerView, keeping data in step with imageIds, which the code
 * treats as the ids of the "http" entries in their order within data. Drag moves and cell removals
 * keep the two aligned through swapItems and removeImageId, which find an entry's id by counting
 * remote entries before it. Tapping an image opens a full-screen viewer whose overlay deletes the
 * image shown; the edit button records the position in selected and starts ImageEditionActivity
 * with request code 456.
 */
package com.teltetia.ui.activity.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.teltetia.R
import com.teltetia.ui.ImageEditionActivity
import com.teltetia.ui.adapter.Interface.AdapterInterface
import com.teltetia.ui.adapter.ItemTouchHelperAdapter
import com.teltetia.ui.view.NewPostPhotoCell
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.loader.ImageLoader

import ja.burhanrashid52.photoeditor.PhotoEditorView

import java.util.Collections

class PreviewAdapter(
    var context: Context,
    var data: ArrayList<String>,
    var imageIds: ArrayList<*>?,
    var viewModel: NewPostViewModel
) : RecyclerView.Adapter<PreviewAdapter.ToolsHolder>(), AdapterInterface,
    ItemTouchHelperAdapter {
    var selected = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolsHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.new_post_photo_cell, parent, false)
        return ToolsHolder(view)
    }

    override fun onBindViewHolder(holder: ToolsHolder, position: Int) {
        val s = data[position]
        holder.editImage.setOnClickListener {
            // Reads the holder's current position, since moves do not rebind the item.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            selected = pos
            val intent = Intent(context, ImageEditionActivity::class.java)
            intent.putExtra("image", data[pos])
            (context as Activity).startActivityForResult(intent, 456)
        }
        // Both Glide caches are off, so each bind loads the source again, scaled and
        // center-cropped to 600 by 600; a load error is only logged.
        try {
            Glide.with(context)
                .asBitmap()
                .load(s)
                .apply(
                    RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(600, 600)
                        .centerCrop()
                        .placeholder(R.drawable.image_load)
                )
                .into(holder.imageView.source)
        } catch (e: Exception) {
            Log.e("Error", "Glide error on bind view holder : " + e.message)
        }
        holder.imageView.setOnClickListener { view ->
            // Reads the holder's current position, since moves do not rebind the item.
            viewerPosition = holder.adapterPosition
            // Clamps the start index to the last item when the position is past the end of the
            // list.
            var pos = getsArrayList().size
            // With 3 images and viewerPosition 3, pos becomes 2; with viewerPosition 1, pos stays
            // 1.
            if (viewerPosition >= pos) {
                pos = pos - 1
            } else {
                pos = viewerPosition
            }
            val builder = StfalconImageViewer.Builder<Any?>(
                context,
                getsArrayList(),
                ImageLoader<Any?> { imageView, image ->
                    Glide.with(
                        imageView.context
                    ).load(image).into(
                        imageView
                    )
                })
            // Swiping updates viewerPosition, so the overlay's delete acts on the image on screen.
            builder.withImageChangeListener { pos2: Int -> viewerPosition = pos2 }
            builder.withHiddenStatusBar(false)
            builder.withStartPosition(pos)
            val customView = LayoutInflater.from(context).inflate(
                R.layout.image_delete_overlay,
                null
            )
            val delete = customView.findViewById<TextView>(R.id.delete)
            val close = customView.findViewById<ImageView>(R.id.close)
            builder.withOverlayView(customView)
            val imageViewer = builder.build()
            imageViewer.show()
            delete.setOnClickListener {
                // Only remote ("http") images have a server id in imageIds, so only they drop an
                // id; the image is the one shown, not the one tapped.
                if (data.getOrNull(viewerPosition)?.startsWith("http") == true && imageIds != null) {
                    // Ids are dropped by the image's place among the remote images, which is the
                    // order imageIds keeps.
                    removeImageId(viewerPosition)
                }
                // An out-of-range viewerPosition is ignored by remove(position), so nothing is
                // removed.
                remove(viewerPosition)
                imageViewer.dismiss()
            }
            close.setOnClickListener { imageViewer.dismiss() }
        }
        // removeImageId must run before remove, since it checks the entry at pos and counts remote
        // entries before it; after removal pos would name the next image. A NO_POSITION of -1 is
        // ignored by both.
        holder.removeButton.setOnClickListener {
            val pos = holder.adapterPosition
            removeImageId(pos)
            remove(pos)
        }
    }

    /**
     * A null url only redraws every row; a position at or past the end does nothing. imageIds is
     * left unchanged.
     */
    fun modify(position: Int, url: String?) {
        if (position < data.size) {
            if (url != null) {
                data[position] = url
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Moves the item one neighbour at a time so swapItems can keep imageIds aligned: 1 to 3 swaps
     * (1,2) then (2,3); 3 to 1 swaps (3,2) then (2,1) and stops at i == 2. Equal positions swap
     * nothing but are still reported moved, and a move into or out of slot 0 posts refreshCover.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            var i = fromPosition
            while (i < toPosition) {
                swapItems(i, i + 1)
                i++
            }
        } else if (toPosition + 1 <= fromPosition) {
            var i = fromPosition
            while (true) {
                swapItems(i, i - 1)
                if (i == toPosition + 1) break
                i--
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        if (toPosition == 0 || fromPosition == 0) {
            viewModel.refreshCover.postValue(true)
        }
    }

    /**
     * The count is the index of that entry's id: for [http a, local b, http c], remoteRank(2) is
     * 1.
     */
    private fun remoteRank(position: Int): Int {
        return data.take(position).count { it.startsWith("http") }
    }

    /**
     * Must run while the entry is still in data; a missing position, null imageIds, local entry or
     * rank past the end of imageIds changes nothing.
     */
    private fun removeImageId(position: Int) {
        val s = data.getOrNull(position) ?: return
        val ids = imageIds ?: return
        if (!s.startsWith("http")) return
        val index = remoteRank(position)
        if (index < ids.size) {
            ids.removeAt(index)
        }
    }

    /**
     * Only swapping two remote neighbours changes their order among remote entries, and their ids
     * sit at rank and rank + 1; if either is local, imageIds stays as is. This holds for adjacent
     * i and j, as onItemMove passes.
     */
    private fun swapItems(i: Int, j: Int) {
        val ids = imageIds
        if (ids != null && data[i].startsWith("http") && data[j].startsWith("http")) {
            val rank = remoteRank(minOf(i, j))
            if (rank + 1 < ids.size) {
                Collections.swap(ids, rank, rank + 1)
            }
        }
        Collections.swap(data, i, j)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Empties data only; imageIds and the RecyclerView are not told.
     */
    override fun clear() {
        data.clear()
    }

    /**
     * Rebinds from position to the end so shifted rows redraw, and removing slot 0 posts
     * refreshCover; imageIds is not touched here.
     */
    override fun remove(position: Int) {
        if (position >= 0 && position < data.size) {
            if (position == 0) {
                viewModel.refreshCover.postValue(true)
            }
            data.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, itemCount)
        }
    }

    /**
     * Appends without notifying the RecyclerView; a null image is ignored.
     */
    fun add(image: String?) {
        if (image != null) {
            data.add(image)
        }
    }

    override fun addAll(objects: List<*>) {
        data.addAll((objects as Collection<String>))
        notifyDataSetChanged()
    }

    /**
     * Removes the first equal string, with no notification and no change to imageIds.
     */
    override fun remove(`object`: Any) {
        data.remove(`object` as String)
    }

    override fun getsArrayList(): List<*> {
        return data
    }

    inner class ToolsHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var imageView: PhotoEditorView = itemView.findViewById(R.id.imageView)
        var editImage: TextView = itemView.findViewById(R.id.editImage)
        var background: NewPostPhotoCell = itemView.findViewById(R.id.background)
        var removeButton: ImageView = itemView.findViewById(R.id.removeButton)

        init {
            imageView.source.adjustViewBounds = true
            imageView.source.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    companion object {
        /**
         * Kept in the companion object, so one value is shared by every PreviewAdapter; set on tap
         * and by the viewer's swipe listener, read by delete.
         */
        var viewerPosition = 0
    }
}
