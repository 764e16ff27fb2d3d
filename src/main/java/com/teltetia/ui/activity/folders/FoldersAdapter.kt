/*
 * Binds folder entries into document_cell rows. replaceAll swaps the whole list, addAll appends a
 * further page and clear empties it, and each is followed by a full rebind. For an entry with
 * attachments only the first attachment is shown: its file type picks the icon, and once a URL is
 * known a click asks the view model to download it. That URL comes from the attachment itself,
 * from a cached map, or from an asynchronous media request whose reply may arrive after the row
 * was recycled. Folder entries open the sub-folder through the view model.
 */
package com.teltetia.ui.activity.folders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.teltetia.R
import com.teltetia.data.model.news.Attachment
import com.teltetia.global.Global
import com.teltetia.ui.activity.newsfeed.adapter.holder.DocumentViewHolder
import com.teltetia.ui.activity.newsfeed.adapter.holder.VideoHolder
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.newsfeed.model.ReferenceType
import com.teltetia.util.DateFormats
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the folder entries of the pages loaded so far. An entry with attachments appears as a
 * document, and an entry without them appears as a sub-folder when its reference type is FOLDER.
 */
class FoldersAdapter(
    private var foldersList: MutableList<NewsObject> = ArrayList(),
    val viewModel: FoldersViewModel
) : RecyclerView.Adapter<FoldersAdapter.ItemViewHolder>() {

    /**
     * Each view is looked up once when the holder is made and reused whenever the holder is
     * rebound to another entry.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleField: TextView = itemView.findViewById(R.id.tvDocumentName)
        val iconField: ImageView = itemView.findViewById(R.id.ivFileIcon)
        val container: RelativeLayout = itemView.findViewById(R.id.container)
        val extention: TextView = itemView.findViewById(R.id.created)
        val created: TextView = itemView.findViewById(R.id.extention)
    }

    /**
     * Clears and refills the same list instance that pending media callbacks compare against, then
     * rebinds every row.
     */
    fun replaceAll(list: List<NewsObject>) {
        foldersList.clear()
        foldersList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends after the entries already shown, so the positions of earlier entries do not change.
     */
    fun addAll(list: List<NewsObject>) {
        foldersList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.document_cell, parent, false)

        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val element = foldersList[position]
        if (element.attachments != null && element.attachments!!.isNotEmpty()) {

            val attachment: Attachment? =
                if (element.attachments != null) element.attachments!![0] else null
            // Visibility is reset here because a holder last used for a folder row had it set to
            // INVISIBLE.
            holder.created.visibility = View.VISIBLE
            val date = DateFormats.parseNewsFeedDate(element.createdAt)
            // When the formatter returns null an empty date is shown, so no text from an earlier
            // binding stays.
            holder.created.text = DateFormats.format24H(date, true, holder.created.resources.configuration.locale)
                ?: ""
            if (attachment != null) {
                // The title falls back in order: the reference title, then the file name, then the
                // generic voirledocument string.
                var title = element.reference?.title
                if (title.isNullOrEmpty()) title = attachment.filename
                if (title.isNullOrEmpty()) title = holder.titleField.context.getString(R.string.voirledocument)

                holder.titleField.text = title

                // Without a content type, the part after the first dot of the file name is used
                val fileType = if (attachment.content_type != null) {
                    attachment.content_type
                } else {
                    // For "notes.v2.pdf" this yields "v2", which matches none of the checks below
                    // and keeps the default icon.
                    val parts = attachment.filename?.split(".")
                    if (parts != null && parts.size > 1) parts[1] else "pdf"
                }
                // The word icon is the default. The checks below are separate ifs, so when several
                // match the last one wins, and the extention text is only set when one matches.
                holder.iconField.setImageResource(R.drawable.doc_word)
                if (fileType!!.contains("mp3") || fileType.contains("aac") || fileType.contains("m4a")) {
                    holder.iconField.setImageResource(R.drawable.doc_music)
                    holder.extention.text = fileType
                }
                if (fileType.contains(".pdf") || fileType.contains("pdf")) {
                    holder.iconField.setImageResource(R.drawable.doc_aaa)
                    holder.extention.text = fileType
                }
                if (fileType.contains(".ppt") || fileType.contains("ppt")) {
                    holder.iconField.setImageResource(R.drawable.doc_ppt)
                    holder.extention.text = fileType
                }
                // Matching is by substring, so a type of "xlsx" derived from "report.xlsx" picks
                // the excel icon.
                if (fileType.contains(".ex") || fileType.contains(".xl") || fileType.contains("ex") || fileType.contains(
                        "xl"
                    )
                ) {
                    holder.iconField.setImageResource(R.drawable.doc_excel)
                    holder.extention.text = fileType
                }
                // An attachment_type of "VIDEO" picks the video icon even when the content type
                // names something else.
                if (fileType.contains("video") || "VIDEO" == attachment.attachment_type) {
                    holder.iconField.setImageResource(R.drawable.doc_video)
                    holder.extention.text = fileType
                }

                // With no attached path the URL has to be resolved, first from the cached video
                // URL map keyed by attachment id.
                if (attachment.attached.isNullOrEmpty()) {
                    val url = VideoHolder.mediaattachmentVideoUrl[attachment.id]
                    if (url != null) {
                        attachment.attachmentUrl = VideoHolder.mediaattachmentVideoUrl[attachment.id]
                        holder.container.setOnClickListener {
                            viewModel.downloadFile(attachment)
                        }
                    } else {
                        // The previous listener is removed because the holder may be recycled;
                        // until the request answers, tapping the row does nothing.
                        holder.container.setOnClickListener(null)
                        Global.getInstance().apiClient.getMediaAttachment(attachment.prefix_url + attachment.filename).enqueue(object : Callback<JsonObject> {
                            override fun onResponse(
                                call: Call<JsonObject>,
                                response: Response<JsonObject>
                            ) {
                                if (response.isSuccessful) {
                                    if (response.body() != null) {
                                        // The mediaUrl field of the reply is stored in the
                                        // document URL map under the attachment id and also on the
                                        // attachment itself.
                                        val url = response.body()!!.get("mediaUrl").asString
                                        DocumentViewHolder.mediaAttachmentDocumentUrl[attachment.id] = url

                                        attachment.attachmentUrl = url
                                        // This may run after the holder has been rebound to
                                        // another position, so the listener is only set while
                                        // the holder still shows this entry.
                                        if (foldersList.getOrNull(holder.adapterPosition) === element) {
                                            holder.container.setOnClickListener {
                                                viewModel.downloadFile(attachment)
                                            }
                                        }
                                    }
                                }
                            }

                            // On failure the row keeps no click listener.
                            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            }
                        })
                    }
                } else {
                    // With an attached path the URL is built directly from prefix_url, with no
                    // request.
                    attachment.attachmentUrl = attachment.prefix_url + attachment.attached
                    holder.container.setOnClickListener {
                        viewModel.downloadFile(attachment)
                    }
                }
            } else {
                // The row is hidden when the first attachment is null.
                holder.container.visibility = View.GONE
            }
        } else {
            if (element.referenceType == ReferenceType.FOLDER && element.reference != null) {
                // The date is hidden but still takes its space in the layout.
                holder.created.visibility = View.INVISIBLE
                holder.iconField.setImageResource(R.drawable.dossier)
                val child = element.reference!!
                holder.titleField.text = child.title
                // The reference's content value is shown as the file count.
                holder.extention.text = "${child.content} fichiers"
                holder.container.setOnClickListener {
                    // The entry's own id is passed, not the reference's, together with the
                    // reference title.
                    viewModel.enterDirectory(element.id, child.title!!)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return foldersList.size
    }

    /**
     * After this, pending media replies find no entry at their holder's position and set no
     * listener.
     */
    fun clear() {
        foldersList.clear()
        notifyDataSetChanged()
    }

}
