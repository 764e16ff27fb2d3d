/*
 * Binds one entry of the adapter's offlinePosts list to a feed row. setProgressDetails parses the
 * entry's stored JSON into an OfflinePublicationDto, dims the row body, wires the delete button,
 * and then passes the dto to one of four setup methods chosen by its type. Each setup method shows
 * its own section (text with images, album card, document row or poll) and sets the visibility of
 * the other sections. Only local file paths in mediaAttachments are loaded as images; entries in
 * mediaAttachmentsId are counted but drawn with the image_load placeholder. After the
 * type-specific part, the header is filled from the current account's user.
 */
package com.teltetia.ui.activity.newsfeed.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.teltetia.R
import com.teltetia.global.Global
import com.teltetia.ui.activity.dto.OfflinePublicationDto
import com.teltetia.ui.activity.helper.loadAvatar
import com.teltetia.ui.activity.newsfeed.NewsFeedViewModel
import com.teltetia.ui.activity.newsfeed.adapter.NewsFeedAdapter
import com.teltetia.ui.activity.newsfeed.model.PostDtoToPublish
import com.teltetia.ui.activity.newsfeed.model.ReferenceType
import com.teltetia.ui.view.SquareImageView
import com.teltetia.util.DateFormats
import com.teltetia.util.FileOpen
import java.io.File
import java.util.Date

/**
 * The view model and the adapter are held so the delete button can remove the entry from both
 * storage and the adapter's list.
 */
