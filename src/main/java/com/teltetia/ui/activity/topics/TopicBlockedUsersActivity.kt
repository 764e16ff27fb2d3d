/*
 * Lists the users blocked in a topic and reloads them when the user swipes down. Each load turns
 * the refresh spinner on and asks the view model to fetch the users. Each value delivered through
 * usersBlocked turns the spinner off and passes the users to the adapter's addAll.
 */
package com.teltetia.ui.activity.topics

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltetia.data.model.chatUser.ChatUser
import com.teltetia.databinding.ActivityTopicBlockedUsersBinding
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.topics.adapter.UserBlockedAdapter

class TopicBlockedUsersActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ActivityTopicBlockedUsersBinding
    var topicUsersBlockedViewModel = TopicUsersBlockViewModel()
    /**
     * The adapter receives the same view model instance that this activity observes.
     */
    var adapter = UserBlockedAdapter(ArrayList(),topicUsersBlockedViewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopicBlockedUsersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener(this)
        // This observer is the only place the spinner is turned off. It therefore stays visible
        // until the view model posts a value.
        val userBlockObserver = Observer { users: List<ChatUser>? ->
            binding.swipeRefresh.isRefreshing = false
            // A null value still stops the spinner but leaves the list untouched.
            if (users != null) {
                adapter.addAll(users)
            }
        }

        topicUsersBlockedViewModel.usersBlocked.observe(this,userBlockObserver)
        loadBlockedUser()
    }

    private fun loadBlockedUser() {
        binding.swipeRefresh.isRefreshing = true
        topicUsersBlockedViewModel.loadBlockedUser()
    }

    override fun onRefresh() {
        // A pull-to-refresh runs the same path as the initial load in onCreate.
        loadBlockedUser()
    }
}
