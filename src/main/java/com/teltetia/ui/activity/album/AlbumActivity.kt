package com.teltetia.ui.activity.album

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.teltetia.R
import com.teltetia.databinding.ActivityAlbumBinding
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.post.NewPostActivity

/**
 * The albums of the current child (guardians), of the teacher's sections, or of the current
 * school (other staff), page by page. Staff create an album here; an album's edit and delete
 * buttons show as AlbumAdapter decides.
 */
class AlbumActivity : BaseActivity(), AlbumAdapter.OnEditClickedListener, AlbumAdapter.OnDeleteClickedListener {

    lateinit var binding: ActivityAlbumBinding
    private val viewModel: AlbumViewModel by viewModels()
    private lateinit var adapter: AlbumAdapter
    /**
     * The page last requested. The result observer clears the list only when it is 0, so a reload
     * replaces the albums while later pages append to them.
     */
    private var page = 0
    /**
     * Set once a page comes back empty, so scrolling stops asking for more. It is recomputed from
     * the next result that arrives.
     */
    private var lastPageEmpty = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.album)

        val profile = userManager.currentAccount.user.profile
        binding.createAlbumButton.visibility = if (profile == Role.GUARDIAN) View.GONE else View.VISIBLE
        binding.createAlbumButton.setOnClickListener {
            startActivity(Intent(this, NewPostActivity::class.java).putExtra("album", true))
        }

        adapter = AlbumAdapter(this, this, this)
        val layoutManager = LinearLayoutManager(this)
        binding.albumRecycler.layoutManager = layoutManager
        binding.albumRecycler.adapter = adapter
        binding.albumRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The visible progress bar marks a load in flight, so further scrolling cannot
                // request the same next page twice.
                if (!lastPageEmpty && binding.progressBar.visibility != View.VISIBLE
                    && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    load(page + 1)
                }
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener { load(0) }

        viewModel.newsfeedResult.observe(this) { feed ->
            binding.progressBar.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
            if (page == 0) adapter.clear()
            val albums = feed?.newsList ?: ArrayList()
            lastPageEmpty = albums.isEmpty()
            adapter.addAll(albums, feed?.users ?: ArrayList())
            binding.emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        }
        viewModel.galleryDeleted.observe(this) { deleted ->
            if (deleted == true) load(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page on every return, so albums created or edited in
        // NewPostActivity appear without a manual refresh.
        load(0)
    }

    private fun load(page: Int) {
        this.page = page
        binding.progressBar.visibility = View.VISIBLE
        val user = userManager.currentAccount.user
        when (user.profile) {
            Role.GUARDIAN -> viewModel.getAlbumsByUserId(userManager.getCurrentChildInstance(this).id.toInt(), page)
            // Section ids that are not numbers are passed on as nulls.
            Role.TEACHER -> viewModel.getAlbumsBySectionsId(user.sections.map { it.id.toIntOrNull() }, page)
            else -> viewModel.getAlbumsBySchoolId(userManager.getCurrentSchoolId(this), page)
        }
    }

    override fun onEditClick(newsObject: NewsObject) {
        // The album to edit is stored as JSON under the "newsObject" preference rather than passed
        // as an extra.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putString("newsObject", Gson().toJson(newsObject)).apply()
        startActivity(Intent(this, NewPostActivity::class.java))
    }

    override fun onDeleteClick(newsObject: NewsObject) {
        AlertDialog.Builder(this)
            .setMessage(R.string.confirm_delete_message)
            .setPositiveButton(R.string.delete) { _, _ -> viewModel.deleteAlbum(newsObject.reference!!.id) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
