package com.teltetia.ui.activity.topics

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltetia.R
import com.teltetia.databinding.ActivityMessagesNewBinding
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.topics.adapter.MessagesAdapter
import com.teltetia.ui.activity.topics.adapter.TopicAdapter
import com.teltetia.ui.activity.topics.model.ChannelUser
import com.teltetia.ui.activity.topics.model.ChatMessage

/**
 * One topic's chat: its messages (older pages on pull), the input to send or edit one, live
 * messages, edits, deletions and reactions from the socket, and a menu to edit the participants,
 * block the other user of a one-to-one topic or delete the topic. Opened with "channelId", or with
 * "userids" (and "channelName", "answersOnlyVisibleByOwner") to create the channel first.
 */
class TopicDetailsActivity : BaseActivity() {

    companion object {
        /** The open topic's participants, read by the message rows' "seen by" line. */
        var participants: MutableList<ChannelUser> = arrayListOf()
    }

    lateinit var binding: ActivityMessagesNewBinding
    lateinit var viewModel: TopicDetailsViewModel
    lateinit var adapter: MessagesAdapter
    var channelId = 0
    var channelName = ""
    var userids = ArrayList<Int>()
    var answersOnlyVisibleByOwner = false
    var currentMediaAttachmentId = -1
    var uploadAudio = false
    private var loadingOlder = false
    private var loaded = false
    private var editedText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessagesNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel = ViewModelProvider(this)[TopicDetailsViewModel::class.java]

        channelId = intent.getIntExtra("channelId", 0)
        channelName = intent.getStringExtra("channelName") ?: ""
        userids = intent.getIntegerArrayListExtra("userids") ?: ArrayList()
        answersOnlyVisibleByOwner = intent.getBooleanExtra("answersOnlyVisibleByOwner", false)
        participants = userids.mapNotNull { TopicAdapter.users[it] ?: TopicAdapter.userscomplete[it]?.fromUserTochanelUser() }.toMutableList()

        adapter = MessagesAdapter(viewModel, ArrayList(), this)
        adapter.input = binding.input
        adapter.canceledit = binding.canceledit
        adapter.record = binding.recordButton
        adapter.mediaattachmentLayout = binding.docadd
        adapter.sendImage = binding.input.button.drawable ?: getDrawable(R.drawable.placeholder_image)!!
        binding.canceledit.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener {
            loadingOlder = true
            viewModel.getOldsMessage(channelId, adapter.getoldestmessageId())
        }
        binding.input.button.setOnClickListener { send() }
        observe()

        if (channelId != 0) {
            open()
        } else {
            viewModel.createChannel(channelName, "", userids, answersOnlyVisibleByOwner)
        }
    }

    private fun observe() {
        viewModel.channel.observe(this) { channel ->
            channelId = channel.id
            if (channel.users.isNotEmpty()) participants = channel.users.toMutableList()
            open()
        }
        viewModel.messages.observe(this) { list ->
            binding.swipeRefresh.isRefreshing = false
            when {
                loadingOlder -> adapter.addAllAtbegining(list)
                loaded -> adapter.addNewMessages(list.filter { m -> find(m.id) == -1 })
                else -> adapter.addAll(list)
            }
            if (!loadingOlder) binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            loadingOlder = false
            loaded = true
        }
        viewModel.newMessage.observe(this) { message -> addLive(message) }
        viewModel.messageReceivedListener.observe(this) { message ->
            if (message.chatChannelId == channelId) addLive(message)
        }
        viewModel.messagerDeletedListener.observe(this) { message ->
            val index = find(message.id)
            if (index != -1) adapter.remove(index)
        }
        viewModel.messageEditedListener.observe(this) { message -> replace(message) }
        viewModel.messageReactionListener.observe(this) { message -> replace(message) }
        viewModel.editPosition.observe(this) { position ->
            if (position != -1) adapter.notifyItemChanged(editedText)
        }
        viewModel.deleteChannel.observe(this) { deleted ->
            if (deleted) finish()
            else Toast.makeText(this, getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show()
        }
        viewModel.userBlocked.observe(this) {
            Toast.makeText(this, getString(R.string.block_user_confirm_toast), Toast.LENGTH_LONG).show()
            finish()
        }
        viewModel.listenForNewMessagesReceived()
        viewModel.listenForMessageDeleted()
        viewModel.listenForMessageEdited()
        viewModel.listenForMessageReaction()
        viewModel.listenForMessageViewed()
    }

    private fun open() {
        supportActionBar?.title = channelName.ifEmpty { participants.filter { it.id != me() }.joinToString(", ") { "${it.firstname} ${it.lastname}" } }
        loaded = false
        viewModel.getOldsMessage(channelId, -1)
    }

    private fun send() {
        val text = binding.input.inputEditText.text.toString()
        if (text.isBlank() || channelId == 0) return
        if (adapter.editing) {
            editedText = text
            viewModel.editMessage(channelId, text, adapter.editingposition, adapter.editiongId)
            adapter.editing = false
            binding.canceledit.visibility = View.GONE
            binding.recordButton.visibility = View.VISIBLE
        } else {
            viewModel.addMessage(channelId, text)
        }
        binding.input.inputEditText.setText("")
    }

    private fun me(): Int = Global.getInstance().userManager.currentAccount.user.id.toInt()

    private fun find(id: Int): Int = adapter.messages?.indexOfFirst { it.id == id } ?: -1

    private fun addLive(message: ChatMessage) {
        if (find(message.id) != -1) return
        adapter.add(message)
        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    private fun replace(message: ChatMessage) {
        val index = find(message.id)
        if (index != -1) {
            adapter.messages!![index] = message
            adapter.notifyItemChanged(index)
        }
    }

    /** The other user of a one-to-one topic, who can be blocked. */
    private fun otherUser(): ChannelUser? = participants.filter { it.id != me() }.singleOrNull()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, 1, 0, R.string.participants)
        otherUser()?.let { menu.add(0, 2, 0, getString(R.string.block_user, "${it.firstname} ${it.lastname}")) }
        menu.add(0, 3, 0, R.string.delete)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            1 -> {
                val intent = Intent(this, CreateTopicActivity::class.java)
                intent.putExtra("update", true)
                intent.putExtra("channelId", channelId)
                intent.putExtra("channelName", channelName)
                intent.putIntegerArrayListExtra("userIds", ArrayList(participants.map { it.id }))
                startActivityForResult(intent, 1)
            }
            2 -> otherUser()?.let { user ->
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.block_user_confirm, "${user.firstname} ${user.lastname}"))
                    .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.blockUser(user.id) }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
            3 -> AlertDialog.Builder(this)
                .setMessage(R.string.confirm_delete_con_delete)
                .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.deleteChannel(channelId) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            channelName = data.getStringExtra("channelName") ?: channelName
            val ids = data.getIntegerArrayListExtra("userids") ?: return
            participants = ids.mapNotNull { TopicAdapter.users[it] ?: TopicAdapter.userscomplete[it]?.fromUserTochanelUser() }.toMutableList()
            open()
        }
    }
}
