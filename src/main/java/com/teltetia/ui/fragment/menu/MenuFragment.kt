package com.teltetia.ui.fragment.menu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.teltetia.R
import com.teltetia.databinding.FragmentMenuBinding
import com.teltetia.global.Global
import com.teltetia.ui.RateApplicationActivity
import com.teltetia.ui.SchoolListActivity
import com.teltetia.ui.activity.MainActivity
import com.teltetia.ui.activity.about.AboutActivity
import com.teltetia.ui.activity.album.AlbumActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.conciergerie.ConciergerieActivity
import com.teltetia.ui.activity.contacts.ContactsActivity
import com.teltetia.ui.activity.folders.DocumentsFragment
import com.teltetia.ui.activity.helper.loadAvatar
import com.teltetia.ui.activity.menu.ProfileActivity
import com.teltetia.ui.activity.schoolAdvisor.SchoolAdvisorActivity
import com.teltetia.ui.activity.schoolAdvisor.SchoolAdvisorMonitoringActivity
import com.teltetia.ui.activity.settings.SettingsActivity
import com.teltetia.ui.activity.sondage.view.NewSondageActivity

/**
 * The menu tab: the user's header (avatar to change, name, profile) and the entries to the screens
 * only the menu opens, each shown under the profile and modules that allow it.
 */
class MenuFragment : Fragment() {

    enum class MenuItemType {
        /**
         * A row's type decides what open does with it.
         */
        MENU, DIVIDER, PROFILE, CHILD_CODE, SETTINGS, POLLS, DOCUMENTS, ALBUMS, CONTACTS, ADVISOR, CONCIERGERIE, RATE, ABOUT, LOGOUT
    }

    /** A menu row: MENU rows (the school) show text only, DIVIDER rows nothing. */
    class Item(val type: MenuItemType, val text: String?, val icon: Int)

    private var _binding: FragmentMenuBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val menuViewModel: MenuViewModel by viewModels()
    /**
     * The same list is given to MenuAdapter. buildItems refills it in place, so the adapter shows
     * the new entries after a notify.
     */
    private val items = ArrayList<Item>()

