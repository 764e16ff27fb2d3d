/*
 * Shows news images in a staggered grid and opens a full-screen viewer when one is tapped. The
 * constructor replaces a null list with an empty one. onAttachedToRecyclerView keeps the host
 * RecyclerView so it can be handed to the viewer. Each new item view sets its own span on its
 * first pre-draw pass. Binding loads each image's nc1000 URL with Picasso.
 */
package com.teltetia.ui.activity.album

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.teltetia.R
import com.teltetia.data.model.NewsImage
import com.teltetia.ui.view.ImageViewerGesture
import com.squareup.picasso.Picasso

class PhotoGridAdapter(images: ArrayList<NewsImage>?, private val activity: Activity) : RecyclerView.Adapter<PhotoGridAdapter.ViewHolder>() {
    private var images: ArrayList<NewsImage>? = null

    private var originalImageHeight: Int = 0

    private var recyclerView: RecyclerView? = null

    init {
        this.images = images

        if (this.images == null){
            this.images = ArrayList()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_photo_grid, viewGroup, false)
        // Span settings need the StaggeredGridLayoutManager's layout params, so they are applied
        // on the first pre-draw, after which the listener removes itself.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val layoutParams = view.layoutParams
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    when (viewType) {
                        // getItemViewType always returns TYPE_HALF, so only the else branch
                        // runs at present.
                        TYPE_FULL -> layoutParams.isFullSpan = true
                        // The quarter type halves the measured height; for example, a 400 px item
                        // becomes 200 px.
                        TYPE_QUARTER -> {
                            layoutParams.isFullSpan = false

                            //place half views in two columns
                            layoutParams.height = view.height / 2
                        }
                        else -> layoutParams.isFullSpan = false
                    }

                    // Reassigning the params and invalidating span assignments makes the manager
                    // lay the item out again with its new span. The casts assume the parent is a
                    // RecyclerView using a StaggeredGridLayoutManager.
                    view.layoutParams = layoutParams

                    //Update layout
                    val staggeredGridLayoutManager = (viewGroup as RecyclerView).layoutManager as StaggeredGridLayoutManager?
                    staggeredGridLayoutManager!!.invalidateSpanAssignments()
                }
                view.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })

        val holder = ViewHolder(view)
        holder.photoImageView = view.findViewById<View>(R.id.photoImageView) as ImageView
        // Records the image view's layout height as inflated, before any pre-draw change.
        originalImageHeight = holder.photoImageView.layoutParams.height
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Picasso.get().load(images!![position].nc1000.url).fit().centerInside().placeholder(R.drawable.image_load).into(holder!!.photoImageView)
        // The handler captures the position at bind time and rebuilds the full URL list, in
        // adapter order, on every tap, so the viewer opens at this holder's image.
        holder!!.photoImageView.setOnClickListener { v: View? ->
            val imageUrls = ArrayList<String>()
            if (images != null) {
                for (image in images!!) {
                    imageUrls.add(image.nc1000.url)
                }
                ImageViewerGesture.showImage(imageUrls, position, holder.photoImageView, activity, recyclerView)
            }
        }
    }

    override fun getItemCount(): Int {
        // Images is only assigned in init, where null becomes an empty list, so this returns the
        // list size.
        return if (images != null) images!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_HALF
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var photoImageView: ImageView

        init {
            photoImageView = itemView.findViewById<View>(R.id.photoImageView) as ImageView
        }
    }

    companion object {
        private const val TYPE_FULL = 0
        private const val TYPE_HALF = 1
        private const val TYPE_QUARTER = 2
    }
}
