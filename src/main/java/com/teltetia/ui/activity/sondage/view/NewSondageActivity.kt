/*
 * Shows the current user's poll list in a swipe-to-refresh RecyclerView, with a search box in the
 * toolbar. The view model loads the list for the user, and two LiveData streams come back from it:
 * one toggles the refresh spinner, and the other fills the adapter and decides whether the
 * empty-state view shows. The list loads on creation, on every resume and on each pull-to-refresh,
 * and search text is handed to the adapter's filter.
 */
package com.teltetia.ui.activity.sondage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltetia.R
import com.teltetia.data.model.User
import com.teltetia.databinding.ActivitySondageBinding
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.sondage.viewmodel.NewSondageActivityViewModel
import com.teltetia.ui.adapter.sondage.SondageAdapter
import com.teltetia.util.VibratorStyle

class NewSondageActivity : BaseActivity() {

    lateinit var binding: ActivitySondageBinding

    lateinit var viewModel: NewSondageActivityViewModel
    lateinit var sondageAdapter: SondageAdapter

    lateinit var currentUser: User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySondageBinding.inflate(LayoutInflater.from(this@NewSondageActivity))

        // Order matters: initVar must set currentUser before initAdapter reads its profile, and
        // initViewModel must run before initObserver subscribes. The listener touches viewModel
        // only inside its lambda, so registering it before the view model exists works.
        initVar()
        initUI()
        initActionBar()
        initRecyclerView()
        initViewModel()
        initAdapter()
        initListener()
        initObserver()
        setContentView(binding.root)

    }

    private fun initVar() {
        currentUser = Global.getInstance().userManager.getCurrentAccount().getUser()
    }

    private fun initUI() {
    }

    private fun initActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun initRecyclerView() {
        binding.recyclerview.layoutManager = LinearLayoutManager(this@NewSondageActivity)
    }

    private fun initAdapter() {
        // The third argument is true only when the user's profile is Role.GUARDIAN.
        sondageAdapter = SondageAdapter(this@NewSondageActivity, this, currentUser.profile == Role.GUARDIAN)
        sondageAdapter.setHasStableIds(true)
        binding.recyclerview.adapter = sondageAdapter
    }

    private fun initListener() {
        binding.swipeRefresh.setOnRefreshListener {
            VibratorStyle.refreshVibration(binding.recyclerview)
            // Old rows are dropped before the reload, so the list stays empty until
            // newsFeedLiveData emits again.
            sondageAdapter.clear()
            if (!binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = true
            viewModel.loadSondageList(currentUser)

        }
    }

    private fun initViewModel() {
        viewModel = NewSondageActivityViewModel(applicationContext)
    }

    private fun initObserver() {
        viewModel.refreshingState.observe(this) { it: Boolean ->
            binding.swipeRefresh.isRefreshing = it
        }

        // A null newsList leaves the empty-state view invisible; only an empty, non-null list
        // shows it.
        viewModel.newsFeedLiveData.observe(this) { it: NewsFeed ->
            binding.nosondage.visibility = if (it.newsList?.isEmpty() == true) View.VISIBLE else View.INVISIBLE
            sondageAdapter.setSondage(it)


        }

        // onResume also calls loadSondageList, so a fresh start triggers two loads.
        viewModel.loadSondageList(currentUser)


    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchItem = menu!!.findItem(R.id.app_bar_search)
        val searchView = MenuItemCompat.getActionView(searchItem) as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchView.clearFocus()
                sondageAdapter.filter.filter(query)
                // Returning false lets SearchView keep its default handling after the filter runs.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                sondageAdapter.filter.filter(newText)
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadSondageList(currentUser)
    }
}
