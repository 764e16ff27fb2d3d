package com.teltetia.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.teltetia.R
import com.teltetia.data.model.AppUpdate
import com.teltetia.databinding.ActivityMainBinding
import com.teltetia.service.PushNotificationsService
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.cgu.School
import com.teltetia.ui.activity.helper.loadAvatar
import com.teltetia.ui.fragment.Reloadable
import com.teltetia.ui.fragment.menu.MenuFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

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

    /** The blinking offline banner's thread, while the app is offline. */
    private var checkInternetThread: CheckInternetThread? = null

    private var internetCheck: Disposable? = null

    private var updateDialog: AlertDialog? = null

    /** Set when another child is chosen: the current tab is built again once its school's modules are in. */
    private var childChosen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        val account = userManager.currentAccount
        val user = account?.user
        hasMessageTab = user?.messagingEnabled == true
        // A null user or a flag that is not true hides the messages tab.
        binding.navigationBar.menu.findItem(com.teltetia.R.id.messages)?.isVisible = hasMessageTab
        // The relatives tab (postal cards, requests, the family's actions) is the guardians'; staff
        // have the documents in its room (guardians open them from the menu).
        if (user?.profile != Role.GUARDIAN) {
            // For staff, the documents tab takes the relatives tab's place and is appended after
            // the existing items.
            binding.navigationBar.menu.removeItem(R.id.relative)
            binding.navigationBar.menu.add(Menu.NONE, R.id.documents, Menu.NONE, R.string.documents).setIcon(R.drawable.placeholder_fab)
        }

        // The push is read before setScope, so the child or school it names is stored before the
        // scope is chosen.
        readNotification(intent)
        setScope()
        mainViewModel.brandResult.observe(this) { brand ->
            if (brand != null) {
                userManager.currentAccount.brand = brand
            }
        }
        mainViewModel.activatedFeaturesResult.observe(this) { modules ->
            if (modules != null) {
                userManager.currentAccount.modules = modules
                userManager.saveAccount()
                // Whether the morning-word button shows depends on the modules just received.
                showMorningWord.value = mainViewModel.showMorningWord()
                (currentFragment as? MenuFragment)?.refresh()
                // Only a child switch rebuilds the tab here. The flag is cleared on every modules
                // answer, so later module reloads leave the tab alone.
                if (childChosen) tabFragment(binding.navigationBar.selectedItemId)?.let { show(it) }
                childChosen = false
            }
        }
        mainViewModel.version.observe(this) { version -> showForceUpdate(version) }
        mainViewModel.getBrand()
        mainViewModel.getActivatedFeatures()

        showIndicator.observe(this) { show ->
            binding.morningWordIndiceImageView.visibility = if (show == true) View.VISIBLE else View.GONE
        }
        binding.childLayout.setOnClickListener { chooseChild() }
        binding.childNameTextView.setOnClickListener { chooseChild() }
        binding.childAvatarImageView.setOnClickListener { chooseChild() }
        binding.reloadInternet.setOnClickListener { checkInternet(true) }
        binding.morningWordLayout.setOnClickListener { startActivity(Intent(this, com.teltetia.ui.activity.transmission.MorningWordActivity::class.java)) }

        binding.navigationBar.setOnItemSelectedListener { item ->
            val fragment = tabFragment(item.itemId)
            if (fragment != null) {
                show(fragment)
            }
            fragment != null
        }
        if (savedInstanceState == null) {
            // Setting the item fires the selection listener, which builds and shows the tab.
            binding.navigationBar.selectedItemId = sectionItem(intent)
            // Each opening of the app moves the rate prompt's schedule on (RateApplication).
            com.teltetia.util.RateApplication.showRatePopup(this)
        } else {
            // After recreation the static field may still hold the old instance, so it is pointed
            // at the restored fragment.
            currentFragment = supportFragmentManager.findFragmentById(binding.container.id)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later calls to getIntent then see this push, not the one that created the screen.
        setIntent(intent)
        readNotification(intent)
        setScope()
        mainViewModel.getBrand()
        // The flag is set before the modules request so its answer rebuilds the tab for the new
        // scope.
        childChosen = true
        mainViewModel.getActivatedFeatures()
        binding.navigationBar.selectedItemId = sectionItem(intent)
    }

    override fun onResume() {
        super.onResume()
        // Other screens replace these live values (log in, module reloads): observe the current ones.
        showMorningWord.removeObservers(this)
        showMorningWord.observe(this) { show ->
            binding.morningWordLayout.visibility = if (show == true) View.VISIBLE else View.GONE
        }
        // A screen changed what the tab counts (a postal card seen): the tab reloads.
        if (forceupdated) {
            forceupdated = false
            (currentFragment as? Reloadable)?.reload()
        }
        if (backRequests) {
            backRequests = false
            // The events tab reads this static flag when it is built and opens the requests.
            com.teltetia.ui.activity.events.EventFragment.isBackRequests = true
            binding.navigationBar.selectedItemId = R.id.events
        }
        // A badge is only drawn on a tab that exists.
        if (hasMessageTab && hasMessageIndicator) {
            binding.navigationBar.getOrCreateBadge(R.id.messages).isVisible = true
        } else {
            binding.navigationBar.removeBadge(R.id.messages)
        }
        // Every resume starts the connectivity observation again; checkInternet disposes the
        // previous one.
        checkInternet(false)
        mainViewModel.getAppVersion(packageName, "android")
    }

    override fun onDestroy() {
        // Stopping the blinking thread and the observation keeps them from touching a destroyed
        // screen's views.
        checkInternetThread?.interrupt()
        internetCheck?.dispose()
        super.onDestroy()
    }

    /**
     * A push notification's tap (PushNotificationsService): what it opens goes to the static fields
     * the tabs read, and the child or school it names becomes the selected one.
     */
    private fun readNotification(intent: Intent?) {
        intent ?: return
        // The current values are the defaults, so a tap without an extra leaves a pending value as
        // it was.
        newsPendingModerationId = intent.getIntExtra(PushNotificationsService.EXTRA_NEWS_PENDING_MODERATION, newsPendingModerationId)
        eventId = intent.getIntExtra(PushNotificationsService.EXTRA_EVENT, eventId)
        redirectToDemands = intent.getBooleanExtra(PushNotificationsService.EXTRA_DEMANDS, redirectToDemands)
        val user = userManager.currentAccount?.user ?: return
        intent.getIntArrayExtra(PushNotificationsService.EXTRA_SWITCH_CHILD)?.let { ids ->
            val pos = user.children?.indexOfFirst { it.id.toIntOrNull() in ids.toList() } ?: -1
            // The position is stored under the key "child" plus the user id, e.g. "child7" for
            // user 7, the same key chooseChild writes.
            if (pos >= 0) getSharedPreferences("child" + user.id, MODE_PRIVATE).edit().putInt("child" + user.id, pos).apply()
        }
        intent.getIntArrayExtra(PushNotificationsService.EXTRA_SWITCH_SCHOOL)?.let { ids ->
            val pos = user.schools?.indexOfFirst { it.id in ids.toList() } ?: -1
            // Only staff switch school here; a guardian's school follows the selected child.
            if (pos >= 0 && user.profile != Role.GUARDIAN) {
                getSharedPreferences("school" + user.id, MODE_PRIVATE).edit().putInt("school" + user.id, pos).apply()
            }
        }
    }

    /** The tab a redirect asks for (UtilRedirectNewsfeed), the news otherwise. */
    private fun sectionItem(intent: Intent?): Int {
        // A missing or unknown section opens the news, and so does POSTAL_CARD, which has no tab
        // of its own.
        return when (intent?.getSerializableExtra(EXTRA_SECTION) as? MenuSection) {
            MenuSection.EVENTS -> R.id.events
            MenuSection.MESSAGES -> R.id.messages
            MenuSection.RELATIVE -> R.id.relative
            MenuSection.MENU -> R.id.menu
            else -> R.id.news
        }
    }

    /**
     * The structure the brand and modules are read for: the selected child's school for guardians,
     * the selected school for staff; the toolbar shows the child to switch, or the school.
     */
    private fun setScope() {
        val user = userManager.currentAccount?.user ?: return
        if (user.profile == Role.GUARDIAN) {
            val child = userManager.getCurrentChildInstance(this)
            // With no child the scope is 0, and no school matches it.
            mainViewModel.scopeId = child?.schoolId ?: 0
            selectedSchool = user.schools?.firstOrNull { it.id == mainViewModel.scopeId }
            binding.childLayout.visibility = if (child != null) View.VISIBLE else View.GONE
            binding.childNameTextView.visibility = binding.childLayout.visibility
            binding.childAvatarImageView.visibility = binding.childLayout.visibility
            if (child != null) {
                binding.childNameTextView.text = child.firstname
                binding.childAvatarImageView.loadAvatar(
                    child.mediaAttachmentAvatarId, child.id.toInt(), child.firstname ?: "", child.lastname ?: "",
                    resources.obtainTypedArray(R.array.colorsArray)
                )
            }
        } else {
            mainViewModel.scopeId = userManager.getCurrentSchoolId(this)
            selectedSchool = user.schools?.firstOrNull { it.id == mainViewModel.scopeId }
            binding.childLayout.visibility = View.GONE
            binding.childNameTextView.visibility = View.GONE
            binding.childAvatarImageView.visibility = View.GONE
            supportActionBar?.title = selectedSchool?.name
        }
    }

    /** The toolbar's child selector: another child reloads the brand, modules and current tab. */
    private fun chooseChild() {
        val user = userManager.currentAccount?.user ?: return
        val children = user.children ?: return
        // With fewer than two children there is nothing to choose.
        if (children.size < 2) return
        AlertDialog.Builder(this)
            .setTitle(R.string.choose_child)
            .setItems(children.map { it.firstname }.toTypedArray()) { _, which ->
                getSharedPreferences("child" + user.id, MODE_PRIVATE).edit().putInt("child" + user.id, which).apply()
                // The position is also kept on the user in memory, beside the stored preference.
                user.currentChildPos = which
                setScope()
                mainViewModel.getBrand()
                // The flag is set before the request so the modules' answer rebuilds the tab
                // again.
                childChosen = true
                mainViewModel.getActivatedFeatures()
                // the tab's reload starts its paging again, for this child
                (currentFragment as? Reloadable)?.reload()
                // The tab is rebuilt now and once more when the new modules arrive.
                tabFragment(binding.navigationBar.selectedItemId)?.let { show(it) }
            }
            .show()
    }

    /**
     * The offline banner: shown and blinking (CheckInternetThread) while the network library's
     * observation finds no internet, followed as long as the screen is open;
     * once back online the banner goes and, if asked, the current tab reloads.
     */
    private fun checkInternet(reload: Boolean) {
        internetCheck?.dispose()
        // Errors are ignored, so the banner keeps its last state.
        internetCheck = ReactiveNetwork.observeInternetConnectivity().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ online -> showConnectivity(!online, reload) }, {})
    }

    private fun showConnectivity(offline: Boolean, reload: Boolean) {
        val visibility = if (offline) View.VISIBLE else View.GONE
        binding.offline.visibility = visibility
        binding.noInternet.visibility = visibility
        binding.reloadInternet.visibility = visibility
        if (offline) {
            // Only one blinking thread runs while offline.
            if (checkInternetThread == null) {
                // Once the banner stops blinking, the connection is checked again.
                t = Thread { runOnUiThread { if (!isDestroyed) checkInternet(false) } }
                checkInternetThread = CheckInternetThread(this).also { it.start() }
            }
        } else {
            checkInternetThread?.interrupt()
            // The field is dropped so the next offline spell starts a fresh thread.
            checkInternetThread = null
            if (reload) {
                (currentFragment as? Reloadable)?.reload()
                    ?: tabFragment(binding.navigationBar.selectedItemId)?.let { show(it) }
            }
        }
    }

    /** A forced update whose version is newer than the installed one blocks the app. */
    private fun showForceUpdate(version: AppUpdate?) {
        // A dialog already on screen is not stacked.
        if (version == null || !version.forceUpdate || updateDialog?.isShowing == true) return
        // A null versionName compares as all zeros, so any forced version greater than 0 counts as
        // newer.
        val installed = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        if (!isNewer(version.version ?: "", installed)) return
        updateDialog = AlertDialog.Builder(this)
            .setTitle(R.string.force_update_title)
            .setMessage(R.string.force_update_message)
            .setCancelable(false)
            .setPositiveButton(R.string.force_update_button) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            }
            .show()
    }

    /**
     * Compares part by part, with missing or non-numeric parts counting as 0. For example, "2.10"
     * against "2.9" is true (10 > 9), and "1.2" against "1.2.0" is false.
     */
    private fun isNewer(version: String, installed: String): Boolean {
        val a = version.split(".").map { it.toIntOrNull() ?: 0 }
        val b = installed.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    /** The fragment of a bottom navigation tab. */
    private fun tabFragment(itemId: Int): Fragment? {
        // Every call builds a new fragment, so a tab's previous state is not kept.
        return when (itemId) {
            com.teltetia.R.id.news -> com.teltetia.ui.activity.newsfeed.NewsFeedFragment()
            com.teltetia.R.id.events -> com.teltetia.ui.activity.events.EventFragment()
            com.teltetia.R.id.messages -> com.teltetia.ui.activity.topics.TopicsFragment()
            com.teltetia.R.id.relative -> com.teltetia.ui.activity.relative.RelativeFragment()
            R.id.documents -> com.teltetia.ui.activity.folders.DocumentsFragment()
            R.id.menu -> MenuFragment()
            else -> null
        }
    }

    /** Shows the fragment in the tabs' container (the menu shows the screens it hosts there too). */
    fun show(fragment: Fragment) {
        // Shared controls are reset on every switch; the shown tab wires them again in animateFAB.
        binding.communAction.visibility = View.GONE
        binding.communAction.setOnClickListener(null)
        // the topic settings button (its word beside it) shows on the tab that wires it
        (binding.messageTools.parent as View).visibility = View.GONE
        binding.messageTools.setOnClickListener(null)
        supportActionBar?.title = if (userManager.currentAccount?.user?.profile != Role.GUARDIAN) selectedSchool?.name else ""
        // This is set before the commit, so code run while the fragment attaches already sees the
        // new tab.
        currentFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, fragment)
            .commitNow()
        (fragment as? Reloadable)?.animateFAB(binding.communAction)
    }

    fun hideFloatingActionButton() {
        binding.communAction.visibility = View.GONE
    }

    enum class MenuSection {
        NEWS, EVENTS, MESSAGES, RELATIVE, MENU, POSTAL_CARD
    }

    companion object {
        /** The tab to open (a MenuSection), put by UtilRedirectNewsfeed. */
        const val EXTRA_SECTION = "section"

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

        /**
         * Set from a push's EXTRA_DEMANDS; the relatives tab opens its requests.
         */
        @JvmStatic
        var redirectToDemands = false

        /** A slot request to open, read once by the events tab. */
        @JvmStatic
        var askSlot: com.teltetia.data.model.slot.AskSlot? = null

        /**
         * Consumed by the next onResume, which selects the events tab on its requests.
         */
        @JvmStatic
        var backRequests = false

        /**
         * Read on each resume to show or remove the messages badge.
         */
        @JvmStatic
        var hasMessageIndicator = false

        /**
         * Set by setScope; null when no school of the user matches the scope.
         */
        @JvmStatic
        var selectedSchool: School? = null
    }
}
