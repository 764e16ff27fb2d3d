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
 * Changes the password; the server checks the current one and answers with an error code when it
 * is wrong.
 */
class ChangePasswordActivity : BaseActivity() {

    private val viewModel = SettingsViewModel()
    private lateinit var oldPassword: EditText
    private lateinit var password: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        oldPassword = findViewById(R.id.oldPasswordField)
        password = findViewById(R.id.passwordField)
        viewModel.passwordChanged.observe(this) { code ->
            when {
                code == null -> Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_LONG).show()
                code in 200..299 -> {
                    Toast.makeText(this, getString(R.string.settings_saved), Toast.LENGTH_LONG).show()
                    finish()
                }
                else -> Toast.makeText(this, getString(R.string.settings_wrong_password), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.confirm, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.confirm -> viewModel.changePassword(oldPassword.text.toString(), password.text.toString())
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
