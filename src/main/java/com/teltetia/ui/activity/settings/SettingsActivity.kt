/*
 * Shows the settings screen. Each bar opens its own settings activity, and the delete-account bar
 * opens a confirmation dialog that asks SettingsViewModel to delete the account. The click handler
 * creates that dialog and stores it in updateAppDialog and progress. initObserver reads both
 * fields when accountDeleted emits, so a deletion result is only handled after the dialog has been
 * opened at least once. Guardians get a second dialog from confirmationPopup before deletion is
 * requested, and they are logged out once a result arrives.
 */
package com.teltetia.ui.activity.settings

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.Toast
import com.teltetia.R
import com.teltetia.databinding.ActivitySettingsBinding
import com.teltetia.global.Global
import com.teltetia.global.UserManager
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.cgu.Role

class SettingsActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingsBinding
    /**
     * Constructed directly with the activity, so each activity instance, including one recreated
     * after rotation, has its own SettingsViewModel.
     */
    val viewModel = SettingsViewModel()
    /**
     * Reassigned on every tap of the delete bar; the observer dismisses whichever dialog it holds
     * last.
     */
    private lateinit var updateAppDialog: Dialog
    /**
     * Spinner shown while a non-guardian deletion is pending and hidden again by the observer.
     */
    private lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init must run after setContentView so the binding's views are attached; initObserver
        // only subscribes, and the dialog fields it uses are assigned later by the delete click.
        init()
        initObserver()
    }

    fun init() {

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.changeEmailBar.setOnClickListener {
            startActivity(Intent(this, ChangeEmailActivity::class.java))
        }
        binding.changeProfileBar.setOnClickListener {
            startActivity(Intent(this, ChangeProfileActivity::class.java))
        }
        binding.changeLanguageBar.setOnClickListener {
            startActivity(Intent(this, ChangeLanguageActivity::class.java))
        }
        binding.changePasswordBar.setOnClickListener {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }
        binding.notificationsBar.setOnClickListener {
            startActivity(Intent(this, ChangeNotificationsSettingsActivity::class.java))
        }

        // Sponsors, and coordinators attached to a school, do not get the mail notification
        // settings; GONE also removes the bar's space from the layout, so it needs no click
        // listener.
        if (global.userManager.currentAccount.user.profile == Role.SPONSOR || global.userManager.currentAccount.user.isCoordinatorAndHasSchool()) {
            binding.mailNotificationsSettingsBar.visibility = View.GONE
        } else {

            binding.mailNotificationsSettingsBar.setOnClickListener {

                startActivity(Intent(this, ChangeMailNotificationsSettingsActivity::class.java))
            }
        }

        binding.deleteAccountSettingsBar.setOnClickListener {
            // A fresh dialog is built on each tap, replacing the previous reference.
            updateAppDialog = Dialog(this)
            updateAppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            updateAppDialog.setCancelable(false)
            updateAppDialog.setContentView(R.layout.dialog_delete_account)

            val deleteBtn = updateAppDialog.findViewById<View>(R.id.delete_account_btn)
            val cancelBtn = updateAppDialog.findViewById<View>(R.id.cancel_btn)
            progress = updateAppDialog.findViewById<View>(R.id.progress) as ProgressBar

            cancelBtn.setOnClickListener {
                updateAppDialog.dismiss()
            }

            deleteBtn.setOnClickListener {
                // Guardians get a second confirmation before the account is deleted
                if (userManager.currentAccount.user.profile == Role.GUARDIAN) {
                    // The first dialog is dismissed right after the second is shown;
                    // confirmationPopup requests deletion itself.
                    confirmationPopup()
                    updateAppDialog.dismiss()
                } else {
                    viewModel.deleteAccount(baseContext)
                    // The dialog is not cancelable, so it stays open with the spinner visible
                    // until accountDeleted emits.
                    progress.visibility = View.VISIBLE
                }
            }

            val window = updateAppDialog.window
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            updateAppDialog.show()

        }
    }

    private fun initObserver() {
        // Runs for each emission while the activity is at least started; true shows the success
        // text, and false shows the R.string.working text.
        viewModel.accountDeleted.observe(this) {
            progress.visibility = View.GONE
            updateAppDialog.dismiss()
            if (it) {
                Toast.makeText(this, getString(R.string.delete_success), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, getString(R.string.working), Toast.LENGTH_LONG).show()
            }
            // Guardians are logged out whatever the result, with the role read from the global
            // user manager at emission time.
            if (Global.getInstance().userManager.currentAccount.user.profile == Role.GUARDIAN) {
                UserManager.getInstance().logout(this)
            }
        }
    }

    private fun confirmationPopup() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_confirmation_delete_account)
        dialog.setCancelable(false)
        val deleteBtn = dialog.findViewById<View>(R.id.delete_account_btn)
        val cancelBtn = dialog.findViewById<View>(R.id.cancel_btn)
        // progress is read from updateAppDialog, not from this dialog, so the observer's GONE
        // targets the first dialog's spinner.
        progress = updateAppDialog.findViewById<View>(R.id.progress) as ProgressBar

        // Deletion is requested and this dialog closes at once; the outcome arrives only through
        // the accountDeleted observer.
        deleteBtn.setOnClickListener { viewModel.deleteAccount(baseContext); dialog.dismiss() }

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