class ProgressHolder(itemView: View, var newsFeedViewModel: NewsFeedViewModel, private val madapter: NewsFeedAdapter) :
    RecyclerView.ViewHolder(itemView) {

    private val imagesLayout: View = itemView.findViewById(R.id.imagesLayout)
    private val twoImagesLayout: View = itemView.findViewById(R.id.twoimageLayout)
    private val photosAddedTextView: TextView = itemView.findViewById(R.id.photosAdded)
    private val imageView: ImageView = itemView.findViewById(R.id.imageView)
    private val imageView1: ImageView = itemView.findViewById(R.id.imageView1)
    private val imageView2: ImageView = itemView.findViewById(R.id.imageView2)
    /**
     * The overlay that is shown together with numberPhoto only when a post has more than two
     * attachments.
     */
    private val ombre: ImageView = itemView.findViewById(R.id.ombre)
    private val numberPhoto: TextView = itemView.findViewById(R.id.nbphoto)
    private val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
    private val timeTextView: TextView = itemView.findViewById(R.id.timeTextView)
    private val contentTextView: TextView = itemView.findViewById(R.id.contentTextView)
    private val pollTitleTextView: TextView = itemView.findViewById(R.id.pollTitleTextView)
    private val option1TextView: TextView = itemView.findViewById(R.id.option1)
    private val option2TextView: TextView = itemView.findViewById(R.id.option2)
    private val option3TextView: TextView = itemView.findViewById(R.id.option3)
    private val option4TextView: TextView = itemView.findViewById(R.id.option4)
    private val option5TextView: TextView = itemView.findViewById(R.id.option5)
    private val avatarImageView: ImageView = itemView.findViewById(R.id.avatarImageView)
    private val documentView: LinearLayout = itemView.findViewById(R.id.documentView)
    private val offlineheader: RelativeLayout = itemView.findViewById(R.id.offlineheader)
    private val pollLayout: ConstraintLayout = itemView.findViewById(R.id.pollLayout)
    private val option3Layout: ConstraintLayout = itemView.findViewById(R.id.option3Layout)
    private val option4Layout: ConstraintLayout = itemView.findViewById(R.id.option4Layout)
    private val option5Layout: ConstraintLayout = itemView.findViewById(R.id.option5Layout)
    private val offlineTitle: TextView = itemView.findViewById(R.id.offlineTitle)
    private val triangle: ImageView = itemView.findViewById(R.id.triangle)
    private val extensionTextView: TextView = itemView.findViewById(R.id.extensionTextView)
    private val tvDocumentName: TextView = itemView.findViewById(R.id.tvDocumentName)
    private val ivFileIcon: ImageView = itemView.findViewById(R.id.ivFileIcon)
    private val roundedImageView: SquareImageView = itemView.findViewById(R.id.roundedImageView)
    private val details: TextView = itemView.findViewById(R.id.details)
    private val title: TextView = itemView.findViewById(R.id.title)
    private val gallery: CardView = itemView.findViewById(R.id.album)
    private val deleteButton: ImageView = itemView.findViewById(R.id.deleteButton)
    /**
     * The content container whose alpha is lowered on every bind.
     */
    private val body: LinearLayout = itemView.findViewById(R.id.body)

    /**
     * Called once per bind. The click listener is replaced on each call, so it always acts on the
     * dto bound last.
     */
    fun setProgressDetails(postDto: PostDtoToPublish) {
        body.alpha = 0.5f
        deleteButton.setOnClickListener {
            // Storage is deleted by id, and the adapter's list is changed before notifyItemRemoved
            // so the item count already matches when the removal is announced.
            newsFeedViewModel.deleteOfflinePost(postDto.id)
            madapter.offlinePosts.remove(postDto)
            // adapterPosition is read when the click happens, not when the row is bound, so it
            // reflects any moves since binding.
            madapter.notifyItemRemoved(adapterPosition)
        }


        val usermanager = Global.getInstance().userManager
        val user = usermanager.currentAccount.user

        val gson = Gson()
        // createPostEntity holds the whole publication as JSON and is parsed again on every bind.
        val json = postDto.createPostEntity
        val dto = gson.fromJson(json, OfflinePublicationDto::class.java)

        // Any other type returns here, so the name, time and avatar below are set only for the
        // four handled types.
        when (dto.type) {
            ReferenceType.POST -> setupViewForPost(dto)
            ReferenceType.GALLERY -> setupViewForGallery(dto)
            ReferenceType.FOLDER -> setupViewForFolder(dto)
            ReferenceType.POLL -> setupViewForPoll(dto)
            else -> return
        }

        // The header describes the current account, not an author stored in the dto.
        if (user != null) {
            nameTextView.text = user.firstname + " " + user.lastname
            // The time shown is the moment of binding, formatted with the view's locale, not a
            // time read from the dto.
            timeTextView.text = DateFormats.format24H(Date(), true, timeTextView.resources.configuration.locale)

            // user.id must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException.
            avatarImageView.loadAvatar(
                user.mediaAttachmentAvatarId,
                Integer.parseInt(user.id),
                user.firstname.toString(),
                user.lastname.toString(),
                itemView.context?.resources?.obtainTypedArray(R.array.colorsArray)!!
            )
        }
    }

    /**
     * Picks a layout from the combined count of local paths and ids: 0 hides the images, 1 uses
     * the single imageView, and 2 or more use the two-image layout.
     */
    private fun setupViewForPost(postDto: OfflinePublicationDto) {
        contentTextView.visibility = View.VISIBLE
        contentTextView.text = postDto.content
        documentView.visibility = View.GONE
        gallery.visibility = View.GONE
        pollLayout.visibility = View.GONE
        if (postDto.mediaAttachments.isEmpty() && postDto.mediaAttachmentsId.isEmpty()) {
            photosAddedTextView.visibility = View.GONE
            imagesLayout.visibility = View.GONE
        } else if (postDto.mediaAttachments.size + postDto.mediaAttachmentsId.size == 1) {
            imagesLayout.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
            twoImagesLayout.visibility = View.GONE
            photosAddedTextView.visibility = View.GONE
            ombre.visibility = View.GONE
            numberPhoto.visibility = View.GONE
            photosAddedTextView.visibility = View.GONE
            if (postDto.mediaAttachments.isNotEmpty() && postDto.mediaAttachments[0] != null) {
                Glide.with(imageView.context)
                    .load(File(postDto.mediaAttachments[0]!!))
                    .apply(RequestOptions().placeholder(R.drawable.image_load))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(imageView)
            } else {
                Glide.with(imageView.context)
                    .load(R.drawable.image_load)
                    .apply(RequestOptions().placeholder(R.drawable.image_load))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(imageView)
            }
        } else {
            // This branch is reached only with a count of 2 or more, so the check below always
            // passes here.
            val count = postDto.mediaAttachments.size + postDto.mediaAttachmentsId.size
            if (count >= 2) {
                twoImagesLayout.visibility = View.VISIBLE
                imagesLayout.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                // The overlay is reset first, so a count of exactly 2 shows two images with no
                // badge even on a recycled row.
                ombre.visibility = View.GONE
                numberPhoto.visibility = View.GONE
                photosAddedTextView.visibility = View.GONE
                // Local paths fill the slots first. For example, one path plus two ids puts the
                // file in imageView1 and the placeholder in imageView2.
                if (postDto.mediaAttachments.isNotEmpty() && postDto.mediaAttachments[0] != null) {
                    Glide.with(imageView.context)
                        .load(File(postDto.mediaAttachments[0]!!))
                        .apply(RequestOptions().placeholder(R.drawable.image_load))
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(imageView1)
                } else {
                    Glide.with(imageView.context)
                        .load(R.drawable.image_load)
                        .apply(RequestOptions().placeholder(R.drawable.image_load))
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(imageView1)
                }
                // The second slot needs a second local path. Ids never fill it.
                if (postDto.mediaAttachments.size > 1 && postDto.mediaAttachments[1] != null) {
                    Glide.with(imageView.context)
                        .load(File(postDto.mediaAttachments[1]!!))
                        .apply(RequestOptions().placeholder(R.drawable.image_load))
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(imageView2)
                } else {
                    Glide.with(imageView.context)
                        .load(R.drawable.image_load)
                        .apply(RequestOptions().placeholder(R.drawable.image_load))
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(imageView2)
                }

                if (count > 2) {
                    numberPhoto.visibility = View.VISIBLE
                    // The badge shows the count minus one. With 1 path and 2 ids, count is 3 and
                    // the badge reads "+2".
                    numberPhoto.text = "+" + (count - 1)
                    ombre.visibility = View.VISIBLE
                    photosAddedTextView.visibility = View.VISIBLE
                    // This number counts only local paths, not ids. In the same example it shows 1
                    // while the badge shows +2.
                    photosAddedTextView.text = String.format(
                        "%d " + photosAddedTextView.context.getString(R.string.photos_added),
                        postDto.mediaAttachments.size
                    )
                }
            }


        }

    }

    /**
     * Shows the album card. The photo count sums both lists, for example 2 paths plus 1 id gives
     * "Album / 3 photos".
     */
    private fun setupViewForGallery(galleryDto: OfflinePublicationDto) {
        contentTextView.visibility = View.GONE
        imagesLayout.visibility = View.GONE
        twoImagesLayout.visibility = View.GONE
        documentView.visibility = View.GONE
        pollLayout.visibility = View.GONE
        gallery.visibility = View.VISIBLE
        val numberOfPhoto = galleryDto.mediaAttachments.size + galleryDto.mediaAttachmentsId.size
        try {
            // The cover is loaded only when every attachment is a local path. If any id is
            // present, roundedImageView gets the placeholder.
            if (galleryDto.mediaAttachmentsId.isEmpty()) {
                // If mediaAttachments is empty or its first entry is null, the exception is caught
                // below and the placeholder is used instead.
                Glide.with(roundedImageView.context)
                    .load(File(galleryDto.mediaAttachments[0]!!))
                    .apply(RequestOptions().placeholder(R.drawable.image_load))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(roundedImageView)
            } else {
                Glide.with(roundedImageView.context)
                    .load(R.drawable.image_load)
                    .apply(RequestOptions().placeholder(R.drawable.image_load))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(roundedImageView)
            }
        } catch (e: Exception) {
            // Any exception raised while starting the cover load falls back to the placeholder.
            Glide.with(roundedImageView.context)
                .load(R.drawable.image_load)
                .apply(RequestOptions().placeholder(R.drawable.image_load))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(roundedImageView)
        }

        title.text = galleryDto.title
        details.text = "Album / $numberOfPhoto ${details.context.resources.getString(R.string.photos)}"
    }

    /**
     * Shows the document row. The icon and the extension label come from the first local path, and
     * the title comes from the dto.
     */
    private fun setupViewForFolder(folderDto: OfflinePublicationDto) {
        contentTextView.visibility = View.VISIBLE
        contentTextView.text = folderDto.content
        imagesLayout.visibility = View.GONE
        twoImagesLayout.visibility = View.GONE
        documentView.visibility = View.VISIBLE
        gallery.visibility = View.GONE
        pollLayout.visibility = View.GONE

        tvDocumentName.text = folderDto?.title
        if (folderDto.mediaAttachments.isNotEmpty() && folderDto.mediaAttachments[0] != null) {
            try {
                var fileName: String? = null
                // Keeps the text after the last slash, so "/a/b/report.pdf" gives "report.pdf". A
                // path with no slash leaves fileName null.
                fileName = if (folderDto.mediaAttachments[0]!!.contains("/")) {
                    folderDto.mediaAttachments[0]!!.substring(folderDto.mediaAttachments[0]!!.lastIndexOf("/") + 1)
                } else {
                    null
                }

                var fileExtension = FileOpen.getMimetype(fileName)
                // Fall back to the full path when the file name gives no mime type
                if (fileExtension == null) {
                    // The result of the fallback is used as is, even when it is also null.
                    fileExtension = FileOpen.getMimetype(folderDto.mediaAttachments[0])
                }
                extensionTextView.text = fileExtension

                // Branches are tested in order and the first substring match wins. A pdf value and
                // an unmatched value both get doc_aaa.
                when {
                    fileExtension.contains("pdf") -> {
                        ivFileIcon.setImageResource(R.drawable.doc_aaa)
                    }
                    fileExtension.contains("ppt") -> {
                        ivFileIcon.setImageResource(R.drawable.doc_ppt)

                    }
                    fileExtension.contains("ex") || fileExtension.contains("xl") -> {
                        ivFileIcon.setImageResource(R.drawable.doc_excel)
                    }
                    fileExtension.contains("video") -> {
                        ivFileIcon.setImageResource(R.drawable.doc_video)
                    }
                    fileExtension.contains("audio") -> {
                        ivFileIcon.setImageResource(R.drawable.doc_music)

                    }
                    else -> {
                        ivFileIcon.setImageResource(R.drawable.doc_aaa)
                    }
                }
            } catch (e: Throwable) {
                ivFileIcon.setImageResource(R.drawable.icon_file_unknown)
                extensionTextView.text = "Error reading file extension"
            }
        } else {
            // Reached when there is no first local path, including a document known only by id.
            ivFileIcon.setImageResource(R.drawable.icon_file_unknown)
            extensionTextView.text = "File extension"
        }
    }
    /**
     * Fills up to five option rows from pollDto.options. Entries beyond the fifth are not shown.
     */
    private fun setupViewForPoll(pollDto: OfflinePublicationDto) {
        // imagesLayout is hidden here, as in the other setups, so no state from what this
        // recycled view last bound remains.
        contentTextView.visibility = View.GONE
        imagesLayout.visibility = View.GONE
        twoImagesLayout.visibility = View.GONE
        documentView.visibility = View.GONE
        gallery.visibility = View.GONE
        pollLayout.visibility = View.VISIBLE
        pollTitleTextView.text = pollDto.content
        // An empty list leaves the option texts and the visibility of rows 3 to 5 as they were
        // from the previous bind.
        if (pollDto.options.isNotEmpty()) {
            option1TextView.text = pollDto.options[0]
            // Rows 1 and 2 are always filled, so at least two options are assumed once the list is
            // non-empty.
            option2TextView.text = pollDto.options[1]
            // Each nested check reveals one more row and hides the rest. With 4 options, rows 3
            // and 4 are shown and row 5 is hidden.
            if (pollDto.options.size > 2) {
                option3Layout.visibility = View.VISIBLE
                option3TextView.text = pollDto.options[2]
                if (pollDto.options.size > 3) {
                    option4Layout.visibility = View.VISIBLE
                    option4TextView.text = pollDto.options[3]
                    if (pollDto.options.size > 4) {
                        option5Layout.visibility = View.VISIBLE
                        option5TextView.text = pollDto.options[4]
                    } else {
                        option5Layout.visibility = View.GONE
                    }
                } else {
                    option4Layout.visibility = View.GONE
                    option5Layout.visibility = View.GONE
                }
            } else {
                option3Layout.visibility = View.GONE
                option4Layout.visibility = View.GONE
                option5Layout.visibility = View.GONE
            }
        }
    }

}
