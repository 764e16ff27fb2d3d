package com.teltetia.ui.activity.settings

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.teltetia.R
import com.teltetia.ui.BaseActivity

/**
 * Changes the account's name, job title and phone number, filled from the current user.
 */
class ChangeProfileActivity : BaseActivity() {

    private val viewModel = SettingsViewModel()
    private lateinit var firstname: EditText
    private lateinit var lastname: EditText
    private lateinit var jobTitle: EditText
    private lateinit var phoneNumber: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_profile)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        firstname = findViewById(R.id.firstnameField)
        lastname = findViewById(R.id.lastnameField)
        jobTitle = findViewById(R.id.jobTitleField)
        phoneNumber = findViewById(R.id.phoneNumberField)
        val user = userManager.currentAccount.user
        firstname.setText(user.firstname)
        lastname.setText(user.lastname)
        jobTitle.setText(user.jobTitle)
        phoneNumber.setText(user.phoneNumber1)
        viewModel.profileChanged.observe(this) { settings ->
            if (settings == null) {
                Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_LONG).show()
            } else {
                user.firstname = settings.account.user.firstname
                user.lastname = settings.account.user.lastname
                user.jobTitle = settings.account.user.jobTitle
                user.phoneNumber1 = settings.account.user.phoneNumber1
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
            R.id.confirm -> viewModel.changeProfile(
                firstname.text.toString().trim(), lastname.text.toString().trim(),
                jobTitle.text.toString().trim(), phoneNumber.text.toString().trim()
            )
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
