package com.teltetia.ui.activity.postalcard

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.teltetia.R
import com.teltetia.databinding.ActivityCreatePostalCardBinding
import com.teltetia.ui.BaseActivity
import java.io.File

/**
 * The first step of a photo postal card, opened from the relative tab's postal-card button: the
 * photos picked from the gallery line up in the recycler (CpPreviewAdapter), the tapped one is the
 * card's picture, the text goes in the autofit field. Confirm
 * hands the picture's path and the text to PreviewPostalCardActivity, which picks the recipients
 * and sends the card.
 */
class CreatePostalCardActivity : BaseActivity() {

    private lateinit var binding: ActivityCreatePostalCardBinding
    private lateinit var adapter: CpPreviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreatePostalCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")

        adapter = CpPreviewAdapter(this, ArrayList(), binding.mainImage)
        binding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = adapter
        binding.loader.visibility = View.GONE
        binding.fade.alpha = 0f
        binding.editImage.visibility = View.GONE

        binding.addImage.setOnClickListener {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            startActivityForResult(Intent.createChooser(pick, null), PICK_IMAGE)
        }
    }

    /** The path of the photo shown as the card's picture, or null before any is picked. */
    private fun selectedImage(): String? = adapter.images.getOrNull(adapter.selected)

    private fun show(path: String) {
        Glide.with(this).load(File(path)).centerCrop().into(binding.mainImage)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == PICK_IMAGE) {
            val uri = data.data ?: return
            // The adapter and the preview load local files: the picked content is copied first.
            val file = File(cacheDir, "postalcard_" + System.currentTimeMillis() + ".jpg")
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            adapter.add(file.path)
            adapter.selected = adapter.images.size - 1
            adapter.notifyDataSetChanged()
            show(file.path)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.confirm, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        if (item.itemId == R.id.confirm) {
            val image = selectedImage()
            if (image == null) {
                Toast.makeText(this, getString(R.string.postalcard_noImage), Toast.LENGTH_SHORT).show()
            } else {
                startActivity(
                    Intent(this, PreviewPostalCardActivity::class.java)
                        .putExtra("images", image)
                        .putExtra("text", binding.edittext.text.toString())
                )
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val PICK_IMAGE = 3301
    }
}
