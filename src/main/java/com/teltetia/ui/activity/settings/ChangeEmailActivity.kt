package com.teltetia.ui.activity.settings

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import com.teltetia.R
import com.teltetia.databinding.ActivityChangeEmailBinding
import com.teltetia.ui.BaseActivity

/**
 * Changes the account's e-mail: the field starts with the current one, the confirm button sends it.
 */
class ChangeEmailActivity : BaseActivity() {

    private lateinit var binding: ActivityChangeEmailBinding
    private val viewModel = SettingsViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.emailField.setText(userManager.currentAccount.email)
        viewModel.mailChanged.observe(this) { settings ->
            if (settings == null) {
                Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_LONG).show()
            } else {
                userManager.currentAccount.email = settings.account.email
                userManager.saveAccount()
                Toast.makeText(this, getString(R.string.settings_saved), Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.confirm, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.confirm -> viewModel.changeMail(binding.emailField.text.toString().trim())
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
