package com.teltetia.ui.activity.topics

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltetia.R
import com.teltetia.databinding.FragmentTopicsBinding
import com.teltetia.ui.activity.topics.adapter.TopicAdapter

/**
 * The messages tab: the user's topics, a search field, a button to start a topic, and, while the
 * user's chat is off, a panel to turn it on. New messages arriving on the socket reload the list.
 */
class TopicsFragment : Fragment() {

    companion object {
        /** Unread messages over all topics, shown on the tab's badge. */
        var unreadMessage = 0
    }

    private lateinit var binding: FragmentTopicsBinding
    private lateinit var viewModel: TopicsViewModel
    private val adapter = TopicAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTopicsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[TopicsViewModel::class.java]
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { viewModel.getChannels() }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                adapter.filter(s.toString())
            }
        })
        binding.newTopic.setOnClickListener {
            startActivity(Intent(requireContext(), TopicParticipantsActivity::class.java))
        }
        binding.activate.setOnClickListener { viewModel.changeUserOption(true, true) }
        requireActivity().findViewById<View>(R.id.messageTools)?.let { tools ->
            (tools.parent as View).visibility = View.VISIBLE
            tools.setOnClickListener { startActivity(Intent(requireContext(), TopicSettingsActivity::class.java)) }
        }

        viewModel.topicsScope.observe(viewLifecycleOwner) { scope ->
            TopicAdapter.userscope = scope
            scope.chatUser.users?.forEach { TopicAdapter.userscomplete[it.id] = it }
            val enabled = scope.chatUser.chatUserOptions?.jsonb?.chatEnabled ?: false
            binding.chatDisableLayout.visibility = if (enabled) View.GONE else View.VISIBLE
            binding.activate.visibility = if (enabled) View.GONE else View.VISIBLE
            binding.activatetext.visibility = if (enabled) View.GONE else View.VISIBLE
            binding.newTopic.visibility = if (enabled && scope.canStartNewChannels) View.VISIBLE else View.GONE
        }
        viewModel.channel.observe(viewLifecycleOwner) { list ->
            binding.swipeRefresh.isRefreshing = false
            if (list != null) {
                adapter.addAll(list)
                unreadMessage = list.sumOf { it.unseenCount }
                binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        viewModel.socketInitiate.observe(viewLifecycleOwner) { started ->
            if (started) viewModel.detectNewMessagesOnChannels()
        }
        viewModel.messageReceivedListener.observe(viewLifecycleOwner) { viewModel.getChannels() }

        viewModel.getUserScope()
        if (!viewModel.initiated) viewModel.initSocketIo()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getChannels()
    }
}
