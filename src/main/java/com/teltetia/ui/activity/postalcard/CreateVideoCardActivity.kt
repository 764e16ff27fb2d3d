/*
 * Records a short video card with the camera, previews it, and then either hands the file back to
 * the caller or uploads it and creates a postal card for the chosen recipients. onCreate loads the
 * current user and fills sharings: a guardian gets their children, and a child gets a guardian
 * list fetched with getMeta. It then calls handle(), which wires the filter panels, recipient
 * grid, send button and camera. The record button moves through countdown, recording and preview
 * states, tracked by isRecording and isVideoPlaying, and onVideoTaken stores the file and calls
 * playVideo. Sending compresses the video, requests an upload role and uploads through
 * AwsUploadingSystem; uploadTransferListener calls viewModel.createCp once the started uploads
 * have completed, and the postalCardCreated observer then closes the screen or runs handleError.
 */
package com.teltetia.ui.activity.postalcard

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teltetia.R
import com.teltetia.data.model.Child
import com.teltetia.data.model.User
import com.teltetia.data.model.aws.AwsRole
import com.teltetia.global.Global
import com.teltetia.service.AwsUploadingSystem
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.events.model.Meta
import com.teltetia.ui.activity.events.model.MetaScopeDTO
import com.teltetia.ui.activity.relative.RelativeFragment
import com.teltetia.ui.adapter.FilterAdapter
import com.teltetia.ui.adapter.FrameFilterAdapter
import com.teltetia.ui.adapter.GridAdapter
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.filter.Filters
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Date

