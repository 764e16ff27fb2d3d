package com.teltetia.ui.activity.album

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import com.teltetia.R
import com.teltetia.data.model.NewsImage
import com.teltetia.databinding.ActivityPhotoGridBinding
import com.teltetia.ui.BaseActivity
import com.teltetia.util.DownloadFilesHelper

/**
 * The photos of an album or of a post with many images, in a grid. The images come as JSON under
 * the "photogrid" preference; the title and date come as extras ("date" from the album list,
 * "dateFormatted" from the feed). Tapping a photo opens the full-screen viewer; the download
 * button saves them all.
 */
class PhotosGridActivity : BaseActivity() {

    lateinit var binding: ActivityPhotoGridBinding
    private val viewModel: PhotoGridViewModel by viewModels()
    private val images = ArrayList<NewsImage>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoGridBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing or empty preference leaves the grid empty and the count at 0.
        val json = PreferenceManager.getDefaultSharedPreferences(this).getString("photogrid", null)
        val stored: List<NewsImage>? = if (json.isNullOrEmpty()) null
            else Gson().fromJson(json, object : TypeToken<ArrayList<NewsImage>>() {}.type)

        val title = intent.getStringExtra("title")
        // An album-list "date" takes precedence over a feed "dateFormatted".
        val date = intent.getStringExtra("date") ?: intent.getCharSequenceExtra("dateFormatted")?.toString()
        binding.headerRelativeLayout.visibility =
            if (intent.getBooleanExtra("Header", false) || title != null) View.VISIBLE else View.GONE
        binding.albumTitleTextView.text = title ?: ""
        binding.albumDateTextView.text = date ?: ""
        binding.albumDetailsTextView.text = "${stored?.size ?: 0} ${getString(R.string.photos)}"
        binding.backButton.setOnClickListener { finish() }

        binding.recyclerview.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.progresBar.visibility = View.VISIBLE
        viewModel.imagesResult.observe(this) { resolved ->
            binding.progresBar.visibility = View.GONE
            images.clear()
            images.addAll(resolved)
            // A new adapter is set over the same list on every result.
            binding.recyclerview.adapter = PhotoGridAdapter(images, this)
            images.firstOrNull()?.let {
                // The first resolved image becomes the header picture.
                Picasso.get().load(it.nc1000.url).fit().centerCrop().into(binding.albumHeaderImageView)
            }
        }
        viewModel.handleImages(stored ?: emptyList())

        binding.downloadButton.setOnClickListener {
            // Downloads whatever the list holds at the time of the tap, which is nothing until the
            // first result has arrived.
            DownloadFilesHelper().download(this, images, binding.downloadButton)
        }
    }
}
