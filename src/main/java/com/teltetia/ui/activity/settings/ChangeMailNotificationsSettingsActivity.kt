package com.teltetia.ui.activity.settings

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.teltetia.R
import com.teltetia.ui.BaseActivity

/**
 * Turns the e-mail notifications (weekly summary, birthdays, new guardian of a referent child) on
 * or off; the three are sent together as 1 or 0.
 */
class ChangeMailNotificationsSettingsActivity : BaseActivity() {

    private val viewModel = SettingsViewModel()
    private lateinit var weekly: SwitchCompat
    private lateinit var birthday: SwitchCompat
    private lateinit var newGuardian: SwitchCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_mail_notifications_settings)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        weekly = findViewById(R.id.weeklySwitch)
        birthday = findViewById(R.id.birthdaySwitch)
        newGuardian = findViewById(R.id.newGuardianSwitch)
        viewModel.profileSettings.observe(this) { settings ->
            settings?.account?.let {
                weekly.isChecked = it.weeklyNotifications == 1
                birthday.isChecked = it.birthdayNotifications == 1
                newGuardian.isChecked = it.newGuardianOnReferentChildNotifications == 1
            }
        }
        viewModel.getProfileSettings()
        viewModel.profileSettingsChanged.observe(this) { settings ->
            if (settings == null) {
                Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_LONG).show()
            } else {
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
            R.id.confirm -> viewModel.changeMailNotificationsSettings(
                if (birthday.isChecked) 1 else 0,
                if (weekly.isChecked) 1 else 0,
                if (newGuardian.isChecked) 1 else 0
            )
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
