/*
 * Shows the About screen: it reads the current user and asks AboutActivityViewModel for CGU terms,
 * annex text and profile settings, then fills the layout through LiveData observers. onCreate
 * fixes the order, because initObserver reads user and viewModel and so needs initVar and
 * initViewModel to have run first.
 */
package com.teltetia.ui.activity.about

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import com.teltetia.R
import com.teltetia.data.model.User
import com.teltetia.databinding.ActivityAboutUsBinding
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.cgu.Role

class AboutActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutUsBinding
    private lateinit var viewModel: AboutActivityViewModel
    private lateinit var user: User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appVersion.text = "4.3.8"
        initToolbar()
        initVar()
        initViewModel()
        initListener()
        initObserver()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun initVar() {
        try {
            // Only Error subclasses are caught here; exceptions propagate.
            user = Global.getInstance().userManager.currentAccount.user
        } catch (error: Error) {
            Log.e(javaClass.name, error.toString())
        }
    }

    private fun initViewModel() {
        val repository = AboutRepository()
        viewModel = AboutActivityViewModel(repository)
    }

    private fun initListener() {
        binding.pdfTextView.setOnClickListener { openDefaultPdrCgu() }
    }

    private fun initObserver() {
        // An empty string hides the row with INVISIBLE, so it still keeps its space in the layout.
        // For users with children, the row label names the currently selected child.
        viewModel.acceptedCguLiveData.observe(this) { s: String ->
            if (s.isNotEmpty()) {
                if (user.children.isNotEmpty()) {
                    binding.cguRow.text = getString(
                        R.string.cgu_child,
                        userManager.getCurrentChildInstance(this).firstname
                    )
                }
                binding.cguRow.visibility = View.VISIBLE
                binding.acceptedCgu.text = s
            } else {
                binding.cguRow.visibility = View.INVISIBLE
            }
        }
        viewModel.annexLiveData.observe(this) { s: String ->
            if (s.isNotEmpty()) {
                binding.annexTitle.visibility = View.VISIBLE
                // FROM_HTML_MODE_COMPACT needs API 24; older devices use the deprecated
                // one-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    binding.annexContent.text = Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    binding.annexContent.text = Html.fromHtml(s)
                }
            } else {
                binding.annexTitle.visibility = View.INVISIBLE
            }
        }
        // Guardians with children fetch the CGU for the selected child, and other profiles call
        // getCguPro. Guardians without children fetch none, so acceptedCguLiveData is left
        // unchanged.
        if (user.profile === Role.GUARDIAN && user.children.isNotEmpty()) {
            val currentChild = userManager.getCurrentChildInstance(this)
            viewModel.getCgu(currentChild)
        } else if (user.profile !== Role.GUARDIAN) {
            viewModel.getCguPro()
        }
        // Profile settings are requested for every profile.
        viewModel.getProfileSettings()
    }

    private fun openDefaultPdrCgu() {
        // Opens whatever link the view model returns in an external viewer through ACTION_VIEW.
        val uri = Uri.parse(viewModel.getLink())
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun onResume() {
        super.onResume()
        // Reloads user from the current account each time the screen returns to the foreground;
        // this also runs right after onCreate.
        initVar()
    }


}
