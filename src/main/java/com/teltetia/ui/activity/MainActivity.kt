package com.teltetia.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.teltetia.databinding.ActivityMainBinding
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.cgu.School

/**
 * The main screen: the toolbar, the bottom navigation over the tabs, the shared floating button,
 * the morning-word button and the offline banner. Other screens and pushes talk to it through the
 * static members of its companion.
 */
class MainActivity : BaseActivity() {

    lateinit var binding: ActivityMainBinding

    /** The thread CheckInternetThread starts once its blinking loop ends. */
    var t: Thread? = null

    /** Whether the bottom navigation shows the messages tab. */
    var hasMessageTab = false

    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        val account = userManager.currentAccount
        val user = account?.user
        hasMessageTab = user?.messagingEnabled == true
        binding.navigationBar.menu.findItem(com.teltetia.R.id.messages)?.isVisible = hasMessageTab

        mainViewModel.scopeId =
            if (user?.profile == Role.GUARDIAN) userManager.getCurrentChildInstance(this)?.schoolId ?: 0
            else userManager.getCurrentSchoolId(this)
        mainViewModel.brandResult.observe(this) { brand ->
            if (brand != null) {
                userManager.currentAccount.brand = brand
            }
        }
        mainViewModel.activatedFeaturesResult.observe(this) { modules ->
            if (modules != null) {
                userManager.currentAccount.modules = modules
                userManager.saveAccount()
                showMorningWord.value = mainViewModel.showMorningWord()
            }
        }
        mainViewModel.getBrand()
        mainViewModel.getActivatedFeatures()
        mainViewModel.getAppVersion(packageName, "android")

        showMorningWord.observe(this) { show ->
            binding.morningWordLayout.visibility = if (show == true) View.VISIBLE else View.GONE
        }
        showIndicator.observe(this) { show ->
            binding.morningWordIndiceImageView.visibility = if (show == true) View.VISIBLE else View.GONE
        }
        binding.offline.visibility = View.GONE

        binding.navigationBar.setOnItemSelectedListener { item ->
            val fragment = tabFragment(item.itemId)
            if (fragment != null) {
                show(fragment)
            }
            fragment != null
        }
        if (savedInstanceState == null) {
            binding.navigationBar.selectedItemId = com.teltetia.R.id.news
        }
    }

    /** The fragment of a bottom navigation tab. */
    private fun tabFragment(itemId: Int): Fragment? {
        return when (itemId) {
            com.teltetia.R.id.events -> com.teltetia.ui.activity.events.EventFragment()
            else -> null
        }
    }

    private fun show(fragment: Fragment) {
        binding.communAction.visibility = View.VISIBLE
        currentFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, fragment)
            .commitNow()
    }

    fun hideFloatingActionButton() {
        binding.communAction.visibility = View.GONE
    }

    enum class MenuSection {
        NEWS, EVENTS, MESSAGES, RELATIVE, MENU, POSTAL_CARD
    }

    companion object {
        @JvmStatic
        var showMorningWord = MutableLiveData(false)

        @JvmStatic
        var refreshMenu = MutableLiveData(false)

        @JvmStatic
        val showIndicator = MutableLiveData(false)

        @JvmStatic
        var currentFragment: Fragment? = null

        /** Set when a screen changed what the counters show; the main screen reloads them. */
        @JvmStatic
        var forceupdated = false

        /** A pending post to moderate, opened by the news feed once. */
        @JvmStatic
        var newsPendingModerationId = 0

        /** An event to open, read once by the events tab. */
        @JvmStatic
        var eventId = 0

        @JvmStatic
        var redirectToDemands = false

        /** A slot request to open, read once by the events tab. */
        @JvmStatic
        var askSlot: java.io.Serializable? = null

        @JvmStatic
        var backRequests = false

        @JvmStatic
        var hasMessageIndicator = false

        @JvmStatic
        var selectedSchool: School? = null
    }
}
