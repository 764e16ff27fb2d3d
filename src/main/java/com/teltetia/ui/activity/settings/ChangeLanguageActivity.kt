package com.teltetia.ui.activity.settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltetia.R
import com.teltetia.databinding.ActivityChangeLanguageBinding
import com.teltetia.ui.BaseActivity
import java.util.Locale

/**
 * Lists the app's languages; the one tapped is sent as the account's language code and, once the
 * server took it, stored under "language" and applied to the configuration as the login does.
 */
class ChangeLanguageActivity : BaseActivity() {

    private lateinit var binding: ActivityChangeLanguageBinding
    private val viewModel = SettingsViewModel()
    private var chosen = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val names = resources.getStringArray(R.array.settings_languages)
        binding.languagesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.languagesRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = names[position]
                holder.itemView.setOnClickListener {
                    chosen = position
                    viewModel.changeLanguageSettings(CODES[position])
                }
            }

            override fun getItemCount() = names.size
        }
        viewModel.languageSettingsChanged.observe(this) { changed ->
            if (changed && chosen >= 0) {
                applyLanguage(LOCALES[chosen])
                userManager.currentAccount.user.language = CODES[chosen]
                userManager.saveAccount()
                finish()
            } else {
                Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun applyLanguage(lang: String) {
        val configuration = resources.configuration
        val locale = Locale(lang)
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) createConfigurationContext(configuration)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("language", lang).apply()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** The account's language codes, in the order of R.array.settings_languages. */
        private val CODES = intArrayOf(0, 2, 3, 4, 5, 6, 7)
        private val LOCALES = arrayOf("en", "fr", "nl", "de", "it", "pt", "es")
    }
}
