/*
 * Shows albums as cards in a RecyclerView: each row gets a cover image from its first attachment,
 * a photo count with the creation date, the title, and edit/delete buttons whose visibility
 * depends on who created the album and the current user's role. Rows come from addAll, which also
 * supplies the users list used to find each creator's role. Cover URLs that the API must resolve
 * are fetched once and kept in DefaultHolder.mediaattachmentUrl, keyed by attachment id, so later
 * binds and the card click reuse them. Tapping a card saves the album's images as JSON in default
 * shared preferences and then opens PhotosGridActivity with the title and a formatted date.
 */
package com.teltetia.ui.activity.album

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.teltetia.R
import com.teltetia.data.model.NewsImage
import com.teltetia.data.model.news.Attachment
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.newsfeed.adapter.holder.DefaultHolder
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.newsfeed.model.NewsUser
import com.teltetia.util.DateFormats
import java.text.ParseException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.TextStyle
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlbumAdapter(
    var context: Activity,
    var editClickedListener: OnEditClickedListener,
    var deleteClickedListener: OnDeleteClickedListener
) : RecyclerView.Adapter<AlbumAdapter.ViewHolder>() {

    var position: Int = 0
    /**
     * Backs every row; getItemCount and onBindViewHolder index into it by position.
     */
    private val albumsArrayList = ArrayList<NewsObject>()
    /**
     * Holds the album creators; onBindViewHolder searches it by owner_id to decide which buttons
     * to show.
     */
    private val usersArrayList = ArrayList<NewsUser>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_gallery_layout, viewGroup, false)
        return ViewHolder(itemView)
    }


    /**
     * Each call sets the visibility of both buttons on every path, so a bound row never keeps
     * buttons from an earlier album.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The cover may arrive later from the network callback, which writes into this holder's
        // image view; keeping the holder out of recycling ties that write to the row it was
        // requested for.
        viewHolder.setIsRecyclable(false)
        // Captured by the card click listener below and reassigned once per attachment there.
        var image = ""

        val album = albumsArrayList[position]


        if (!album.attachments.isNullOrEmpty()) {
            // Only the first attachment is used as the cover; an album with no attachments gets no
            // cover load.
            val attachment = album.attachments!![0]

            // A null attached value means the image URL has to be asked from the API instead of
            // built directly.
            if (attachment.attached == null) {

                // Shared with DefaultHolder, so a URL already resolved elsewhere is loaded right
                // away without a request.
                if (DefaultHolder.mediaattachmentUrl[attachment.id] != null) {
                    val attachment_url = DefaultHolder.mediaattachmentUrl[attachment.id];
                    Glide.with(context).load(attachment_url)
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .placeholder(R.drawable.image_load).into(viewHolder.albumImageView)

                } else {

                    // The requested path is prefix_url, then the fixed size segment, then
                    // filename; the JSON answer carries the usable URL in its mediaUrl field.
                    val call = Global.getInstance().apiClient.getMediaAttachment(attachment.prefix_url + "1280x720-no_crop-q80/" + attachment.filename)
                    call.enqueue(object : Callback<JsonObject> {
                        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                            if (response.isSuccessful && response.body() != null) {
                                val attachment_url = response.body()!!.get("mediaUrl").asString

                                // Cached before loading, so the card click and later binds of this
                                // attachment skip the request.
                                DefaultHolder.mediaattachmentUrl[attachment.id] = attachment_url
                                Glide.with(context)
                                    .load(attachment_url)
                                    .transition(DrawableTransitionOptions.withCrossFade(300))
                                    .placeholder(R.drawable.image_load)
                                    .into(viewHolder.albumImageView)


                            }
                        }

                        // Nothing is cached here, so the next bind of this row sends the request
                        // again.
                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {

                        }
                    })
                }


            } else {
                // With an attached value the URL is prefix_url followed by it, and no request or
                // cache is used.
                Glide.with(context).load(attachment.prefix_url + attachment.attached)
                    .transition(DrawableTransitionOptions.withCrossFade(300)).placeholder(R.drawable.image_load)
                    .into(viewHolder.albumImageView)
            }
        }
        // A missing or unparseable created_at yields null, so the else branch below shows only
        // the photo count.
        val modified_time: LocalDateTime? = album.reference?.created_at?.let {
            try {
                // ISO_DATE_TIME also accepts an offset or zone, such as 2023-03-03T10:00:00Z, but
                // LocalDateTime keeps only the local date and time.
                LocalDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME)
            } catch (e: DateTimeParseException) {
                null
            }
        }
        if (modified_time != null) {
            // A null attachment list counts as zero photos. Example
            // text: "12 photos / 3 Mar 2023" with the month name in the device locale.
            var readableTime = "${album.attachments?.size ?: 0} ${context.getString(R.string.photos)} / "
            readableTime = readableTime + "${modified_time.dayOfMonth} ${
                modified_time.month.getDisplayName(
                    TextStyle.SHORT,
                    context.resources.configuration.locale
                )
            } ${modified_time.year}"
            viewHolder.albumDescriptionTextView.text = readableTime
        } else {
            val readableTime = "${album.attachments?.size ?: 0} ${context.getString(R.string.photos)}"
            viewHolder.albumDescriptionTextView.text = readableTime

        }


        // If reference is null, owner_id is null, this comparison is false, and the album is
        // treated as someone else's.
        val isCreatedByUser = album.reference?.owner_id == Global.getInstance().userManager
            .currentAccount.user.id.toInt()

        // Si l'album n'a pas été créé par l'utilisateur courant
        if (!isCreatedByUser) {
            // Trouver l'utilisateur qui a créé l'album
            val creator = usersArrayList.find { it.id == album.reference?.owner_id }
            // Edit and delete for another person's album depend on the creator's role taken from
            // the users list; an unknown creator hides both buttons. Click listeners are attached
            // wherever the buttons are shown.
            when (creator?.role) {
                // For example, a TEACHER or DIRECTOR profile viewing a director's album sees
                // neither button; only COORDINATOR does.
                Role.DIRECTOR -> {
                    // Afficher les boutons seulement si l'utilisateur est un coordinateur
                    if (Global.getInstance().userManager.currentAccount.user.profile == Role.COORDINATOR) {
                        viewHolder.editButton.visibility = View.VISIBLE
                        viewHolder.deleteButton.visibility = View.VISIBLE
                        viewHolder.editButton.setOnClickListener { editClickedListener.onEditClick(album) }
                        viewHolder.deleteButton.setOnClickListener { deleteClickedListener.onDeleteClick(album) }
                    } else {
                        viewHolder.editButton.visibility = View.GONE
                        viewHolder.deleteButton.visibility = View.GONE
                    }
                }
                // A teacher's album can be changed by a DIRECTOR or COORDINATOR profile but not by
                // another teacher.
                Role.TEACHER -> {
                    // Afficher les boutons si l'utilisateur est un coordinateur ou un directeur
                    val userRole = Global.getInstance().userManager.currentAccount.user.profile
                    if (userRole == Role.DIRECTOR || userRole == Role.COORDINATOR) {
                        viewHolder.editButton.visibility = View.VISIBLE
                        viewHolder.deleteButton.visibility = View.VISIBLE
                        viewHolder.editButton.setOnClickListener { editClickedListener.onEditClick(album) }
                        viewHolder.deleteButton.setOnClickListener { deleteClickedListener.onDeleteClick(album) }
                    } else {
                        viewHolder.editButton.visibility = View.GONE
                        viewHolder.deleteButton.visibility = View.GONE
                    }
                }
                else -> {
                    viewHolder.editButton.visibility = View.GONE
                    viewHolder.deleteButton.visibility = View.GONE
                }
            }
        } else {
            // L'album a été créé par l'utilisateur courant, montrer les boutons pour permettre la modification/suppression
            viewHolder.editButton.visibility = View.VISIBLE
            viewHolder.deleteButton.visibility = View.VISIBLE
            // Brancher l'édition et la suppression de l'album
            viewHolder.editButton.setOnClickListener { editClickedListener.onEditClick(album) }
            viewHolder.deleteButton.setOnClickListener { deleteClickedListener.onDeleteClick(album) }
        }


        // The title is set after the buttons and assumes reference is non-null.
        viewHolder.albumTitleTextView.text = album.reference!!.title

        // Builds the full image list at click time, so URLs cached after binding, for example by
        // other rows, are picked up.
        viewHolder.albumCardView.setOnClickListener {
            // Créer une liste pour stocker les attachements de l'album
            val attachments = ArrayList<NewsImage>()
            val imagesVideos: ArrayList<String> = ArrayList()

            // Vérifier si l'album contient des attachements
            if (album.attachments != null) {
                // Parcourir tous les attachements de l'album
                for (attachment: Attachment in album.attachments!!) {
                    // Default URL for this attachment, used unless the cache or the empty-attached
                    // case below replaces it.
                    image = attachment.prefix_url + attachment.attached
                    if (DefaultHolder.mediaattachmentUrl[attachment.id] != null) {
                        // A cached resolved URL wins over both built forms.
                        image = DefaultHolder.mediaattachmentUrl[attachment.id]!!
                        attachments.add(
                            NewsImage(
                                attachment.id,
                                image
                            )
                        )
                    } else {
                        // With no attached value and no cached URL, the sized API path is passed
                        // instead, with the third NewsImage argument set to true.
                        if (attachment.attached.isNullOrEmpty()) {
                            image =
                                (attachment.prefix_url + "1280x720-no_crop-q80/"
                                        + attachment.filename)
                            attachments.add(
                                NewsImage(
                                    attachment.id,
                                    image, true
                                )
                            )
                        } else {
                            attachments.add(
                                NewsImage(
                                    attachment.id,
                                    image
                                )
                            )
                        }
                    }

                    imagesVideos.add(image)
                }
            }

            // Si l'album contient des attachements, les afficher dans une nouvelle activité
            if (attachments.size != 0) {
                // Créer une nouvelle Intent pour afficher les attachements de l'album
                val intent = Intent(context, PhotosGridActivity::class.java)
                // Enregistrer la liste d'images et de vidéos dans les préférences partagées
                val sharedPrefsEditor =
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                // The image list is handed over through shared preferences under "photogrid" as
                // JSON, not as an Intent extra.
                sharedPrefsEditor.putString(
                    "photogrid",
                    Gson().toJson(attachments)
                )
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the value is readable before startActivity runs.
                sharedPrefsEditor.apply()
                // Ajouter des extras à l'Intent pour spécifier l'affichage d'un en-tête dans l'activité cible
                // et le titre de l'album et la date de création de l'album
                intent.putExtra("Header", true)
                intent.putExtra(
                    "title", album.reference!!.title
                )
                // Starts as the raw created_at string and keeps that value if parsing throws
                // ParseException.
                var date = album.reference!!.created_at
                try {
                    // parseISO8601 and format24H with true and the device locale turn the ISO
                    // timestamp into display text.
                    date = DateFormats.format24H(
                        DateFormats.parseISO8601(date),
                        true, context.resources.configuration.locale
                    )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                intent.putExtra("date", date)
                // Démarrer la nouvelle activité pour afficher les attachements de l'album
                context.startActivity(intent)
            }
        }


    }

    /**
     * One row per album, whatever the size of the users list.
     */
    override fun getItemCount(): Int {
        return albumsArrayList.size
    }

    /**
     * Empties only the album list; users added earlier stay in usersArrayList, and the whole list
     * is redrawn.
     */
    fun clear() {
        albumsArrayList.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends to both lists instead of replacing them, so successive pages accumulate; every row
     * is redrawn afterwards.
     */
    fun addAll(list: ArrayList<NewsObject>, users: ArrayList<NewsUser>) {
        albumsArrayList.addAll(list)
        usersArrayList.addAll(users)
        notifyDataSetChanged()
    }

    /**
     * Looks up the card's views once per inflated item_gallery_layout so onBindViewHolder can set
     * them directly.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var albumImageView: ImageView = itemView.findViewById(R.id.albumImageView)
        var albumTitleTextView: TextView = itemView.findViewById(R.id.albumTitleTextView)
        var albumDescriptionTextView: TextView = itemView.findViewById(R.id.albumDescriptionTextView)
        var albumCardView: CardView = itemView.findViewById(R.id.albumCardView)
        var editButton: AppCompatImageButton = itemView.findViewById(R.id.editButton)
        var deleteButton: AppCompatImageButton = itemView.findViewById(R.id.deleteButton)
    }

    /**
     * Given the album behind the tapped edit button; the host decides what editing does.
     */
    interface OnEditClickedListener {
        fun onEditClick(newsObject: NewsObject)
    }

    /**
     * Given the album behind the tapped delete button; the host decides how deletion is carried
     * out.
     */
    interface OnDeleteClickedListener {
        fun onDeleteClick(newsObject: NewsObject)
    }
}
