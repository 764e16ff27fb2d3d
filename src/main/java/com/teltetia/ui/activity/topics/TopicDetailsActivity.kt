package com.teltetia.ui.activity.topics

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.devlomi.record_view.OnRecordListener
import com.teltetia.R
import com.teltetia.data.model.aws.AwsRole
import com.teltetia.databinding.ActivityMessagesNewBinding
import com.teltetia.global.Global
import com.teltetia.service.AwsUploadingSystem
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.topics.adapter.MessagesAdapter
import com.teltetia.ui.activity.topics.adapter.TopicAdapter
import com.teltetia.ui.activity.topics.model.ChannelUser
import com.teltetia.ui.activity.topics.model.ChatMessage
import com.teltetia.util.FileUtil
import com.teltetia.util.PermissionUtil
import java.io.File
import java.io.FileOutputStream
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One topic's chat: its messages (older pages on pull), the input to send or edit one, live
 * messages, edits, deletions and reactions from the socket, and a menu to edit the participants,
 * block the other user of a one-to-one topic or delete the topic. A picked file (photo, video or
 * document) is shown above the input and sent with the next message; a voice note is recorded
 * while the record button is held and sent when it is released. Both are uploaded first and the
 * message then names their media attachment. Opened with "channelId", or with "userids" (and
 * "channelName", "answersOnlyVisibleByOwner") to create the channel first.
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
    /** The picked file waiting for the send button, and the text sent with the file being uploaded. */
    private var attachment: File? = null
    private var uploadText = ""
    private var recorder: MediaRecorder? = null
    private var recordFile: File? = null

    private val pickFile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val uri = it.data?.data
        if (it.resultCode == RESULT_OK && uri != null) attach(uri)
    }

    /** When every started transfer is complete, the message naming the uploaded attachment is sent. */
    private val uploadListener = object : TransferListener {
        override fun onStateChanged(id: Int, state: TransferState) {
            if (state == TransferState.COMPLETED) {
                AwsUploadingSystem.UploadSucceded.add(id)
                if (AwsUploadingSystem.UploadSucceded.size == AwsUploadingSystem.UploadStart.size) {
                    AwsUploadingSystem.uploadCompleted()
                    binding.uploadprogress.visibility = View.GONE
                    viewModel.addMessage(channelId, if (uploadAudio) "" else uploadText, currentMediaAttachmentId)
                    uploadAudio = false
                }
            } else if (state == TransferState.FAILED) {
                onError(id, null)
            }
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

        override fun onError(id: Int, ex: Exception?) {
            AwsUploadingSystem.uploadCompleted()
            binding.uploadprogress.visibility = View.GONE
            uploadAudio = false
            Toast.makeText(this@TopicDetailsActivity, getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show()
        }
    }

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
        binding.input.setAttachmentsListener { pickAttachment() }
        binding.docadd.setOnClickListener { showAttachment(null) }
        binding.recordButton.setRecordView(binding.recordView)
        binding.recordView.setOnRecordListener(object : OnRecordListener {
            override fun onStart() = startRecording()
            override fun onCancel() = stopRecording(false)
            override fun onFinish(recordTime: Long, limitReached: Boolean) = stopRecording(true)
            override fun onLessThanSecond() = stopRecording(false)
        })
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
        viewModel.messageViewedListener.observe(this) { view ->
            adapter.addViewsToMultipleMessages(view.getInt("userId"), listOf(view.getInt("messageId")))
        }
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
        val file = attachment
        if (file != null && !adapter.editing && channelId != 0) {
            uploadText = text
            showAttachment(null)
            upload(file, false)
            binding.input.inputEditText.setText("")
            return
        }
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

    private fun pickAttachment() {
        if (PermissionUtil.checkSDPermission(this)) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*", "application/*", "audio/*", "text/*"))
            pickFile.launch(intent)
        }
    }

    /** Copies the picked file into the app's temporary folder, under its own name. */
    private fun attach(uri: Uri) {
        try {
            val name = (DocumentFile.fromSingleUri(this, uri)?.name ?: uri.lastPathSegment)?.substringAfterLast('/')
            val file = FileUtil.getTempFile(name)
            contentResolver.openInputStream(uri)!!.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
            showAttachment(file)
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show()
        }
    }

    private fun showAttachment(file: File?) {
        attachment = file
        binding.filename.text = file?.name ?: ""
        binding.docadd.visibility = if (file == null) View.GONE else View.VISIBLE
    }

    private fun startRecording() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 1)
            return
        }
        val file = FileUtil.getTempFile("voice-${System.currentTimeMillis()}.3gp")
        try {
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
            recordFile = file
        } catch (e: Exception) {
            recorder?.release()
            recorder = null
        }
    }

    /** Ends the recording; a finished one is sent as a voice note, a cancelled or too short one dropped. */
    private fun stopRecording(send: Boolean) {
        val r = recorder ?: return
        recorder = null
        var recorded = send
        try {
            r.stop()
        } catch (e: RuntimeException) {
            // nothing was recorded
            recorded = false
        }
        r.release()
        val file = recordFile ?: return
        recordFile = null
        if (recorded && channelId != 0) upload(file, true) else file.delete()
    }

    /** Asks for the upload role of the file (AudioUploadCallback for a voice note) and uploads it. */
    private fun upload(file: File, audio: Boolean) {
        val files = AwsUploadingSystem.CompressSystem(arrayListOf(file))
        binding.uploadprogress.visibility = View.VISIBLE
        AwsUploadingSystem.listener = uploadListener
        @Suppress("UNCHECKED_CAST")
        if (audio) {
            AwsUploadingSystem(files, AudioUploadCallback(this, files) as Callback<AwsRole>)
            return
        }
        uploadAudio = false
        AwsUploadingSystem(files, object : Callback<AwsRole> {
            override fun onResponse(call: Call<AwsRole>, response: Response<AwsRole>) {
                val role = response.body()
                if (response.isSuccessful && role != null) {
                    currentMediaAttachmentId = role.mediaAttachment.id
                    AwsUploadingSystem.Upload(role, files[0], this@TopicDetailsActivity)
                } else {
                    uploadListener.onError(-1, null)
                }
            }

            override fun onFailure(call: Call<AwsRole>, t: Throwable) = uploadListener.onError(-1, null)
        })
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