    /**
     * Registered as a field, before the fragment is created, as the Activity Result API requires.
     */
    private val pickAvatar = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // Hidden again when avatarCleanLiveData answers.
            binding.progress.visibility = View.VISIBLE
            menuViewModel.updateAvatar(uri)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).supportActionBar?.setTitle(R.string.menu)
        binding.progress.visibility = View.GONE
        bindHeader()
        buildItems()
        binding.menuListView.adapter = MenuAdapter(requireContext(), items)
        // Positions index items, so items must match what the adapter shows.
        binding.menuListView.setOnItemClickListener { _, _, position, _ -> open(items[position].type) }
        binding.editImageView.setOnClickListener { pickAvatar.launch("image/*") }
        binding.headerLayout.setOnClickListener { open(MenuItemType.PROFILE) }
        binding.rightArrowImageView.setOnClickListener { open(MenuItemType.PROFILE) }

        menuViewModel.avatarCleanLiveData.observe(viewLifecycleOwner) { done ->
            binding.progress.visibility = View.GONE
            // The spinner hides whatever the outcome; the header is rebuilt only after a success.
            if (done == true) bindHeader()
        }
        menuViewModel.childCodeLiveData.observe(viewLifecycleOwner) { code ->
            if (code != null) {
                // A dialog shows each time a non-null code arrives.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.child_code)
                    .setMessage(code)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
        menuViewModel.modulesUpdatedLiveData.observe(viewLifecycleOwner) { updated ->
            if (updated == true) {
                // Reset before refreshing, because LiveData hands its last value to a new view's
                // observer. Otherwise that view would refresh again.
                menuViewModel.modulesUpdatedLiveData.value = false
                refresh()
            }
        }
    }

    /** Rebuilds the entries from the account's current profile and modules. */
    fun refresh() {
        // after a log out the account is gone: nothing to rebuild
        if (_binding == null || Global.getInstance().userManager.currentAccount == null) return
        buildItems()
        (binding.menuListView.adapter as? MenuAdapter)?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // A new log in or a school change asks for the modules again, and the entries follow them.
        if (MainActivity.refreshMenu.value == true) {
            // Reset first, so later resumes do not ask for the modules again.
            MainActivity.refreshMenu.value = false
            menuViewModel.updateModules(Global.getInstance().userManager.getCurrentSchoolId(requireContext()))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not held; refresh checks for null.
        _binding = null
    }

    private fun bindHeader() {
        // Needs a logged-in account; currentAccount must not be null here.
        val user = Global.getInstance().userManager.currentAccount.user
        binding.userNameTextView.text = "${user.firstname} ${user.lastname}"
        binding.userTypeTextView.text = if (user.profile == Role.GUARDIAN) getString(R.string.guardian)
        else user.jobTitle ?: user.profile?.name
        binding.avatarImageView.loadAvatar(
            user.mediaAttachmentAvatarId, user.id.toInt(), user.firstname ?: "", user.lastname ?: "",
            resources.obtainTypedArray(R.array.colorsArray)
        )
    }

    private fun buildItems() {
        // Like bindHeader, needs a current account.
        val account = Global.getInstance().userManager.currentAccount
        val user = account.user
        val guardian = user.profile == Role.GUARDIAN
        // Cleared first, so a rebuild does not duplicate entries.
        items.clear()
        // Staff of several schools see the selected one, and switch from it.
        if (!guardian && user.schools != null && user.schools.size > 1) {
            // MainActivity's selected school comes before the user's own.
            items.add(Item(MenuItemType.MENU, MainActivity.selectedSchool?.name ?: user.selectedSchool?.name, 0))
            items.add(Item(MenuItemType.DIVIDER, null, 0))
        }
        items.add(Item(MenuItemType.PROFILE, getString(R.string.menu_profile), R.drawable.placeholder_fab))
        if (guardian && user.isGuardianAndHasChildren) {
            items.add(Item(MenuItemType.CHILD_CODE, getString(R.string.menu_child_code), R.drawable.placeholder_fab))
        }
        items.add(Item(MenuItemType.SETTINGS, getString(R.string.menu_settings), R.drawable.placeholder_fab))
        if (account.isCommunicationEnabled) {
            items.add(Item(MenuItemType.POLLS, getString(R.string.menu_polls), R.drawable.placeholder_fab))
        }
        // The documents show in the main screen's container, from here where the bar has no tab for them.
        if ((activity as MainActivity).binding.navigationBar.menu.findItem(R.id.documents) == null) {
            items.add(Item(MenuItemType.DOCUMENTS, getString(R.string.documents), R.drawable.placeholder_fab))
        }
        items.add(Item(MenuItemType.ALBUMS, getString(R.string.menu_albums), R.drawable.placeholder_fab))
        // Those who may message (ContactAdapter's message button) reach the school's contacts.
        if (user.messagingEnabled && user.profile != Role.SPONSOR) {
            items.add(Item(MenuItemType.CONTACTS, getString(R.string.contacts), R.drawable.placeholder_fab))
        }
        // Only for staff other than teachers and children, when the advisor module is on.
        if (!guardian && user.profile != Role.CHILD && user.profile != Role.TEACHER && account.isAdvisorEnabled) {
            items.add(Item(MenuItemType.ADVISOR, getString(R.string.menu_advisor), R.drawable.placeholder_fab))
        }
        // Only for guardians with at least one of these four modules on.
        if (guardian && (account.isMealEnabled || account.isConvivialityEnabled || account.isPrestationEnabled || account.isFlorajetEnabled)) {
            items.add(Item(MenuItemType.CONCIERGERIE, getString(R.string.menu_conciergerie), R.drawable.placeholder_fab))
        }
        // Rate, about and log out always close the list, after a divider.
        items.add(Item(MenuItemType.DIVIDER, null, 0))
        items.add(Item(MenuItemType.RATE, getString(R.string.menu_rate), R.drawable.placeholder_fab))
        items.add(Item(MenuItemType.ABOUT, getString(R.string.menu_about), R.drawable.placeholder_fab))
        items.add(Item(MenuItemType.LOGOUT, getString(R.string.menu_logout), R.drawable.placeholder_fab))
    }

    private fun open(type: MenuItemType) {
        val context = requireContext()
        when (type) {
            MenuItemType.MENU -> startActivity(Intent(context, SchoolListActivity::class.java))
            MenuItemType.PROFILE -> startActivity(Intent(context, ProfileActivity::class.java))
            // Without a current child nothing happens. The code comes back through
            // childCodeLiveData.
            MenuItemType.CHILD_CODE -> Global.getInstance().userManager.getCurrentChildInstance(context)?.let {
                menuViewModel.getChildCode(it.id.toInt())
            }
            MenuItemType.SETTINGS -> startActivity(Intent(context, SettingsActivity::class.java))
            MenuItemType.POLLS -> startActivity(Intent(context, NewSondageActivity::class.java))
            // Shown inside MainActivity, not as a screen of its own.
            MenuItemType.DOCUMENTS -> (activity as MainActivity).show(DocumentsFragment())
            MenuItemType.ALBUMS -> startActivity(Intent(context, AlbumActivity::class.java))
            MenuItemType.CONTACTS -> startActivity(Intent(context, ContactsActivity::class.java))
            // Coordinators see their schools' overview first; directors and sponsors their school.
            MenuItemType.ADVISOR -> startActivity(Intent(context,
                if (Global.getInstance().userManager.currentAccount.user.profile == Role.COORDINATOR)
                    SchoolAdvisorMonitoringActivity::class.java else SchoolAdvisorActivity::class.java))
            MenuItemType.CONCIERGERIE -> startActivity(Intent(context, ConciergerieActivity::class.java))
            MenuItemType.RATE -> startActivity(Intent(context, RateApplicationActivity::class.java))
            MenuItemType.ABOUT -> startActivity(Intent(context, AboutActivity::class.java))
            MenuItemType.LOGOUT -> AlertDialog.Builder(context)
                .setMessage(R.string.confirm_logout)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    Global.getInstance().userManager.logout(context)
                    // The account is logged out before the screen closes.
                    activity?.finish()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            // Dividers do nothing when tapped.
            MenuItemType.DIVIDER -> {}
        }
    }
}
