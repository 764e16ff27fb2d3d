/*
 * Shows a postal card either read-only, for an existing post passed as the "post" extra, or as a
 * preview that can be sent. onCreate picks the layout and resolves the current user, then builds
 * the recipient list. A guardian uses their own children; a child profile uses guardian ids loaded
 * through getMeta. Both paths end in handle, which fills the grid, image and text, observes the
 * view model's result and wires the send button. sendCard saves the displayed bitmap, requests an
 * upload role and starts the transfer. uploadTransferListener then calls createCp, whose result
 * the observer in handle turns into a redirect or an error.
 */
package com.teltetia.ui.activity.postalcard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.autofit.et.lib.AutoFitEditText
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.switchmaterial.SwitchMaterial
import com.teltetia.R
import com.teltetia.data.model.Child
import com.teltetia.data.model.NewsImage
import com.teltetia.data.model.Post
import com.teltetia.data.model.User
import com.teltetia.data.model.aws.AwsRole
import com.teltetia.global.Global
import com.teltetia.service.AwsUploadingSystem
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.MainActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.events.model.Meta
import com.teltetia.ui.activity.events.model.MetaScopeDTO
import com.teltetia.ui.adapter.GridAdapter
import com.teltetia.util.UtilRedirectNewsfeed
import com.squareup.picasso.Picasso

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import net.steamcrafted.loadtoast.LoadToast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PreviewPostalCardActivity : BaseActivity() {
    /**
     * Attachment id returned by the upload-role request; it stays -1 until sendCard's callback
     * sets it, and it is the id later given to createCp.
     */
    var currentMediaAttachmentId = -1
    var recyclerView : RecyclerView? = null
    var mainImage : ImageView? = null
    var title : TextView? = null
    var size : TextView? = null
    var switch1 : SwitchMaterial? = null
    var current : User? = null
    var adapter: GridAdapter? = null
    var photoUrlList : ArrayList<String>? = null
    var sendCardButton: RelativeLayout? = null
    var grid: GridView? = null
    var edittext : AutoFitEditText? = null
    var fade : ImageView? = null
    /**
     * Its postalCardCreated value drives the redirect or error handling registered in handle.
     */
    var viewModel: PostalCardViewModel = PostalCardViewModel("")
    /**
     * Recipient list built only on the child-profile path; each getMeta callback clears it before
     * refilling it.
     */
    var sharings : ArrayList<Child> = ArrayList()
    /**
     * Assigned only in sendCard, and read by handleError. handleError's callers (a false create
     * result and a transfer error) both come after a send has started.
     */
    lateinit var lt : LoadToast

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_postal_card)
        // The extras are required, and the !! throws if the activity is started without any.
        val bundle: Bundle = intent.extras!!
        // The second setContentView replaces the first, so every findViewById below resolves
        // against the read-only layout whenever a post is present.
        if (bundle.get("post") != null) {
            setContentView(R.layout.activity_show_postal_card)
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        switch1 = findViewById(R.id.switch1)
        mainImage = findViewById(R.id.mainImage)
        sendCardButton = findViewById(R.id.sendCardButton)
        grid = findViewById(R.id.grid)
        fade = findViewById(R.id.fade)
        // A failure reading the account is swallowed and leaves current null. Then neither profile
        // branch below runs, handle is never called, and the grid, text and send button stay
        // unconfigured.
        try {
            current = Global.getInstance().userManager.currentAccount.user
        } catch (ignored: Throwable) {
        }

        // For guardians, handle runs at once with their children; if children is null, handle is
        // not called.
        if (current?.profile == com.teltetia.ui.activity.cgu.Role.GUARDIAN) {
            if (current?.children != null) {
                val children: ArrayList<Child> = current!!.children
                this.handle(children, bundle)
            }
        }
        // For child profiles, the privacy switch is hidden and recipients come asynchronously from
        // the guardian ids in the global scope.
        if (current?.profile == com.teltetia.ui.activity.cgu.Role.CHILD) {
            switch1!!.visibility = View.GONE
            Global.getInstance().apiClient.getMeta(MetaScopeDTO(emptyList(), emptyList(), emptyList(), Global.getInstance().userManager.currentAccount.userData.user.globalScope.guardianIds)).enqueue(object : Callback<Meta> {
                override fun onResponse(call: Call<Meta>, response: Response<Meta>) {
                    sharings.clear()
                    if (response.isSuccessful && response.body() != null) {
                        val meta = response.body()!!
                        for (user in meta.users) {
                            // The display name is "firstname lastname"; for example, "Ana" and
                            // "Lee" give "Ana Lee".
                            val k = Child(user.id, user.firstname + " " + user.lastname)
                            k.firstname = user.firstname
                            k.lastname = user.lastname
                            sharings.add(k)
                        }
                        handle(sharings, bundle)
                    } else {
                        // Each guardian id becomes a generic entry, and handle runs inside the
                        // loop, so it runs once per id with the list built so far. With no ids,
                        // handle never runs.
                        for (id in Global.getInstance().userManager.currentAccount.userData.user.globalScope.guardianIds) {
                            sharings.add(Child(id, "Mon proche"))
                            handle(sharings, bundle)
                        }
                    }
                }

                // A network failure uses the same generic-entry fallback as an unsuccessful
                // response.
                override fun onFailure(call: Call<Meta>, t: Throwable) {
                    sharings.clear()
                    for (id in Global.getInstance().userManager.currentAccount.userData.user.globalScope.guardianIds) {
                        sharings.add(Child(id, "Mon proche"))
                        handle(sharings, bundle)
                    }
                }
            })
        }
    }

    /**
     * Configures the whole screen for one recipient list. Each call creates a new adapter and
     * registers a new observer and a new click listener.
     */
    fun handle(sharings : ArrayList<Child>, b: Bundle) {

        // The switch label tracks its state, and isChecked is later passed to createCp.
        switch1!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                switch1!!.text = resources.getString(R.string.cpnoprivacy)
            } else {
                switch1!!.text = resources.getString(R.string.cpprivacy)
            }
        }
        current = Global.getInstance().userManager.currentAccount.user
        photoUrlList = ArrayList()
        title = findViewById(R.id.timeField)
        // The adapter's selected collection is what sendCard checks and what createCp receives as
        // recipients.
        adapter = GridAdapter(this, sharings)
        if (grid != null) {
            grid!!.adapter = adapter
            // Preselection uses currentChild when it exists. Otherwise it uses the entry at
            // currentChildPos in sharings, and getOrNull makes an out-of-range position select
            // nothing.
            if (current != null) {
                if (currentChild != null) {
                    adapter!!.addSelected(currentChild!!.id)
                } else {
                    sharings.getOrNull(current!!.currentChildPos)?.let { adapter!!.addSelected(it.id.toString()) }
                }
            }
            // The grid is shown only when there is more than one recipient to choose from.
            if (sharings.size > 1) {
                grid!!.visibility = View.VISIBLE
            } else {
                grid!!.visibility = View.GONE
            }
        }
        edittext = findViewById(R.id.edittext)
        // The text is never editable in either mode; it comes only from the bundle.
        edittext!!.setCursorVisible(false)
        edittext!!.isLongClickable = false
        edittext!!.isClickable = false
        edittext!!.isFocusable = false
        edittext!!.isSelected = false
        edittext!!.keyListener = null
        // Read-only mode hides the grid and the send button, shows the post's first image and
        // text, and uses sharingsStr as the title.
        if (b.get("post") != null) {
            grid!!.visibility = View.GONE
            val item = b.get("post") as Post
            edittext!!.setText(item.content)
            val images = item.images
            if (images != null && images.size > 0) {
                // The px150 version loads without any caching as a thumbnail, while the nc1000
                // version loads into a 500x500 target with a 300 ms crossfade.
                val thumbnail =
                    Glide.with(this).load((images[0] as NewsImage).px150.url).apply(
                        RequestOptions().diskCacheStrategy(
                            DiskCacheStrategy.NONE
                        ).skipMemoryCache(true)
                    )
                Glide.with(this).load((images[0] as NewsImage).nc1000.url).apply(
                    RequestOptions().placeholder(R.drawable.image_load).override(500, 500)
                ).thumbnail(thumbnail)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(mainImage!!)
            }
            sendCardButton!!.visibility = View.GONE
            title!!.text = item.sharingsStr
        } else {
            // Preview mode reads the text, a drawable resource id and an image path or URL from
            // the extras, and each of them may be absent.
            val text = b.get("text") as String?
            val ressources = b.get("ressources") as Int?
            val images = b.get("images") as String?
            if (adapter!!.count < 2 && title != null) {
                title!!.text = resources.getString(R.string.post_card_edit_btn)
            }
            if (ressources != null) {
                Glide.with(this).load(ressources).apply(
                    RequestOptions().skipMemoryCache(true).diskCacheStrategy(
                        DiskCacheStrategy.NONE
                    ).override(600, 600).centerCrop().placeholder(R.drawable.image_load)
                ).into(mainImage!!)
            }
            if (images != null) {
                // Any string containing "http" is loaded by Picasso as a URL, and anything else is
                // treated as a local file path and loaded by Glide.
                if (images.contains("http")) {
                    Picasso.get().load(images).fit().centerCrop().into(mainImage)
                } else {
                    Glide.with(this).load(File(images)).apply(
                        RequestOptions().skipMemoryCache(true).diskCacheStrategy(
                            DiskCacheStrategy.NONE
                        ).override(600, 600).centerCrop().placeholder(R.drawable.image_load)
                    ).into(mainImage!!)
                }
            }
            edittext!!.setText(text)
        }

        // On a true result, the dimming overlay fades out after 1000 ms and navigation follows at
        // 1500 ms: guardians go to POSTAL_CARD and everyone else to NEWS.
        viewModel.postalCardCreated.observe(this, androidx.lifecycle.Observer { result ->
            if (result) {
                Handler().postDelayed({     //1 secondes plus tard
                    if (fade != null) {
                        fade!!.animate().setDuration(400).alpha(0f).start()
                    }
                }, 1000)
                Handler().postDelayed({
                    // This method will be executed once the timer is over
                    if (current != null && current!!.profile == Role.GUARDIAN) {
                        UtilRedirectNewsfeed.goToMainActivity(this, MainActivity.MenuSection.POSTAL_CARD)
                    } else {
                        UtilRedirectNewsfeed.goToMainActivity(this, MainActivity.MenuSection.NEWS)
                    }
                }, 1500)
            } else {
                handleError()
            }
        })

        sendCardButton?.let {
            it.setOnClickListener {
                sendCard()
            }
        }
    }

    /**
     * Shows the failure toast and marks the load toast as failed. After one second it fades the
     * overlay, but only if it is still visible.
     */
    private fun handleError() {
        Toast.makeText(this, "L'envoi n'a pas fonctionné. Merci de ré-essayer", Toast.LENGTH_LONG).show()
        lt.error()

        Handler().postDelayed({     //1 secondes plus tard
            fade?.let {
                if (it.alpha > 0f) {
                    it.animate().setDuration(400).alpha(0f).start()
                }
            }

        }, 1000)
    }

    /**
     * Reads the stored position from preferences whose file name and key are both "child" plus the
     * user id, defaulting to 0, and writes it into current.currentChildPos as a side effect. It
     * returns the child at that position when the user is a guardian with children and the index
     * is in range, otherwise the first child, otherwise null. For example, a stored 3 with two
     * children returns children[0].
     */
    private val currentChild: Child?
        get() {
            if (current != null) {
                val sharedPref = getSharedPreferences("child" + current!!.id, Context.MODE_PRIVATE)
                if (sharedPref != null) {
                    val position = sharedPref.getInt("child" + current!!.id, 0)
                    current!!.currentChildPos = position
                }
            }

            if (current != null && current!!.isGuardianAndHasChildren && current!!.getChildren() != null && current!!.getChildren().size > current!!.currentChildPos) {
                return current!!.children!![current!!.currentChildPos]
            }
            if (current != null && current!!.children != null && current!!.children!!.size > 0) {
                return current!!.children!![0]
            }
            return null
        }

    private fun sendCard() {
        // Sending needs at least one selected recipient.
        if (adapter!!.selected.size <= 0) {
            Toast.makeText(
                this,
                "Vous devez choisir au moins un destinataire",
                Toast.LENGTH_LONG
            ).show()
        } else {
            // Each send creates a fresh LoadToast, offset 100 downward, and dims the overlay to
            // 0.7 while the upload runs.
            lt = LoadToast(this)
            lt.setText(resources.getString(R.string.sending))
            lt.setTranslationY(100)
            lt.show()
            fade!!.animate().setDuration(400).alpha(0.7f).start()
            val mainImage = mainImage!!
            // The image sent is the bitmap currently displayed, so any resizing or cropping
            // applied at load time is part of the upload.
            val bmp: Bitmap = (mainImage.drawable as BitmapDrawable).bitmap
            // Exceptions thrown while writing, compressing or starting the request are caught and
            // ignored here.
            try {
                val newFile = createFileFromBitmap(bmp)
                val FilesToUpload = ArrayList<File>()
                FilesToUpload.add(newFile)
                val Compressed = AwsUploadingSystem.CompressSystem(FilesToUpload)

                // The listener is set on the shared AwsUploadingSystem before the request, so
                // transfers started by Upload report to uploadTransferListener.
                AwsUploadingSystem.listener = uploadTransferListener
                AwsUploadingSystem(Compressed, object : Callback<AwsRole> {
                    override fun onResponse(call: Call<AwsRole>, response: Response<AwsRole>) {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                val awsResponse = response.body()!!
                                // The id is stored before the upload starts, so the listener can
                                // pass it to createCp when the transfers finish.
                                currentMediaAttachmentId = awsResponse.mediaAttachment.id
                                // Only the first compressed file is uploaded; the list built above
                                // holds a single file.
                                AwsUploadingSystem.Upload(awsResponse, Compressed[0], baseContext)
                            }
                        } else {
                            // An unsuccessful role response only shows a toast and logs; the
                            // overlay and the load toast are left as they are.
                            Toast.makeText(this@PreviewPostalCardActivity,getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show()
                            Log.e("UploadFailure" ,"UploadFailure")
                        }
                    }

                    override fun onFailure(call: Call<AwsRole>, t: Throwable) {
                        Log.e("UploadFailure" ,"UploadFailure")
                        Toast.makeText(this@PreviewPostalCardActivity,getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show()
                    }
                })

            } catch (ignored: Exception) {

            }
        }
    }

    /**
     * Writes a JPEG at quality 90 to the fixed name seconds.jpg in a packageName folder under the
     * app's external files directory, so each send overwrites the previous file. Write errors are
     * printed and the file is returned anyway.
     */
    private fun createFileFromBitmap(thebitmap: Bitmap): File {
        val directory = File(
            getExternalFilesDir(null).toString() + "/" + packageName + "/"
        )
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val file =
            File(getExternalFilesDir(null).toString() + "/" + packageName + "/seconds.jpg")
        try {
            val fOut: OutputStream = FileOutputStream(file)
            thebitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut)
            fOut.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return file
    }

    companion object {
        const val CHILD_SELECTED_KEY = "child"
    }


    /**
     * Tracks completion through the shared UploadStart and UploadSucceded collections in
     * AwsUploadingSystem.
     */
    private val uploadTransferListener =  object: TransferListener {
        override fun onStateChanged(id: Int, state: TransferState) {
            Log.e("transfertstate " + id.toString(), id.toString() + "state : " + state.name)
            // Only a COMPLETED state records the id, but the count check runs on every state
            // change.
            if (state === TransferState.COMPLETED) {
                AwsUploadingSystem.UploadSucceded.add(id)
            }
            Log.e("RESTANT :", "${AwsUploadingSystem.UploadSucceded.size} / ${AwsUploadingSystem.UploadStart.size}")
            // When the counts match, for example 1 of 1, the upload is closed and the card is
            // created with the attachment id, text, privacy switch and selected recipients. The
            // result then arrives through postalCardCreated.
            if (AwsUploadingSystem.UploadSucceded.size == AwsUploadingSystem.UploadStart.size) {
                AwsUploadingSystem.uploadCompleted()
                viewModel.createCp(currentMediaAttachmentId, edittext!!.text.toString(), switch1!!.isChecked, adapter!!.selected)
            }
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            Log.e("transfert" + id.toString(), id.toString() + "voila : " + bytesCurrent + " on / " + bytesTotal)
        }

        // handleError shows a toast and animates views, so it is posted to the UI thread.
        override fun onError(id: Int, exception: Exception) {
            Log.e("error" + id.toString(), id.toString() + "error : ")
            runOnUiThread { handleError() }
        }
    }
}
