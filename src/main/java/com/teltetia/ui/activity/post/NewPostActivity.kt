/*
 * Lets the user compose a new news feed entry or edit an existing one, in one of four forms: a
 * text post with pictures, a photo album, a single document or video, or a poll. The result is
 * submitted through NewPostViewModel. At startup the screen reads a NewsObject as JSON from
 * default shared preferences under "newsObject"; if that object has an id, the screen runs in edit
 * mode, fills its fields from it and inflates the edit menu. Picked or captured media is copied to
 * temp files, and their absolute paths go into viewModel.documentPath, the same list
 * PreviewAdapter shows, so each change to that list is followed by an adapter notification.
 * viewModel.currentPostType decides which layout is shown and which validation and submit path
 * runs, while the view model's progress, success and delete LiveData close the screen or restore
 * it.
 */
package com.teltetia.ui.activity.post

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.utils.MDUtil
import com.amazonaws.util.IOUtils
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.teltetia.R
import com.teltetia.databinding.ActivityNewPostBinding
import com.teltetia.global.Global
import com.teltetia.service.PushNotificationsService
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.newsfeed.NewsFeedFragment
import com.teltetia.ui.activity.newsfeed.adapter.holder.DefaultHolder
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.newsfeed.model.ReferenceType
import com.teltetia.ui.activity.sharings.SharingActivity
import com.teltetia.util.FileUtil
import com.teltetia.util.PermissionUtil
import com.teltetia.util.SimpleItemTouchHelperCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NewPostActivity : BaseActivity() {

	private lateinit var binding: ActivityNewPostBinding
	lateinit var viewModel: NewPostViewModel
	/**
	 * Built only in deletePostWindow; the deletePostSuccess observer dismisses it, so that
	 * observer relies on the dialog having been built first.
	 */
	private lateinit var deleteDialog: AlertDialog
	/**
	 * Held from onCreateOptionsMenu so the submit item can be hidden while an upload runs and
	 * shown again on success or failure.
	 */
	var menu: Menu? = null

	/**
	 * FileProvider content URI passed to the camera as EXTRA_OUTPUT; takePhotoCallback reads the
	 * picture back from here rather than from the result intent.
	 */
	private var cameraPhotoFilePath: Uri? = null

	/**
	 * Same role as cameraPhotoFilePath, for the video that takeVideoCallback copies.
	 */
	private var cameraVideoFilePath: Uri? = null

	/**
	 * Set when the cover image is tapped and used once by selectFileCallBack for a single pick:
	 * that file goes to index 0 and the flag is reset to false.
	 */
	private var onlyCover = false

	/**
	 * Copies the content behind uri into a temp file named after the document's display name, then
	 * records the copy's absolute path. With onlyCover the path is inserted at index 0, which is
	 * the entry the gallery loads as its cover; otherwise it is appended. A null uri does nothing,
	 * and any exception while resolving, opening or copying is only logged, so no path is added
	 * for that file.
	 */
	private fun handleMedia(uri: Uri?, onlyCover: Boolean) {

		if (uri != null) {
			try {
				val documentFile = DocumentFile.fromSingleUri(Global.getInstance().context, uri)

				val destination: File = FileUtil.getTempFile(displayFileName(documentFile?.name))

				val outputStream = FileOutputStream(destination)

				IOUtils.copy(
					documentFile?.let { Global.getInstance().context.contentResolver.openInputStream(it.uri) },
					outputStream
				)

				if (onlyCover) viewModel.documentPath.add(0, destination.absolutePath) else viewModel.documentPath.add(
					destination.absolutePath
				)
			} catch (ex: Exception) {
				Log.e("Handle Media", "Error")
			}

		}
	}

	/**
	 * Keeps only the last segment after both '/' and '\\', so the temp file name carries no
	 * directory parts; a blank result, "." or ".." gives null. Example: "a/b\\c.jpg" becomes
	 * "b\\c.jpg" after '/' and "c.jpg" after '\\'; "x/.." ends as ".." and gives null.
	 */
	private fun displayFileName(name: String?): String? {
		val base = name?.substringAfterLast('/')?.substringAfterLast('\\')
		return if (base == null || base.isEmpty() || base == "." || base == "..") null else base
	}

	/**
	 * On request code 456 with RESULT_OK, the "path" extra replaces the file at adapter.selected,
	 * in documentPath and in the adapter; a missing extra shows a toast instead.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == 456 && resultCode == Activity.RESULT_OK) {
			data?.getStringExtra("path")?.let {
				Log.e("NOUVEAU PATH", it)
				// In edit mode the old path is looked up among the values of
				// DefaultHolder.mediaattachmentUrl, and the matching key is removed from
				// attachmentIds so the replaced attachment's id is no longer kept. If nothing
				// matches, first() throws NoSuchElementException, the empty catch swallows it, and
				// attachmentIds stays as it was.
				if (viewModel.editingNewsObject != null) {
					try {
						val maps = DefaultHolder.mediaattachmentUrl.filter {
							it.value == viewModel.documentPath[adapter.selected]
						}
						val key = maps.keys.first()
						viewModel.attachmentIds.remove(key.toString())
					} catch (ex: Exception) {
					}
				}
				viewModel.documentPath[adapter.selected] = it
				adapter.modify(adapter.selected, it)
				adapter.notifyItemChanged(adapter.selected)
			} ?: Toast.makeText(this, "Error loading file", Toast.LENGTH_LONG).show()
		}
	}

	/**
	 * Order matters here: the view model must exist before getEditingPost writes into it, the
	 * adapter must exist before initView attaches it, and fillView runs last because it needs the
	 * binding and the observers in place.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewModel = PostViewModelFactory(this).getViewModel()
		getEditingPost()
		// A stored object without an id counts as no post being edited, so the screen falls back
		// to creating a new one.
		if (viewModel.editingNewsObject?.id == null) {
			viewModel.editingNewsObject = null
		}

		adapter = PreviewAdapter(this, viewModel.documentPath, viewModel.attachmentIds, viewModel)

		binding = ActivityNewPostBinding.inflate(layoutInflater)
		val view: View = binding.root

		// Edit mode takes its type from the stored referenceType; a new post starts out shared
		// with everyone.
		if (viewModel.editingNewsObject != null) {
			viewModel.currentPostType.value = viewModel.editingNewsObject!!.referenceType
		} else {
			viewModel.shareWithAll = true
		}

		setContentView(view)
		initActionBar()
		initObservers()
		initView()
		if (viewModel.editingNewsObject != null) {
			fillView()
		}
	}

	/**
	 * Parses the JSON under "newsObject" into viewModel.editingNewsObject with Gson, overwriting
	 * any earlier value; both onCreate and onCreateOptionsMenu call it.
	 */
	private fun getEditingPost() {
		val prefs = PreferenceManager.getDefaultSharedPreferences(this)
		val str = prefs.getString("newsObject", "")
		val gson = Gson()
		viewModel.editingNewsObject = gson.fromJson(str, NewsObject::class.java)
	}

	/**
	 * Fills the edit screen: it asks the view model to load the existing attachments, copies the
	 * content and the sharing targets, hides every option area, then shows the layout for the
	 * stored type. attachments must be non-null here, or the !! throws.
	 */
	private fun fillView() {
		if (viewModel.editingNewsObject?.attachments!!.isNotEmpty())
			viewModel.checkAttachment(viewModel.editingNewsObject?.attachments!!)
		binding.contentEditText.setText(viewModel.editingNewsObject?.reference?.content ?: "")
		viewModel.editingNewsObject?.sharings?.userIds?.let {
			viewModel.childIds = it
		}
		viewModel.editingNewsObject?.sharings?.sectionIds?.let {
			viewModel.sectionIds = it
		}
		viewModel.editingNewsObject?.sharings?.schoolIds?.let {
			viewModel.schoolIds = it
		}
		// Everything is hidden first so that only the sections of the chosen type end up visible.
		wipeOptions()

		// clearButton hides all five attach buttons so the type cannot be switched while editing;
		// each fill method then shows the buttons it needs. A type outside these four falls back
		// to the post layout without hiding the buttons.
		when (viewModel.editingNewsObject?.referenceType) {
			ReferenceType.POST -> {
				clearButton()
				fillPost()
			}

			ReferenceType.GALLERY -> {
				clearButton()
				fillGallery()
			}

			ReferenceType.FOLDER -> {
				clearButton()
				fillFolder()
			}

			ReferenceType.POLL -> {
				clearButton()
				fillPoll()
			}

			else -> fillPost()
		}
	}

	/**
	 * targetMode uses the same encoding that getPermissions produces: 0 guardians only, 1 children
	 * only, 2 both.
	 */
	private fun fillPoll() {
		clearView()
		binding.contentEditText.visibility = View.GONE
		binding.sondage.visibility = View.VISIBLE
		binding.sondageImageButton.visibility = View.VISIBLE
		when (viewModel.editingNewsObject?.reference?.targetMode) {
			0 -> binding.guardianSwitch.isChecked = true
			1 -> binding.childSwitch.isChecked = true
			2 -> {
				binding.childSwitch.isChecked = true
				binding.guardianSwitch.isChecked = true
			}
		}

		//POLL PERMISSION
		val mode = viewModel.editingNewsObject?.reference?.targetMode
		// Example: mode 2 turns both switches on, mode 0 turns on only the guardian switch, and a
		// null mode turns both off; each call also restyles the switch text and icon.
		val permission = (mode == 1 || mode == 2)
		childPollPermissions(permission)

		val mode2 = viewModel.editingNewsObject?.reference?.targetMode
		val permission2 = (mode2 == 0 || mode2 == 2)
		guardiansPollPermissions(permission2)

		// Options 1 and 2 are always filled; options 3 to 5 are shown only when their name is
		// non-empty, and any option past the fifth is ignored.
		if (viewModel.editingNewsObject?.poll != null) {
			binding.titleQuestion.setText(viewModel.editingNewsObject?.poll!!.question)
			for (i in 0 until viewModel.editingNewsObject?.poll!!.optionList.size) {
				val option = viewModel.editingNewsObject?.poll!!.optionList[i]
				if (i == 0) {
					binding.prop1.setText(option.name)
				}
				if (i == 1) {
					binding.prop2.setText(option.name)
				}
				if (i == 2) {
					if (option.name?.isNotEmpty() == true) {
						binding.option3.visibility = View.VISIBLE
						binding.prop3.setText(option.name)
					}
				}
				if (i == 3) {
					if (option.name?.isNotEmpty() == true) {
						binding.option4.visibility = View.VISIBLE
						binding.prop4.setText(option.name)
					}
				}
				if (i == 4) {
					if (option.name?.isNotEmpty() == true) {
						binding.option5.visibility = View.VISIBLE
						binding.prop5.setText(option.name)
					}
				}

			}
		}
	}

	/**
	 * Album layout: the title comes from the stored reference, and the recycler shows the picked
	 * pictures while roundedImageView shows the cover.
	 */
	private fun fillGallery() {
		clearView()
		binding.contentEditText.visibility = View.GONE
		binding.albumLayout.visibility = View.VISIBLE
		binding.albumTitleEditText.setText(viewModel.editingNewsObject?.reference?.title ?: "")
		binding.albumImageButton.visibility = View.VISIBLE
		binding.addImage.visibility = View.VISIBLE
		binding.recyclerView.visibility = View.VISIBLE
	}

	/**
	 * The first attachment's filename chooses the preview icon and the title. The reference title
	 * is used only when there is no attachment or no filename; a non-null reference title then
	 * overwrites the title field in every case.
	 */
	private fun fillFolder() {
		clearView()
		binding.documentImageButton.visibility = View.VISIBLE
		binding.videoImageButton.visibility = View.VISIBLE
		binding.previewDocLayout.visibility = View.VISIBLE
		viewModel.editingNewsObject?.attachments?.getOrNull(0)?.let { att ->
			att.filename?.let { filename ->
				showDocumentLayout(filename, false)
				binding.title.setText(filename)
			}
		} ?: viewModel.editingNewsObject?.reference?.title?.let {
			showDocumentLayout(it, false)
			binding.title.setText(it)
		}
		viewModel.editingNewsObject?.reference?.title?.let {
			binding.title.setText(it)
		}
	}

	/**
	 * Returns the content area to its plain text state with every media and poll area hidden; the
	 * attach buttons are left as they are.
	 */
	private fun clearView() {
		binding.contentEditText.visibility = View.VISIBLE
		binding.sondage.visibility = View.GONE
		binding.removePreviewButton.visibility = View.GONE
		binding.albumLayout.visibility = View.GONE
		binding.previewDocLayout.visibility = View.GONE
		binding.addImage.visibility = View.GONE
		binding.recyclerView.visibility = View.GONE
	}

	private fun clearButton() {
		binding.videoImageButton.visibility = View.GONE
		binding.photoImageButton.visibility = View.GONE
		binding.documentImageButton.visibility = View.GONE;
		binding.albumImageButton.visibility = View.GONE;
		binding.sondageImageButton.visibility = View.GONE;
	}

	/**
	 * Album entry point: sets the toolbar title and leaves only the album button visible.
	 */
	private fun setupForCreateAlbum() {
		binding.toolbar.title = getString(R.string.new_album)
		binding.videoImageButton.visibility = View.GONE
		binding.photoImageButton.visibility = View.GONE
		binding.documentImageButton.visibility = View.GONE;
		binding.albumImageButton.visibility = View.VISIBLE;
		binding.sondageImageButton.visibility = View.GONE;
	}

	/**
	 * Post layout: the picture list plus the add-picture and photo buttons.
	 */
	private fun fillPost() {
		clearView()
		binding.addImage.visibility = View.VISIBLE
		binding.recyclerView.visibility = View.VISIBLE
		binding.photoImageButton.visibility = View.VISIBLE
	}

	/**
	 * Overwrites the stored JSON so that a later open of this screen does not resume the same
	 * edit.
	 */
	private fun resetEditingPost() {
		val prefs = PreferenceManager.getDefaultSharedPreferences(this)
		val editor = prefs.edit()
		editor.putString("newsObject", "")
		editor.apply()
	}

	override fun onDestroy() {
		// isFinishing is false when the activity is recreated for a configuration change, so the
		// stored edit survives rotation and is cleared only on a real exit.
		if (isFinishing) resetEditingPost()
		super.onDestroy()
	}

	/**
	 * The submit action validates, hides itself to block a second tap, and shows the upload
	 * overlay at 5 percent, then takes the poll path or the post path. An edit passes the existing
	 * reference id, while a new post passes 0; the title comes from the album field when the album
	 * layout is visible, otherwise from the document title.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		hideSoftKeyboard()
		when (item.itemId) {
			android.R.id.home -> {
				resetEditingPost()
				this.onBackPressed()
			}

			R.id.delete -> deletePostWindow()

			R.id.submit -> {
				if (validate()) {
					menu?.findItem(R.id.submit)?.isVisible = false
					binding.uploadprogressbar.progress = 5
					binding.uploadLayout.visibility = View.VISIBLE
					if (viewModel.editingNewsObject != null) {
						if (viewModel.currentPostType.value == ReferenceType.POLL) {
							viewModel.createSondage(
								binding.titleQuestion.text.toString(),
								binding.prop1.text.toString(),
								binding.prop2.text.toString(),
								binding.prop3.text.toString(),
								binding.prop4.text.toString(),
								binding.prop5.text.toString(),
								getPermissions(),
								viewModel.editingNewsObject?.publishedAt
							)
						}
						else {
							viewModel.generatePost(
								binding.contentEditText.text.toString(),
								viewModel.editingNewsObject?.reference!!.id,
								if (binding.albumLayout.visibility == View.VISIBLE) binding.albumTitleEditText.text.toString() else binding.title.text.toString(),
								viewModel.editingNewsObject?.publishedAt
							)
						}
					}
					else {
						// A new post clears the stored JSON before submitting, so a leftover entry
						// cannot switch a later open into edit mode.
						resetEditingPost()

						if (viewModel.currentPostType.value == ReferenceType.POLL) {
							viewModel.createSondage(
								binding.titleQuestion.text.toString(),
								binding.prop1.text.toString(),
								binding.prop2.text.toString(),
								binding.prop3.text.toString(),
								binding.prop4.text.toString(),
								binding.prop5.text.toString(),
								getPermissions(),
								viewModel.editingNewsObject?.publishedAt
							)
						}
						else {
							viewModel.generatePost(
								binding.contentEditText.text.toString(),
								0,
								if (binding.albumLayout.visibility == View.VISIBLE) binding.albumTitleEditText.text.toString() else binding.title.text.toString(),
								viewModel.editingNewsObject?.publishedAt
							)
						}
					}
				}
			}
		}
		return super.onOptionsItemSelected(item)
	}

	/**
	 * Checks the fields required for the current type and shows a toast for the first failure.
	 * Example: post content "a" has length 1, which is under 2, so the method returns false. An
	 * album needs a title and at least one path; a document needs a message of 2 or more
	 * characters, a title and one path; a poll needs a question, the first two options and at
	 * least one switch on.
	 */
	private fun validate(): Boolean {

		when (viewModel.currentPostType.value) {

			ReferenceType.POST -> {
				if (binding.contentEditText.text.toString().length < 2) {
					Toast.makeText(this, getString(R.string.add_message), Toast.LENGTH_LONG).show()
					return false
				}
			}

			ReferenceType.GALLERY -> {
				if (binding.albumTitleEditText.text.isNullOrEmpty()) {
					Toast.makeText(this, getString(R.string.add_title), Toast.LENGTH_LONG).show()
					return false
				}
				if (viewModel.documentPath.size < 1) {
					Toast.makeText(
						this,
						getString(R.string.add_picture),
						Toast.LENGTH_LONG
					).show()
					return false
				}
			}

			ReferenceType.FOLDER -> {
				if (binding.contentEditText.text.toString().length < 2) {
					Toast.makeText(this, getString(R.string.add_message), Toast.LENGTH_LONG).show()
					return false
				}
				if (binding.title.text.isNullOrEmpty()) {
					Toast.makeText(
						this,
						getString(R.string.title_not_null),
						Toast.LENGTH_LONG
					).show()
					return false
				}
				if (viewModel.documentPath.size < 1) {
					Toast.makeText(
						this,
						getString(R.string.add_documents),
						Toast.LENGTH_LONG
					).show()
					return false
				}
			}

			ReferenceType.POLL -> {
				if (binding.titleQuestion.text.isNullOrEmpty()) {
					Toast.makeText(
						this,
						getString(R.string.pool_add_question),
						Toast.LENGTH_LONG
					).show()
					return false
				}

				if (binding.prop1.text.isNullOrEmpty() || binding.prop2.text.isNullOrEmpty()) {
					Toast.makeText(
						this,
						getString(R.string.add_two_choices),
						Toast.LENGTH_LONG
					).show()
					return false
				}

				if (!(binding.guardianSwitch.isChecked || binding.childSwitch.isChecked)) {
					Toast.makeText(
						this,
						getString(R.string.pool_add_switch),
						Toast.LENGTH_LONG
					).show()
					return false
				}
			}

			else -> {
				// A null type, or one without its own rule, is coerced to POST here, so the submit
				// then goes through generatePost.
				viewModel.currentPostType.value = ReferenceType.POST
				if (binding.contentEditText.text.toString().length < 2) {
					Toast.makeText(this, getString(R.string.add_message), Toast.LENGTH_LONG).show()
					return false
				}
			}
		}
		return true
	}

	/**
	 * Asks for confirmation before deleting. On confirm it requests deletion, flags both news feed
	 * reloads and shows the overlay with the updating text; the deletePostSuccess observer handles
	 * the outcome.
	 */
	private fun deletePostWindow() {
		deleteDialog = AlertDialog.Builder(this)
			.setTitle(R.string.confirm)
			.setMessage(R.string.sure_to_delete_news)
			.setPositiveButton(
				R.string.delete
			) { _, _ ->
				viewModel.deletePost()
				NewsFeedFragment.reloadPendingNews = true
				NewsFeedFragment.reloadNewsFeed = true
				binding.uploadLayout.visibility = View.VISIBLE
				binding.progressText.text = getString(R.string.updating)
			}.show()
	}

	private fun initActionBar() {
		setSupportActionBar(findViewById(R.id.toolbar))
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)
	}

   /**
    * One result handler serves the picture, video and document pickers. For any type other than
    * POST or GALLERY the earlier selection and attachment ids are cleared, so only one file is
    * kept. A multiple pick arrives in clipData and a single pick in data, and the layout is then
    * refreshed by type.
    */
   private val selectFileCallBack =
   registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		if (it.resultCode == RESULT_OK) {
			val data = it.data
			if (viewModel.currentPostType.value != ReferenceType.POST && viewModel.currentPostType.value != ReferenceType.GALLERY) {
				viewModel.documentPath.clear()
				viewModel.attachmentIds.clear()
			}
			if (data?.clipData != null) {
				// image selected in pick multiple
				val count = data.clipData!!.itemCount //evaluate the count before the for loop --- otherwise, the count is evaluated every loop.
				for (i in 0 until count) {
					val imageUri: Uri = data.clipData!!.getItemAt(i).uri
					handleMedia(imageUri, false)
				}
			} else {
				val uri = data?.data
				if (uri != null) {
					if (onlyCover) {
						handleMedia(uri, true)
						onlyCover = false
					} else {
						handleMedia(uri, false)}
					}
				}

			// The album cover is loaded from documentPath[0], the position where a cover pick is
			// inserted.
			if (viewModel.currentPostType.value == ReferenceType.GALLERY) {
				fillGallery()
				Glide.with(this).load(viewModel.documentPath[0]).into(binding.roundedImageView)
				adapter.notifyDataSetChanged()
				binding.addImage.visibility = View.VISIBLE
			}
			else if (viewModel.currentPostType.value == ReferenceType.POST) {
				fillPost()
				adapter.notifyDataSetChanged()
				binding.addImage.visibility = View.VISIBLE
			}
			else if (viewModel.currentPostType.value == ReferenceType.FOLDER) {
				val documentFile = DocumentFile.fromSingleUri(Global.getInstance().context, viewModel.documentPath[0].toUri())
				viewModel.currentFile = documentFile
				binding.recyclerView.visibility = View.GONE
				binding.addImage.visibility = View.GONE
				documentFile?.let { showDocumentLayout(it.uri.toString(), true) }
			}
		}
	}

	/**
	 * The camera wrote into cameraPhotoFilePath, and handleMedia appends a temp copy of it. Only
	 * the POST and GALLERY layouts are refreshed here.
	 */
	private var takePhotoCallback =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			if (it.resultCode == RESULT_OK) {
				handleMedia(cameraPhotoFilePath, false)
				if (viewModel.currentPostType.value == ReferenceType.POST || viewModel.currentPostType.value == ReferenceType.GALLERY) {
					if (viewModel.currentPostType.value == ReferenceType.GALLERY) {
						fillGallery()
						Glide.with(this).load(viewModel.documentPath[0]).into(binding.roundedImageView)
					}
					else fillPost()
					adapter.notifyDataSetChanged()
					binding.addImage.visibility = View.VISIBLE
				}
			}
		}

	/**
	 * The captured video is copied, then previewed as a single document from documentPath[0].
	 */
	private var takeVideoCallback =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			if (it.resultCode == RESULT_OK) {
				handleMedia(cameraVideoFilePath, false)
				val documentFile = DocumentFile.fromSingleUri(Global.getInstance().context, viewModel.documentPath[0].toUri())
				viewModel.currentFile = documentFile
				binding.recyclerView.visibility = View.GONE
				binding.addImage.visibility = View.GONE
				documentFile?.let { showDocumentLayout(it.uri.toString(), true) }
			}
		}

	/**
	 * On OK, children and sections are reset and then refilled from the result. schoolIds is
	 * emptied, since only the "children" and "sections" lists and the "share_with_all" flag (false
	 * when absent) are read back.
	 */
	private val sharingListCallback =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			if (it.resultCode == RESULT_OK) {
				val data = it.data
				viewModel.childIds = listOf()
				viewModel.sectionIds = listOf()
				if (data != null) {
					viewModel.schoolIds = listOf()
					if (data.getIntegerArrayListExtra("children") != null) {
						viewModel.childIds = data.getIntegerArrayListExtra("children")!!
					}

					if (data.getIntegerArrayListExtra("sections") != null) {
						viewModel.sectionIds = data.getIntegerArrayListExtra("sections")!!
					}
					viewModel.shareWithAll = data.getBooleanExtra("share_with_all", false)
				}
			}
		}

   /**
    * Offers the camera or the gallery; multiple applies only to the gallery, and the camera always
    * adds one picture.
    */
   private fun pickImage(multiple: Boolean = true) {
		MaterialAlertDialogBuilder(this, R.style.RoundShapeAppearance)
			.setMessage(R.string.take_or_choose_message)
			.setPositiveButton(
				R.string.take_photo
			) { dialog, which: Int -> takePicture() }
			.setNegativeButton(
				R.string.open_gallery
			) { dialog, which: Int -> openGallery(multiple) }.show()
	}

	/**
	 * Offers recording a new video or choosing an existing one; both paths end in the document
	 * layout.
	 */
	private fun takeOrPickVideo() {

		MaterialAlertDialogBuilder(this, R.style.RoundShapeAppearance)
			.setMessage(R.string.take_or_choose_video_message)
			.setPositiveButton(R.string.take_video) { dialog, which: Int -> takeVideo() }
			.setNegativeButton(R.string.choose_existing) { dialog, which: Int -> pickVideo() }
			.show()
	}

	/**
	 * The image picker is launched only when checkSDPermission returns true; ACTION_OPEN_DOCUMENT
	 * with CATEGORY_OPENABLE returns content URIs that handleMedia can open.
	 */
	private fun openGallery(multiple: Boolean = true) {
		if (PermissionUtil.checkSDPermission(this)) {
			val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
			intent.addCategory(Intent.CATEGORY_OPENABLE)
			intent.type = "image/*"
			selectFileCallBack.launch(intent)
		}

	}

	/**
	 * Creates the target file in the app's external pictures folder and wraps it in a FileProvider
	 * content URI, whose authority must match a provider declared for the app. The read and write
	 * grants let the camera app write to it. An IOException returns before the camera is launched.
	 */
	private fun takePicture() {
		if (PermissionUtil.checkSDPermission(this) && PermissionUtil.checkCameraPermission(this)) {
			val camer_intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
			var photoFile: File? = null
			try {
				photoFile = createImageFileInAppDir()
			} catch (ignored: IOException) {
				return
			}
			if (photoFile != null) {
				val formatedName = "com.familink.com.provider"
				cameraPhotoFilePath = FileProvider.getUriForFile(
					this,
					formatedName, photoFile
				)
				camer_intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoFilePath)
			}
			camer_intent.addFlags(
				Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
			)
			takePhotoCallback.launch(camer_intent)
		}
	}

	/**
	 * Same flow as takePicture for video. It also switches the type to FOLDER, so the recording is
	 * handled as a single document.
	 */
	private fun takeVideo() {
		if (PermissionUtil.checkSDPermission(this) && PermissionUtil.checkCameraPermission(this)) {
			val camer_intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
			var videoFile: File? = null
			try {
				videoFile = createVideoFileInAppDir()
			} catch (ignored: IOException) {
				return
			}
			if (videoFile != null) {
				val formatedName = "com.familink.com.provider"
				cameraVideoFilePath = FileProvider.getUriForFile(
					this,
					formatedName, videoFile
				)
				camer_intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraVideoFilePath)
			}
			// postValue takes effect asynchronously on the main thread, which happens before the
			// camera result comes back.
			if (viewModel.currentPostType.value != ReferenceType.FOLDER) {
				viewModel.currentPostType.postValue(ReferenceType.FOLDER)
			}

			camer_intent.addFlags(
				Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
			)
			takeVideoCallback.launch(camer_intent)
		}
	}

	/**
	 * The name is "JPEG_" plus the time down to the minute, for example
	 * "JPEG_yyyy-MM-dd_HH-mm.jpg", so captures within one minute reuse the same file.
	 */
	@Throws(IOException::class)
	private fun createImageFileInAppDir(): File {
		val timeStamp = SimpleDateFormat("yyyy-MM-dd_HH-mm").format(Date())
		val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
		return File(storageDir, "JPEG_$timeStamp.jpg")
	}

	/**
	 * Same naming rule as for pictures, with an "MP4_" prefix and a .mp4 file in the movies
	 * folder.
	 */
	@Throws(IOException::class)
	private fun createVideoFileInAppDir(): File {
		val timeStamp = SimpleDateFormat("yyyy-MM-dd_HH-mm").format(Date())
		val storageDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES)
		return File(storageDir, "MP4_$timeStamp.mp4")
	}

	/**
	 * Single video pick; the type is set to FOLDER first so selectFileCallBack keeps only this one
	 * file.
	 */
	private fun pickVideo() {
		if (PermissionUtil.checkSDPermission(this)) {
			if (viewModel.currentPostType.value != ReferenceType.FOLDER) {
				viewModel.currentPostType.postValue(ReferenceType.FOLDER)
			}

			val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
			intent.addCategory(Intent.CATEGORY_OPENABLE)
			intent.type = "video/*"
			selectFileCallBack.launch(intent)
		}
	}

	private fun pickDocument() {
		if (PermissionUtil.checkSDPermission(this)) {
			if (viewModel.currentPostType.value != ReferenceType.FOLDER) {
				viewModel.currentPostType.postValue(ReferenceType.FOLDER)
			}
			val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
			intent.addCategory(Intent.CATEGORY_OPENABLE)
			intent.type = "*/*"
			val mimeTypes =
				arrayOf("application/*", "audio/*", "text/*")
			intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
			selectFileCallBack.launch(intent)
		}
	}

	/**
	 * Opens currentFile in a viewer. It builds a File from the uri path, wraps it through
	 * FileProvider and grants read access. Only ActivityNotFoundException, raised when no viewer
	 * exists, is caught and shown in a toast.
	 */
	private fun showDocument() {
		if (viewModel.currentFile?.uri?.path != null) {
			try {
				val file = File(viewModel.currentFile?.uri!!.path!!)
				val uri = FileProvider.getUriForFile(
					this,
					"com.familink.com.provider",
					file
				)
				val target = Intent(Intent.ACTION_VIEW)
				target.setDataAndType(uri, viewModel.currentFile!!.type)
				target.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
				startActivity(target)
			} catch (e: ActivityNotFoundException) {
				Toast.makeText(this, "" + e.message, Toast.LENGTH_LONG).show()
			}
		}
	}

	private fun initView() {
		// Passes the current targets to SharingActivity as ArrayLists, since the Bundle integer
		// list methods take ArrayList.
		binding.sharedListBar.setOnClickListener {
			val intent = Intent(this, SharingActivity::class.java)
			val bundle = Bundle()
			val childList = ArrayList<Int>()
			val sectionList = ArrayList<Int>()
			val schoolList = ArrayList<Int>()
			childList.addAll(viewModel.childIds)
			sectionList.addAll(viewModel.sectionIds)
			schoolList.addAll(viewModel.schoolIds)
			bundle.putIntegerArrayList("children", childList)
			bundle.putIntegerArrayList("sections", sectionList)
			bundle.putIntegerArrayList("schools", schoolList)
			intent.putExtras(bundle)
			sharingListCallback.launch(intent)
		}

		// Adds to the current pictures without clearing them; the type is switched to POST only
		// when it is neither POST nor GALLERY.
		binding.addImage.setOnClickListener {
			if (viewModel.currentPostType.value != ReferenceType.POST && viewModel.currentPostType.value != ReferenceType.GALLERY) {
				viewModel.currentPostType.postValue(ReferenceType.POST)
			}
			pickImage()
		}


		// Starts a new picture post: earlier files and attachment ids are dropped before picking.
		binding.photoImageButton.setOnClickListener {
			if (viewModel.currentPostType.value != ReferenceType.POST) {
				viewModel.currentPostType.postValue(ReferenceType.POST)
			}
			viewModel.documentPath.clear()
			viewModel.attachmentIds.clear()
			pickImage()
		}
		binding.documentImageButton.setOnClickListener {
			pickDocument()
		}

		binding.previewDocLayout.setOnClickListener { showDocument() }

		// Starts a new album: the selection is cleared, so the first picture picked becomes
		// documentPath[0], the cover.
		binding.albumImageButton.setOnClickListener {
			if (viewModel.currentPostType.value != ReferenceType.GALLERY) {
				viewModel.currentPostType.postValue(ReferenceType.GALLERY)
			}
			viewModel.documentPath.clear()
			viewModel.attachmentIds.clear()
			pickImage()
		}

		binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
		binding.recyclerView.adapter = adapter

		// Attaches the touch callback built on the adapter to the horizontal preview list.
		val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(adapter)
		val touchHelper = ItemTouchHelper(callback)
		touchHelper.attachToRecyclerView(binding.recyclerView)

		binding.videoImageButton.setOnClickListener {
			takeOrPickVideo()
		}

		// Drops the document selection and returns to the post type; attachmentIds is not cleared
		// here.
		binding.removePreviewButton.setOnClickListener {
			viewModel.currentPostType.value = ReferenceType.POST
			binding.removePreviewButton.visibility = View.INVISIBLE
			viewModel.documentPath.clear()
			binding.removePreviewButton.visibility = View.INVISIBLE
			binding.previewDocLayout.visibility = View.GONE
		}

		// Switches to poll mode. The vote-permission switches appear only when Global's app flag
		// is set. Clicks on each row and checked changes on each switch both go through the
		// permission methods; setChecked only notifies when the state really changes, so the
		// listener does not loop.
		binding.sondageImageButton.setOnClickListener {

			viewModel.currentPostType.postValue(ReferenceType.POLL)

			binding.sondage.visibility = View.VISIBLE
			if (Global.getInstance().isFamilizzApp) {
				binding.childSwitchLayout.visibility = View.VISIBLE
				binding.guardianSwitchLayout.visibility = View.VISIBLE

				binding.childSwitchLayout.setOnClickListener {
					childPollPermissions(!binding.childSwitch.isChecked)
				}
				binding.childSwitch.setOnCheckedChangeListener { _, boolean ->
					childPollPermissions(boolean)
				}
				binding.guardianSwitchLayout.setOnClickListener {
					guardiansPollPermissions(!binding.guardianSwitch.isChecked)
				}
				binding.guardianSwitch.setOnCheckedChangeListener { _, boolean ->
					guardiansPollPermissions(boolean)
				}

			}

		}

		// Each counter shows 45 minus the current length, for example 12 characters gives "33".
		with(MDUtil) {
		binding.prop1.textChanged { p ->
			val v = 45 - p.length
			binding.compt1.text = "$v"
		}
		binding.prop2.textChanged { p ->
			val v = 45 - p.length
			binding.compt2.text = "$v"
		}
		binding.prop3.textChanged { p ->
			val v = 45 - p.length
			binding.compt3.text = "$v"
		}
		binding.prop4.textChanged { p ->
			val v = 45 - p.length
			binding.compt4.text = "$v"
		}
		binding.prop5.textChanged { p ->
			val v = 45 - p.length
			binding.compt5.text = "$v"
		}
		}

		// The text is cleared before hiding because createSondage receives every option field
		// whether or not it is visible.
		binding.action3.setOnClickListener {
			binding.prop3.setText("")
			binding.option3.visibility = View.GONE
			binding.addOption.visibility = View.VISIBLE
		}

		binding.action4.setOnClickListener {
			binding.prop4.setText("")
			binding.option4.visibility = View.GONE
			binding.addOption.visibility = View.VISIBLE
		}

		binding.action5.setOnClickListener {
			binding.prop5.setText("")
			binding.option5.visibility = View.GONE
			binding.addOption.visibility = View.VISIBLE
		}

		// Reveals the first hidden option in the order 3, 4, 5 and hides the add button once all
		// three are visible. Example: if option 3 was removed while 4 and 5 stay shown, one tap
		// shows 3 and hides the button.
		binding.addOption.setOnClickListener {
			if (binding.option3.visibility != View.VISIBLE) {
				binding.option3.visibility = View.VISIBLE
				if (binding.option4.visibility == View.VISIBLE && binding.option5.visibility == View.VISIBLE) {
					binding.option4.visibility = View.VISIBLE
					binding.addOption.visibility = View.GONE
				}
			} else {
				if (binding.option4.visibility != View.VISIBLE) {
					binding.option4.visibility = View.VISIBLE
					if (binding.option5.visibility == View.VISIBLE) {
						binding.addOption.visibility = View.GONE
					}
				} else {
					if (binding.option5.visibility != View.VISIBLE) {
						binding.option5.visibility = View.VISIBLE
						binding.addOption.visibility = View.GONE
					}
				}
			}
		}

		// Single pick that replaces the album cover; onlyCover makes handleMedia insert the file
		// at index 0.
		binding.shaderImageView.setOnClickListener {
			onlyCover = true
			pickImage(false)
		}

		val mgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		mgr.showSoftInput(binding.contentEditText, InputMethodManager.SHOW_IMPLICIT)
		// The "album" extra opens the screen straight into album creation.
		if (intent.getBooleanExtra("album", false)) {
			setupForCreateAlbum()
			viewModel.currentPostType.postValue(ReferenceType.GALLERY)
		}
	}

	/**
	 * currentPostType is matched by enum name. "ALL" shows the default buttons, POST and GALLERY
	 * rebuild their layouts, and FOLDER and POLL rely on the code that set them.
	 */
	private fun initObservers() {
		viewModel.currentPostType.observe(this) {
			when (it.name) {
				"ALL" -> handleDefaultLayout()
				"POST" -> fillPost()
				"GALLERY" -> fillGallery()
			}
		}
		viewModel.postProgress.observe(this) {
			if (it != null) {
				binding.uploadprogressbar.progress = it
			}
		}

		// Reloads the cover from documentPath[0] when the view model asks for it and the list is
		// non-empty.
		viewModel.refreshCover.observe(this) {
			if (it && viewModel.documentPath.isNotEmpty()) {
				Glide.with(this).load(viewModel.documentPath[0]).into(binding.roundedImageView)
			}
		}

		// Refreshes the previews once the view model reports attachments loaded. For a document, a
		// thumbnail is loaded only when the first attachment's filename contains "mp4", "mov" or
		// "avi", compared in lowercase; this path requires non-null attachments and filename.
		viewModel.attachmentLoaded.observe(this) {
			if (it) {
				if (viewModel.currentPostType.value == ReferenceType.POST) {
					adapter.notifyDataSetChanged()
				} else if (viewModel.currentPostType.value == ReferenceType.GALLERY) {
					Glide.with(this).load(viewModel.documentPath[0]).into(binding.roundedImageView)
					adapter.notifyDataSetChanged()
				} else if (viewModel.currentPostType.value == ReferenceType.FOLDER) {
					if (viewModel.documentPath.isNotEmpty()) {
						val filename = viewModel.editingNewsObject?.attachments!![0].filename
						if (filename!!.lowercase(Locale.getDefault()).contains("mp4") || filename.lowercase(
								Locale.getDefault()
							).contains("mov") || filename.lowercase(Locale.getDefault()).contains("avi")
						) {
							Glide.with(this).load(viewModel.documentPath[0])
								.into(binding.previewVideoImage)
						}
					}
				}
			}
		}

		// The post was stored locally instead of uploaded: the user is told there is no connection
		// and that the upload is waiting, and the screen closes.
		viewModel.addedToDatabase.observe(this) {
			if (it) {
				PushNotificationsService().offlineNotification(
					this,
					resources.getString(R.string.no_internet_connection),
					getString(R.string.upload_waiting)
				)
				finish()
			}
		}

		// On success, both runnables are posted with the same 1000 ms delay to the main looper,
		// the notification first, so it is shown before finish. The notification text depends on
		// the user, checked in order: moderation enabled, a scheduled publishedAt, Global's app
		// flag, then the default text; no notification is shown when the user is null. On failure
		// the submit item returns, a toast is shown and the overlay is hidden.
		viewModel.createPostSuccess.observe(this) {
			if (it) {
				Handler().postDelayed(
					{
						val user = Global.getInstance().userManager.currentAccount.user
						if (user != null) {
							if (user.isModerationEnabled()) {
								PushNotificationsService().offlineNotification(
									this@NewPostActivity,
									resources.getString(R.string.upload_notification_header_moderated) +
											String(Character.toChars(0x1F4E6)) +
											String(Character.toChars(0x1F603)),
									getString(R.string.upload_notification_body_moderated)
								)
							} else if (viewModel.editingNewsObject?.publishedAt != null)
								PushNotificationsService().offlineNotification(
									this@NewPostActivity, resources.getString(R.string.upload_notification_header_programmed) +
											String(Character.toChars(0x1F389)), getString(R.string.upload_notification_body_programmed)
								)
							else if (Global.getInstance().isFamilizzApp)

								PushNotificationsService().offlineNotification(
									this@NewPostActivity,
									resources.getString(R.string.upload_notification_header) +
											String(Character.toChars(0x1F389)),
									getString(R.string.upload_notification_body_familizz)
								)
							else
								PushNotificationsService().offlineNotification(
									this@NewPostActivity,
									resources.getString(R.string.upload_notification_header) +
											String(Character.toChars(0x1F389)),
									getString(R.string.upload_notification_body)
								)
						}
					},
					1000
				)
				binding.uploadprogressbar.progress = 100
				Handler().postDelayed(
					{
						menu?.findItem(R.id.submit)?.isVisible = true
						finish()
					},
					1000
				)
			} else {
				menu?.findItem(R.id.submit)?.isVisible = true
				Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_LONG)
					.show()
				binding.uploadLayout.visibility = View.GONE
			}
		}

		// The confirmation dialog is closed in both cases; a failure restores the overlay text and
		// hides it so the user can retry.
		viewModel.deletePostSuccess.observe(this) { success ->
			deleteDialog.dismiss()
			if (success) {
				finish()
			} else {
				binding.uploadLayout.visibility = View.GONE
				binding.progressText.text = getString(R.string.upload_in_progress)
			}
		}
	}

	/**
	 * Shows every attach button and hides the video preview, used for the "ALL" type.
	 */
	private fun handleDefaultLayout() {
		binding.photoImageButton.visibility = View.VISIBLE
		binding.albumImageButton.visibility = View.VISIBLE
		binding.documentImageButton.visibility = View.VISIBLE
		binding.videoImageButton.visibility = View.VISIBLE
		binding.previewVideo.visibility = View.GONE
		binding.previewVideoImage.visibility = View.GONE
	}

	/**
	 * Shows the single-file preview with an icon chosen by substring match on the lowercase name,
	 * and doc_word when nothing matches. With isUri the name is the text after the last '/' and is
	 * also written to the title. Example: "report.PDF" contains ".pdf" and gets doc_aaa;
	 * "clip.mov" gets the play icon plus a thumbnail from documentPath[0]. Because contains is
	 * used, "a.mp3.txt" also gets the music icon.
	 */
	private fun showDocumentLayout(str: String, isUri: Boolean) {
		var filename = ""
		clearView()
		binding.previewVideoImage.visibility = View.INVISIBLE
		binding.previewVideo.setImageResource(R.drawable.doc_word)
		binding.previewVideo.visibility = View.VISIBLE
		binding.previewSquareImageView.visibility = View.INVISIBLE
		binding.previewDocLayout.visibility = View.VISIBLE
		binding.removePreviewButton.visibility = View.VISIBLE

		if (isUri) {
			filename = str.substring(str.lastIndexOf("/") + 1)
			binding.title.setText(filename)
		} else filename = str
		if (filename.lowercase(Locale.ROOT).contains(".mp3") ||
			filename.lowercase(Locale.ROOT).contains(".aac") ||
			filename.lowercase(Locale.ROOT).contains(".wav") ||
			filename.lowercase(Locale.ROOT).contains(".m4a") ||
			filename.lowercase(Locale.ROOT).contains(".oga") ||
			filename.lowercase(Locale.ROOT).contains(".mid")
		) {
			binding.previewVideo.setImageResource(R.drawable.doc_music)
		} else if (filename.lowercase(Locale.ROOT).contains(".pdf")) {
			binding.previewVideo.setImageResource(R.drawable.doc_aaa)
		} else if (filename.lowercase(Locale.ROOT).contains(".ppt")) {
			binding.previewVideo.setImageResource(R.drawable.doc_ppt)
		} else if (filename.lowercase(Locale.ROOT).contains(".xls")) {
			binding.previewVideo.setImageResource(R.drawable.doc_excel)
		} else if (filename.lowercase(Locale.ROOT).contains(".mp4") ||
			filename.lowercase(Locale.ROOT).contains(".mov") ||
			filename.lowercase(Locale.ROOT).contains(".mpeg") ||
			filename.lowercase(Locale.ROOT).contains(".avi") ||
			filename.lowercase(Locale.ROOT).contains(".3gp") ||
			filename.lowercase(Locale.ROOT).contains(".webm")) {

			binding.previewVideo.setImageResource(R.drawable.ic_play_icon)
			binding.previewVideoImage.visibility = View.VISIBLE
			if (viewModel.documentPath.isNotEmpty()) {
				Glide.with(this@NewPostActivity)
					.load(viewModel.documentPath[0])
					.into(binding.previewVideoImage)
			}
		}
		binding.previewVideo.scaleType = ImageView.ScaleType.FIT_CENTER
	}

	/**
	 * Hides the poll, picture, document and album areas before a type-specific layout is shown.
	 */
	private fun wipeOptions() {
		binding.sondage.visibility = View.GONE
		binding.addImage.visibility = View.GONE
		binding.recyclerView.visibility = View.GONE
		binding.previewDocLayout.visibility = View.GONE
		binding.previewVideo.visibility = View.GONE
		binding.albumLayout.visibility = View.GONE
	}

	/**
	 * Assigned in onCreate before initView attaches it to the recycler view.
	 */
	lateinit var adapter: PreviewAdapter

	/**
	 * Reads the stored post again and applies the same id rule as onCreate, to choose between the
	 * edit menu and the new-post menu.
	 */
	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		getEditingPost()
		if (viewModel.editingNewsObject?.id == null) {
			viewModel.editingNewsObject = null
		}
		if (menu != null) {
			this.menu = menu
		}
		if (viewModel.editingNewsObject != null)
			menuInflater.inflate(R.menu.activity_edit_post_actions, menu) else
			menuInflater.inflate(R.menu.activity_new_post_actions, menu)
		return super.onCreateOptionsMenu(menu)
	}

	//POLL PERMISSIONS

	private fun childPollPermissions(boolean: Boolean) {
		// Sets the child switch and restyles its text and icon to match. Context.getColor(int)
		// needs API 23, hence the version checks; the drawables come through ContextCompat.
		binding.childSwitch.isChecked = boolean
		if (boolean) {
			binding.childSwitchText.text = getString(R.string.child_vote_permissions)
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				binding.childSwitchText.setTextColor(getColor(R.color.primary))
			}
			binding.childSwitchIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.user_check_true))
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				binding.childSwitchIcon.setColorFilter(getColor(R.color.primary))
			}
		} else {
			binding.childSwitchText.text = getString(R.string.no_child_vote_permissions)
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				binding.childSwitchText.setTextColor(getColor(R.color.black))
			}
			binding.childSwitchIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.user_check_false))
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				binding.childSwitchIcon.setColorFilter(getColor(R.color.black))
			}
		}
	}

	/**
	 * Same styling as childPollPermissions, applied to the guardian switch.
	 */
	private fun guardiansPollPermissions(boolean: Boolean) {
		binding.guardianSwitch.isChecked = boolean
		if (boolean) {
			binding.guardianSwitchText.text = getString(R.string.guardians_vote_permissions)
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				binding.guardianSwitchText.setTextColor(getColor(R.color.primary))
			}
			binding.guardianSwitchIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.user_check_true))
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				binding.guardianSwitchIcon.setColorFilter(getColor(R.color.primary))
			}
		} else {
			binding.guardianSwitchText.text = getString(R.string.no_guardians_vote_permissions)
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				binding.guardianSwitchText.setTextColor(getColor(R.color.black))
			}
			binding.guardianSwitchIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.user_check_false))
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				binding.guardianSwitchIcon.setColorFilter(getColor(R.color.black))
			}
		}
	}

	/**
	 * Encodes the switches for the poll: both on gives 2, child only gives 1, guardian only gives
	 * 0, and neither also gives 0. validate rejects the neither case for polls before this is
	 * read.
	 */
	private fun getPermissions(): Int {
		if (binding.childSwitch.isChecked && binding.guardianSwitch.isChecked) return 2
		return if (binding.childSwitch.isChecked && !binding.guardianSwitch.isChecked) 1
		else if (!binding.childSwitch.isChecked && binding.guardianSwitch.isChecked) 0
		else 0
	}

	companion object {

		const val TAKE_VIDEO = 721
	}
}
