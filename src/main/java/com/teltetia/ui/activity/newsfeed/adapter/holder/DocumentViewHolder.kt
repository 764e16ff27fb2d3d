/*
 * Binds the first attachment of a news item into a document row: it shows a name, picks an icon
 * and a type label from the reference's folder icon or the file extension, and wires click
 * handlers that download the file. The download URL comes from one of three sources: the
 * attachment's attached path joined to its prefix, a cache shared across holders and keyed by
 * attachment id, or an asynchronous API lookup that fills that cache. boundAttachment records
 * which attachment the holder currently shows, so a late API reply meant for a recycled holder
 * only updates the cache. documentDetail relies on the views found in init.
 */
package com.teltetia.ui.activity.newsfeed.adapter.holder

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.common.io.Files
import com.google.gson.JsonObject
import com.teltetia.R
import com.teltetia.data.model.news.Attachment
import com.teltetia.data.model.news.Reference
import com.teltetia.data.model.news.Reference.FolderIcon
import com.teltetia.global.Global
import com.teltetia.service.FileDownloader
import com.teltetia.ui.activity.newsfeed.NewsFeedViewModel
import com.teltetia.ui.activity.newsfeed.adapter.NewsFeedAdapter
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.util.FileUtil
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DocumentViewHolder(itemView: View, newsFeedViewModel: NewsFeedViewModel, var newsFeedObject: NewsFeed, activity: FragmentActivity) :
    DefaultHolder(itemView, newsFeedViewModel, NewsFeedAdapter.config, activity) {
    private val documentTypeTextView: TextView?
    private val documentNameTextView: TextView?
    private val fileIconImageView: ImageView?
    var documentView: View?
    private var boundAttachment: Attachment? = null
    fun documentDetail(newsObject: NewsObject?) {
        // Assigned before the null return, so rebinding to an item without attachments clears it
        // and any pending reply for the old attachment leaves the views alone.
        boundAttachment = newsObject?.attachments?.firstOrNull()
        if (newsObject == null) return
        val attachments = newsObject.attachments
        if (attachments != null && attachments.isNotEmpty()) {
            val attachment: Attachment? = attachments[0]
            if (attachment != null) {
                documentView!!.visibility = View.VISIBLE
                documentNameTextView!!.visibility = View.VISIBLE
                val reference: Reference? = newsObject.reference
                // A reference title wins over the filename, e.g. title "Lunch menu" is shown
                // instead of "menu_v2.pdf".
                if (reference?.title != null) {
                    documentNameTextView.setText(reference.title)
                } else {
                    documentNameTextView.setText(attachment.filename)
                }

                var fileExtension:String
                // If Guava cannot read an extension from the filename and throws, the label and
                // icon logic fall back to "pdf".
                try {
                    fileExtension = Files.getFileExtension(attachment.filename)
                } catch (throwable: Throwable) {
                    fileExtension = "pdf"
                }
                // A null reference or an icon not listed here takes the else branch, giving the
                // Word icon with the uppercased extension.
                when (reference?.icon) {
                    FolderIcon.Document -> {
                        // The checks run in order: music files come first, then substring tests on
                        // the extension, so "xlsx" matches "xl" and shows the Excel icon with
                        // label "XLSX", while "docx" matches none and gets the Word icon.
                        if (FileUtil.isMusicFile(attachment.filename)) {
                            fileIconImageView!!.setImageResource(R.drawable.doc_music)
                        } else if (fileExtension.contains("pdf")) {
                            fileIconImageView!!.setImageResource(R.drawable.doc_aaa)
                        } else if (fileExtension.contains("ppt")) {
                            fileIconImageView!!.setImageResource(R.drawable.doc_ppt)
                        } else if (fileExtension.contains("ex")
                            || fileExtension.contains("xl")
                        ) {
                            fileIconImageView!!.setImageResource(R.drawable.doc_excel)
                        } else {
                            fileIconImageView!!.setImageResource(R.drawable.doc_word)
                        }
                        documentTypeTextView!!.text = fileExtension.uppercase()
                    }
                    FolderIcon.RedHeart -> {
                        fileIconImageView!!.setImageResource(R.drawable.doc_heart)
                        documentTypeTextView!!.text = fileExtension.uppercase()
                    }
                    FolderIcon.Audio -> {
                        fileIconImageView!!.setImageResource(R.drawable.doc_music)
                        // Audio always shows "MP3", whatever the real extension is.
                        documentTypeTextView!!.text = "MP3"
                    }
                    FolderIcon.YellowStar -> {
                        fileIconImageView!!.setImageResource(R.drawable.doc_star)
                        documentTypeTextView!!.text = fileExtension.uppercase()
                    }
                    FolderIcon.Restaurant -> {
                        fileIconImageView!!.setImageResource(R.drawable.doc_lunch)
                        documentTypeTextView!!.text = fileExtension.uppercase()
                    }
                    FolderIcon.Video -> {
                        fileIconImageView!!.setImageResource(R.drawable.doc_video)
                        documentTypeTextView!!.text = fileExtension.uppercase()
                    }
                    FolderIcon.Excel -> {
                        fileIconImageView!!.setImageResource(R.drawable.doc_excel)
                        documentTypeTextView!!.text = "XLS"
                    }
                    FolderIcon.Pdf -> {
                        fileIconImageView!!.setImageResource(R.drawable.doc_aaa)
                        documentTypeTextView!!.text = "PDF"
                    }
                    FolderIcon.Ppt -> {
                        fileIconImageView!!.setImageResource(R.drawable.doc_ppt)
                        documentTypeTextView!!.text = "PPT"
                    }
                    else -> {
                        fileIconImageView!!.setImageResource(R.drawable.doc_word)
                        documentTypeTextView!!.text = fileExtension.uppercase()
                    }
                }
                // Uploaded documents already carry their path, so the URL is built locally as
                // prefix_url + attached and no request is made.
                if (attachment.attached != null && !attachment.attached.isEmpty()) { // Attachment is Uploaded Document
                    attachment.attachmentUrl = attachment.prefix_url + attachment.attached
                    documentView!!.setOnClickListener { FileDownloader.downloadFile(activity as Activity, attachment.attachmentUrl, attachment.filename) }
                    this.downloadic.visibility = View.VISIBLE
                    this.downloadic.setOnClickListener { FileDownloader.downloadFile(activity as Activity, attachment.attachmentUrl, attachment.filename) }
                    return
                } else if (mediaAttachmentDocumentUrl[attachment.id] == null) { // Need to call API
                    documentView!!.setOnClickListener(null)
                    this.downloadic.visibility = View.GONE
                    this.downloadic.setOnClickListener(null)
                    // The lookup is made with prefix_url + filename, not with the attached path.
                    Global.getInstance().apiClient!!.getMediaAttachment(attachment.prefix_url + attachment.filename)
                        .enqueue(object : Callback<JsonObject?> {
                            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                                if (response.isSuccessful && response.body() != null) {
                                    val response = response.body()
                                    // The download URL is read from the "mediaUrl" string of the
                                    // JSON body.
                                    val url = response!!["mediaUrl"].asString
                                    // The cache and the attachment are updated even if the holder
                                    // has moved on, so the next bind of this id takes the cached
                                    // branch without a request.
                                    mediaAttachmentDocumentUrl[attachment.id] = url
                                    attachment.attachmentUrl = url
                                    // Stops a stale reply from attaching download handlers to a
                                    // row that now shows another item.
                                    if (boundAttachment !== attachment) return
                                    documentView!!.setOnClickListener {
                                        FileDownloader.downloadFile(activity as Activity,attachment.attachmentUrl, attachment.filename)
                                    }
                                    this@DocumentViewHolder.downloadic.visibility = View.VISIBLE
                                    this@DocumentViewHolder.downloadic.setOnClickListener {
                                        FileDownloader.downloadFile(activity as Activity, attachment.attachmentUrl, attachment.filename)
                                    }
                                }
                            }

                            // Failures are ignored; since nothing is cached, the next bind of this
                            // attachment sends the request again.
                            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {}
                        })
                } else { // Already saved mediaAttachment Url in local
                    // Cache hit: the stored URL is reused and the handlers are wired at once, as
                    // in the uploaded case.
                    attachment.attachmentUrl = mediaAttachmentDocumentUrl[attachment.id]
                    documentView!!.setOnClickListener { FileDownloader.downloadFile(activity as Activity, attachment.attachmentUrl, attachment.filename) }
                    this.downloadic.visibility = View.VISIBLE
                    this.downloadic.setOnClickListener { FileDownloader.downloadFile(activity as Activity, attachment.attachmentUrl, attachment.filename) }
                    return
                }
                return
            }
        }
        // Reached when the news object is null, has no attachments, or its first attachment is
        // null; the whole document block is hidden.
        documentView!!.visibility = View.GONE
    }

    companion object {
        // Cache for mediaAttachment Id and Url
        val mediaAttachmentDocumentUrl = HashMap<Int, String>()
    }

    /**
     * Looks up the row's views once per holder; documentDetail dereferences them with !!, so the
     * layout must contain these ids.
     */
    init {
        documentView = itemView.findViewById(R.id.documentView)
        documentTypeTextView = itemView.findViewById(R.id.documentTypeTextView)
        documentNameTextView = itemView.findViewById(R.id.documentNameTextView)
        fileIconImageView = itemView.findViewById(R.id.fileIconImageView)
    }
}