import net.steamcrafted.loadtoast.LoadToast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateVideoCardActivity : AppCompatActivity() {
    var current: User? = null
    var timer: CountDownTimer? = null
    var realtimer: CountDownTimer? = null
    var start: TextView? = null
    var send: TextView? = null
    var camera: CameraView? = null
    var bottom: RelativeLayout? = null
    var cam: ImageView? = null
    var play: ImageView? = null
    var filters: ImageView? = null
    var swich: ImageView? = null
    var grud: GridView? = null
    var filters2: ImageView? = null
    var frame: ImageView? = null
    var filter = false
    var filter2 = false
    var front = false
    var isVideoPlaying = false
    var isRecording = false
    var viewModel: PostalCardViewModel = PostalCardViewModel("")

    var sliding_layout: SlidingUpPanelLayout? = null
    var adapter: FilterAdapter? = null
    var gridadapter: GridAdapter? = null

    var frameFilterAdapter: FrameFilterAdapter? = null
    var timertext: TextView? = null
    var playlist: RelativeLayout? = null
    lateinit var switch1: Switch
    var recycler: RecyclerView? = null
    var isPro = false
    var fade: ImageView? = null
    var lt: LoadToast? = null
    var record: File? = null
    var videoView: VideoView? = null
    var mp: MediaController? = null
    var background: RelativeLayout? = null
    var sharings = ArrayList<Child>()
    /**
     * Maximum recording length in milliseconds, which is 40 seconds here. onResume sets it to
     * 180000 (3 minutes) in PRO mode or back to 40000. It feeds both camera.videoMaxDuration and
     * the on-screen realtimer.
     */
    var timerDuration = 40000


    /**
     * Stays -1 until the upload role response supplies the media attachment id. It is passed to
     * createCp when the uploads finish.
     */
    var currentMediaAttachmentId = -1

    /**
     * Registered as AwsUploadingSystem.listener in sendVideoCard, so it receives state changes for
     * every transfer started by that upload.
     */
    var uploadTransferListener: TransferListener = object : TransferListener {
        override fun onStateChanged(id: Int, state: TransferState) {


            Log.e("transfertstate " + id, id.toString() + "state : " + state.name)

            // Only COMPLETED transfers are counted. Other states, such as in-progress ones, are
            // just logged.
            if (state === TransferState.COMPLETED) {

                AwsUploadingSystem.UploadSucceded.add(id)
            }

            Log.e("RESTANT:", AwsUploadingSystem.UploadSucceded.size.toString() + " / " + AwsUploadingSystem.UploadStart.size)
            // Creation is triggered when the number of completed ids matches the number of started
            // uploads. For example, one compressed video gives UploadStart a size of 1, so the
            // first COMPLETED event makes 1 == 1.
            if (AwsUploadingSystem.UploadSucceded.size == AwsUploadingSystem.UploadStart.size) {
                // Handle a completed upload.
                AwsUploadingSystem.uploadCompleted()
                // Sends the privacy flag from switch1 and the recipients ticked in the grid.
                // gridadapter is created in initAdapters, which must have run by then.
                viewModel.createCp(currentMediaAttachmentId, "Video", publicb, gridadapter!!.selected)
            }
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            Log.e("transfert" + id, id.toString() + "voila : " + bytesCurrent + " on / " + bytesTotal)
        }

        // A failed transfer is logged and reported to the user, and the loading toast is stopped.
        override fun onError(id: Int, ex: Exception) {
            Log.e("error" + id, id.toString() + "error : ")
            handleError()
        }
    }


    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        setContentView(R.layout.activity_video)
        grud = findViewById(R.id.grud)

        current = Global.getInstance().userManager.currentAccount.user
        swich = findViewById(R.id.swich)
        switch1 = findViewById(R.id.switch1)

        camera = findViewById(R.id.cam)
        // Sets the initial limit to 40000 ms. onResume overwrites it according to PRO mode before
        // the camera opens.
        camera!!.videoMaxDuration = timerDuration
        bottom = findViewById(R.id.bottom)
        start = findViewById(R.id.start)
        filters = findViewById(R.id.filters)
        filters2 = findViewById(R.id.filters2)
        fade = findViewById(R.id.fade)
        sliding_layout = findViewById(R.id.sliding_layout)
        // With touch disabled, the panel moves only from code: sendVideoCard expands it and the
        // cam button's preview branch collapses it.
        sliding_layout!!.setTouchEnabled(false)
        play = findViewById(R.id.play)
        cam = findViewById(R.id.record)
        background = findViewById(R.id.background)
        play!!.visibility = View.INVISIBLE
        recycler = findViewById(R.id.recycler)
        recycler = findViewById(R.id.recycler)
        timertext = findViewById(R.id.timer)
        send = findViewById(R.id.send)
        // A guardian with children gets sharings straight away and calls handle(). A child hides
        // the privacy switch and calls handle() only after the guardian lookup answers. For any
        // other profile, handle() is not reached from here.
        if (current?.getProfile() === Role.GUARDIAN && current?.getChildren() != null) {
            sharings = current?.getChildren() ?: arrayListOf()
            handle()
        } else if (current?.getProfile() === Role.CHILD ) {
            switch1.visibility = View.GONE
            // The meta request is scoped only by the account's guardian ids, and the other three
            // scope lists are empty.
            Global.getInstance().apiClient.getMeta(MetaScopeDTO(emptyList(),emptyList(),emptyList(),Global.getInstance().userManager.currentAccount.userData.user.globalScope.guardianIds)).enqueue(object : Callback<Meta> {
            override fun onResponse(call: Call<Meta>, response: Response<Meta>) {
                // sharings is cleared first, so whichever branch follows fills it from scratch.
                sharings.clear()
                if (response.isSuccessful && response.body() != null) {
                    val meta: Meta = response.body()!!
                    for (u in meta.users) {
                        // Each returned user becomes a Child whose display name is the first name
                        // and last name joined by a space.
                        val user = Child(u.id, u.firstname + " " + u.lastname)
                        user.firstname = u.firstname
                        user.lastname = u.lastname
                        sharings.add(user)
                    }
                    handle()
                } else {
                    // On an unsuccessful or empty response, each guardian id becomes a Child with
                    // a fixed label instead of a real name.
                    for (id in Global.getInstance().userManager.currentAccount.userData.user.globalScope.guardianIds)
                    {
                        sharings.add(Child(id, "Mon proche"))
                        handle()
                    }
                }
            }

            // A network failure falls back the same way as an unsuccessful response, building one
            // placeholder Child per guardian id.
            override fun onFailure(call: Call<Meta>, t: Throwable) {
                sharings.clear()
                for (id in Global.getInstance().userManager.currentAccount.userData.user.globalScope.guardianIds)
                {
                    sharings.add(Child(id, "Mon proche"))
                    handle()
                }
            }
        })
        }
    }

    /**
     * The public flag for the card. It is false by default and is changed only by the switch1
     * listener, which children never see because the switch is GONE for them.
     */
    var publicb = false

    /**
     * Sets up the editing screen once sharings is known: labels, filter panels, recipient grid,
     * send handling, output file and camera callbacks.
     */
    private fun handle() {
        // With more than one possible recipient, the button reads "next", so the first press opens
        // the recipient panel. For example, two guardians give "next", while one or none gives
        // "send".
        if (current != null && sharings != null && sharings.size > 1 ) {
            send!!.text = resources.getString(R.string.next)
        } else {
            send!!.text = resources.getString(R.string.send)
        }

        timertext!!.visibility = View.INVISIBLE
        send!!.visibility = View.INVISIBLE
        playlist = findViewById(R.id.playit)
        adapter = FilterAdapter(this, ArrayList(), camera)
        frameFilterAdapter = FrameFilterAdapter(this, ArrayList(), camera)
        recycler!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler!!.adapter = adapter
        initAdapters()
        videoView = findViewById(R.id.videoView)
        mp = MediaController(this)
        videoView!!.setMediaController(mp)
        // In PRO mode the recorded file's URI is returned with result code 721 and the screen
        // closes without uploading. Otherwise the card is sent.
        send!!.setOnClickListener {
            if (isPro) {
                val result = Intent()
                result.putExtra("video", Uri.fromFile(record).toString())
                setResult(721, result)
                finish()
            } else {
                sendVideoCard()
            }
        }
        findViewById<ImageView>(R.id.back).setOnClickListener { onBackPressed() }
        // The two filter buttons share one recycler by swapping its adapter. Opening one resets
        // the other's tint and flag, so at most one panel is open at a time.
        filters2!!.setOnClickListener {
            filters!!.setColorFilter(resources.getColor(R.color.transparent))
            filter = false
            if (!filter2) {
                recycler!!.adapter = frameFilterAdapter
                recycler!!.visibility = View.VISIBLE
                filter2 = true
                YoYo.with(Techniques.SlideInUp).duration(300).repeat(0).playOn(recycler)
                filters2!!.setColorFilter(resources.getColor(R.color.primary))
            } else {
                filters2!!.setColorFilter(resources.getColor(R.color.transparent))
                filter2 = false
                recycler!!.visibility = View.INVISIBLE
            }
        }
        filters!!.setOnClickListener {
            filters2!!.setColorFilter(resources.getColor(R.color.transparent))
            filter2 = false
            if (!filter) {
                filter = true
                recycler!!.adapter = adapter
                recycler!!.visibility = View.VISIBLE
                YoYo.with(Techniques.SlideInUp).duration(300).repeat(0).playOn(recycler)
                filters!!.setColorFilter(resources.getColor(R.color.primary))
            } else {
                filters!!.setColorFilter(resources.getColor(R.color.transparent))
                filter = false
                recycler!!.visibility = View.INVISIBLE
            }
        }
        // Checked means the card is public. The label shows the matching privacy text.
        switch1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                switch1.text = getString(R.string.cpnoprivacy)
                publicb = true
            } else {
                switch1.text = getString(R.string.cpprivacy)
                publicb = false
            }
        }
        cam!!.visibility = View.VISIBLE
        cameraAction()
        cameraListener()
        // PRO mode is detected from the "PRO" string extra. PRO output goes under the external
        // files dir in a packageName subfolder named by the current time; otherwise a temp file is
        // used. onVideoTaken later replaces record with the file the camera actually wrote.
        try {
            val intent = intent
            if (intent != null) if ("PRO" == intent.getStringExtra("PRO")) isPro = true
            val fi: File
            if (isPro) {
                val folder = File(getExternalFilesDir(null).toString() + "/" + packageName + "/")
                if (!folder.exists()) folder.mkdirs()
                fi = File(getExternalFilesDir(null).toString() + "/" + packageName + "/" + Date().time + ".avi")
            } else {
                fi = File.createTempFile("" + Date().time, ".avi")
            }
            record = fi
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Switching the lens resets the filter to NONE, closes the camera, flips the facing and
        // reopens it. front tracks which side is active.
        swich!!.setOnClickListener {
            if (front) {
                camera!!.setFilter(Filters.NONE.newInstance())
                front = false
                camera!!.close()
                camera!!.facing = Facing.BACK
                camera!!.open()
            } else {
                camera!!.setFilter(Filters.NONE.newInstance())
                front = true
                camera!!.close()
                camera!!.facing = Facing.FRONT
                camera!!.open()
            }
        }
        // A picture snapshot is requested in PICTURE mode before the camera is put into VIDEO
        // mode, which takeVideoSnapshot in cameraAction relies on. The picture result is only
        // logged by cameraListener.
        camera!!.mode = Mode.PICTURE
        camera!!.takePictureSnapshot()
        camera!!.mode = Mode.VIDEO


        // On success, the dim overlay fades out after 1 s, then RelativeFragment.refresh is set
        // and the activity finishes at 1.5 s. A false or null result goes through handleError.
        viewModel.postalCardCreated.observe(this, { isCreated ->
            run {
                if (isCreated == true) {

                    Handler().postDelayed({
                        if (fade != null) fade!!.animate().setDuration(400).alpha(0F).start()
                    }, 1000)

                    Handler().postDelayed({
                        RelativeFragment.refresh = true
                        finish()
                    }, 1500)
                } else {
                    handleError()

                }
            }
        })

    }

    /**
     * Shows the failure toast, marks the loading toast as failed if one was shown, and after 1 s
     * fades out the overlay that sendVideoCard dims to 0.7.
     */
    private fun handleError() {
        Toast.makeText(this, "L'envoi n'a pas fonctionné. Merci de ré-essayer", Toast.LENGTH_LONG).show()
        if (lt != null) {
            lt!!.error()
        }
        Handler().postDelayed({
            if(fade!=null) {
                if (fade!!.alpha > 0) {
                    fade?.animate()?.setDuration(400)?.alpha(0F)?.start()
                }
            }
        }, 1000)
    }

    /**
     * Fills the colour filter list with nine camera filters. The frame list gets a plain empty
     * View first, then four inflated frame_filter views, each with its own drawable.
     */
    private fun initAdapters() {
        adapter!!.add(Filters.NONE.newInstance())
        adapter!!.add(Filters.CONTRAST.newInstance())
        adapter!!.add(Filters.FILL_LIGHT.newInstance())
        adapter!!.add(Filters.TEMPERATURE.newInstance())
        adapter!!.add(Filters.CROSS_PROCESS.newInstance())
        adapter!!.add(Filters.LOMOISH.newInstance())
        adapter!!.add(Filters.BLACK_AND_WHITE.newInstance())
        adapter!!.add(Filters.SEPIA.newInstance())
        adapter!!.add(Filters.TINT.newInstance())
        adapter!!.notifyDataSetChanged()
        frameFilterAdapter!!.add(View(this))

        val view = LayoutInflater.from(this).inflate(R.layout.frame_filter, null, true)
        val frame = view.findViewById<ImageView>(R.id.image)
        frame.setImageDrawable(resources.getDrawable(R.drawable.f_ane))

        frameFilterAdapter!!.add(view)
        val view2 = LayoutInflater.from(this).inflate(R.layout.frame_filter, null, true)
        val frame2 = view2.findViewById<ImageView>(R.id.image)
        frame2.setImageDrawable(resources.getDrawable(R.drawable.f_ani))
        frameFilterAdapter!!.add(view2)
        val view3 = LayoutInflater.from(this).inflate(R.layout.frame_filter, null, true)
        val frame3 = view3.findViewById<ImageView>(R.id.image)
        frame3.setImageDrawable(resources.getDrawable(R.drawable.f_ne))
        frameFilterAdapter!!.add(view3)
        val view4 = LayoutInflater.from(this).inflate(R.layout.frame_filter, null, true)
        val frame4 = view4.findViewById<ImageView>(R.id.image)
        frame4.setImageDrawable(resources.getDrawable(R.drawable.f_pe))
        frameFilterAdapter!!.add(view4)

        // gridadapter exists only when a user is loaded. Without one, the later gridadapter!!
        // calls in sendVideoCard and the transfer listener have nothing to use.
        if (current != null && sharings != null) {
            gridadapter = GridAdapter(this, sharings)
        }

        if (grud != null && gridadapter != null) {
            grud!!.adapter = gridadapter
            // Reloads current from the user manager before choosing the default selection.
            current = Global.getInstance().userManager.currentAccount.user
            if (current != null) {
                // Preselects the stored current child. If there is none, it uses sharings at
                // currentChildPos, and nothing when that index is not in sharings.
                if (getCurrentChild() != null) {
                    gridadapter!!.addSelected(getCurrentChild()!!.id)
                } else {
                    sharings.getOrNull(current!!.currentChildPos)?.let { gridadapter!!.addSelected(it.id) }
                }
            }
        }

    }

    /**
     * Reads the stored child position into current.currentChildPos as a side effect. It returns
     * the child at that position when the user is a guardian with enough children, otherwise the
     * first child, otherwise null. For example, with 3 children and a stored position of 5,
     * children[0] is returned.
     */
    fun getCurrentChild(): Child? {
        if (current != null) {
            // The preferences file name and the key are both "child" followed by the user id. A
            // missing key yields position 0.
            val pref: SharedPreferences? = getSharedPreferences("child" + current!!.id, MODE_PRIVATE)
            if (pref != null) {
                current?.currentChildPos = pref.getInt("child" + current!!.id, 0)
            }
        }
        if (current != null) {
            if (current?.isGuardianAndHasChildren() == true && current?.getChildren() != null && current?.getChildren()!!.size > current?.currentChildPos!!) {
                return current?.getChildren()!![current?.currentChildPos!!]
            }
        }
        if (current != null) {
            if (current?.getChildren() != null && current?.getChildren()!!.size > 0) {
                return current?.getChildren()!![0]
            }
        }
        return null
    }

    /**
     * Only onVideoTaken changes state; the other callbacks just log.
     */
    private fun cameraListener() {
        camera!!.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                Log.e("PICTUIRE TAKE?", "PICTURE TAKEN")
            }

            override fun onCameraClosed() {
                Log.e("PICTUIRE TAKE?", "PICTURE TAKEN")
            }

            override fun onCameraError(exception: CameraException) {
                Log.e("ERROR", "ERROR")
                Log.e("EROOR", exception.message!!)
            }

            // Puts the record button back in its idle look, stores the camera's output file in
            // record, stops the on-screen countdown and clears isRecording, then shows the
            // preview. realtimer is set by startTiming before the video snapshot starts.
            override fun onVideoTaken(result: VideoResult) {
                swich!!.visibility = View.VISIBLE
                Log.e("STOP RECORDING", "STOP RECORDING")
                record = result.file
                cam!!.setImageDrawable(resources.getDrawable(R.drawable.rec_cam))
                start!!.text = ""
                timertext!!.visibility = View.INVISIBLE
                realtimer!!.cancel()
                YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(cam)
                cam!!.visibility = View.VISIBLE
                isRecording = false
                playVideo(record!!)
                if (swich != null) swich!!.visibility = View.VISIBLE
            }

            override fun onVideoRecordingStart() {
                super.onVideoRecordingStart()
                Log.e("START RECORDING", "STARTRECORDING")
            }

            override fun onVideoRecordingEnd() {
                super.onVideoRecordingEnd()
                Log.e("STOP RECORDING", "STOP RECORDING")
            }

            override fun onOrientationChanged(orientation: Int) {}
        })
    }

    /**
     * The cam button has three states: stop an ongoing recording, leave the preview to record
     * again, or start a new countdown.
     */
    private fun cameraAction() {
        cam!!.setOnClickListener {
                // Stopping leads the camera to deliver onVideoTaken, which finishes the UI switch
                // to preview.
                if (isRecording) {
                    isRecording = false
                    camera!!.stopVideo()
                    timertext!!.visibility = View.INVISIBLE
                } else if (isVideoPlaying) {
                    if (sliding_layout != null) sliding_layout!!.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
                    playlist!!.visibility = View.INVISIBLE
                    isVideoPlaying = false
                    YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(cam)
                    cam!!.setImageDrawable(resources.getDrawable(R.drawable.rec_cam))
                    videoView!!.visibility = View.INVISIBLE
                    camera!!.visibility = View.VISIBLE
                    background!!.visibility = View.VISIBLE
                    send!!.visibility = View.INVISIBLE
                    // The label is worked out again from sharings, as in handle().
                    if (current != null && sharings != null && sharings.size > 1) {
                        send!!.text = resources.getString(R.string.next)
                    } else {
                        send!!.text = resources.getString(R.string.send)
                    }
                } else {
                    // The button is hidden during a 4-second countdown that ticks once per second.
                    cam!!.visibility = View.INVISIBLE
                    // Countdown before the recording starts
                    timer = object : CountDownTimer(4000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // millisUntilFinished is truncated to whole seconds, so 2999 ms shows
                            // 2. A value under 1000 ms gives 0, which calls onFinish directly and
                            // cancels the timer.
                            val ss = millisUntilFinished / 1000
                            if (ss < 1) {
                                timer!!.onFinish()
                                timer!!.cancel()
                            } else {
                                start!!.text = "" + ss
                                YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(start)
                            }
                        }

                        // Recording starts here: the lens switch is hidden, the button becomes a
                        // stop button, and the on-screen countdown starts before the snapshot.
                        // isRecording is set only if takeVideoSnapshot returns without an
                        // IOException.
                        override fun onFinish() {
                            if (swich != null && swich!!.visibility == View.VISIBLE) swich!!.visibility = View.INVISIBLE
                            cam!!.visibility = View.VISIBLE
                            YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(cam)
                            startTiming()
                            cam!!.setImageDrawable(resources.getDrawable(R.drawable.stop_cam))
                            try {
                                // This local record is a separate temp file from the field of the
                                // same name. The field is set from result.file in onVideoTaken.
                                val record = File.createTempFile("" + Date().time, ".avi")
                                camera!!.takeVideoSnapshot(record)
                                isRecording = true
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }.start()
                }

        }
    }

    /**
     * Works in two steps driven by the button label. "next" opens the recipient panel and relabels
     * the button; "send" uploads, but only when at least one recipient is selected.
     */
    private fun sendVideoCard() {
        // The label compared here is set by handle(), cameraAction and the else branch below.
        if (send!!.text == resources.getString(R.string.send)) {
            if (gridadapter!!.getSelected().size > 0 ) {
                lt = LoadToast(this)
                lt!!.setText(resources.getString(R.string.sending))
                lt!!.show()
                // Dims the screen to 0.7 alpha while sending. It is cleared by handleError or by
                // the success observer.
                fade!!.animate().setDuration(400).alpha(0.70f).start()

                    try {
                        var videos=ArrayList<File>()
                        videos.add(record!!)
                        // The single recorded file is compressed, and the listener is registered
                        // before the upload role is requested.
                        var compressFiles=AwsUploadingSystem.CompressSystem(videos)
                        AwsUploadingSystem.listener = uploadTransferListener
                        AwsUploadingSystem(compressFiles,object : retrofit2.Callback<AwsRole> {
                            override fun onResponse(call: Call<AwsRole>, response: Response<AwsRole>) {
                                if (response.isSuccessful) {
                                    if (response.body() != null) {
                                        val manyrole = response.body()!!
                                        // The attachment id is stored before the upload starts, so
                                        // the transfer listener can pass it to createCp.
                                        currentMediaAttachmentId = manyrole.mediaAttachment.id
                                        // Only the first compressed file is uploaded, using the
                                        // credentials and target from the role response.
                                        AwsUploadingSystem.Upload(manyrole, compressFiles[0], baseContext)
                                    }
                                } else {
                                    Log.e("UploadFailure" , "UploadFailure")
                                    Toast.makeText(this@CreateVideoCardActivity,getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show()
                                }                                }

                            override fun onFailure(call: Call<AwsRole>, t: Throwable) {
                                Log.e("UploadFailure" , "UploadFailure")
                                Toast.makeText(this@CreateVideoCardActivity,getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show()
                            }

                        })
                    } catch (e: Exception) {
                    }
                    fade!!.animate().setDuration(400).alpha(0.70f).start()
               } else {
                Toast.makeText(applicationContext, "Vous devez choisir au moins un destinataire", Toast.LENGTH_LONG).show()
            }
        } else {
            // Opening the panel shows the recipient grid. The relabel means the next press takes
            // the sending branch.
            sliding_layout!!.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            send!!.text = resources.getString(R.string.send)
        }
    }

    /**
     * Displays the remaining seconds with a ":00" suffix. It writes "40:00" first, then the first
     * tick derives the value from timerDuration. For example, 39999 ms left gives 39 + 1, shown as
     * "40:00", and 5500 ms gives "6:00".
     */
    fun startTiming() {
        timertext!!.text = "40:00"
        YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(timertext)
        timertext!!.visibility = View.VISIBLE
        realtimer = object : CountDownTimer(timerDuration.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val ss = millisUntilFinished / 1000
                timertext!!.text = "" + (ss + 1) + ":00"
            }

            override fun onFinish() {
                timertext!!.visibility = View.INVISIBLE
            }
        }.start()
    }

    /**
     * Switches to preview. isVideoPlaying makes the next cam press return to the camera. Playback
     * starts and is paused after 300 ms so a frame shows. The playlist overlay restarts playback
     * and reappears when the video completes. The media controller is hidden after 100 ms.
     */
    fun playVideo(recorded: File) {
        send!!.visibility = View.VISIBLE
        recycler!!.visibility = View.INVISIBLE
        filters!!.setColorFilter(resources.getColor(R.color.transparent))
        isVideoPlaying = true
        YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(send)
        cam!!.setImageDrawable(resources.getDrawable(R.drawable.close_cam))
        YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(cam)
        videoView!!.visibility = View.VISIBLE
        camera!!.visibility = View.INVISIBLE
        videoView!!.setVideoPath(recorded.path)
        videoView!!.setOnCompletionListener { playlist!!.visibility = View.VISIBLE }
        videoView!!.start()
        Handler().postDelayed({ videoView!!.pause() }, 300)
        playlist!!.visibility = View.VISIBLE
        YoYo.with(Techniques.FadeIn).duration(300).repeat(0).playOn(playlist)
        playlist!!.setOnClickListener {
            videoView!!.start()
            videoView!!.visibility = View.VISIBLE
            camera!!.visibility = View.INVISIBLE
            playlist!!.visibility = View.INVISIBLE
        }
        Handler().postDelayed({ mp!!.hide() }, 100)
    }

    /**
     * Re-reads PRO mode, forces the back lens, applies 180000 ms for PRO or 40000 ms otherwise,
     * and opens the camera. onPause closes it and onDestroy releases it.
     */
    override fun onResume() {
        super.onResume()
        val intent = intent
        if (intent != null) if ("PRO" == intent.getStringExtra("PRO")) isPro = true
        if (isPro) {
            camera!!.facing = Facing.BACK
            timerDuration = 180000
            camera!!.videoMaxDuration = timerDuration
            timertext!!.text = "180:00"
        } else {
            camera!!.facing = Facing.BACK
            timerDuration = 40000

            camera!!.videoMaxDuration = timerDuration
            timertext!!.text = "40:00"
        }
        camera!!.open()
    }

    override fun onPause() {
        super.onPause()
        camera!!.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        camera!!.destroy()
    }


    fun proGesture() {
    }

}
