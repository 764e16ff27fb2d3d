/*
 * Shows two paged lists, postal cards and demands, in tabs fed by the view model's LiveData, plus
 * a floating action menu that opens the creation screens. The order is fixed: onViewCreated binds
 * the views, wires listeners and adapters, builds the tabs and starts observing, then onResume
 * resets both lists and loads page 0 of each. Scroll listeners ask loadMore whether to fetch the
 * next page, and the observers clear the loading flags and hand each response to a show method
 * that advances the page counter. The page counters, end flags, loading flags, goForDemands and
 * open are shared by these paths. The companion refresh flag drives reload.
 */
package com.teltetia.ui.activity.relative

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.tabs.TabLayout
import com.teltetia.R
import com.teltetia.data.model.Child
import com.teltetia.data.model.schedule.Request
import com.teltetia.global.Global
import com.teltetia.ui.PlanificationActivity
import com.teltetia.ui.activity.MainActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.conciergerie.ConvivialityActivity
import com.teltetia.ui.activity.conciergerie.MealActivity
import com.teltetia.ui.activity.conciergerie.PrestationActivity
import com.teltetia.ui.activity.newsfeed.adapter.PostalCardsAdapter
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.postalcard.CreatePostalCardActivity
import com.teltetia.ui.activity.postalcard.CreateVideoCardActivity
import com.teltetia.ui.adapter.DemandsAdapter
import com.teltetia.ui.fragment.BaseFragment
import com.teltetia.ui.fragment.Reloadable
import com.teltetia.util.PermissionUtil

/**
 * Acts as the refresh listener for the postal-card swipe only, since bindView registers it there;
 * Reloadable lets outside code call reload.
 */
class RelativeFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, Reloadable {
    private lateinit var floatingActionMenu: FloatingActionMenu
    private lateinit var postalCardActionButton: FloatingActionButton
    private lateinit var convivialityActionButton: FloatingActionButton
    private lateinit var progressBar: ProgressBar
    /**
     * Built directly with the fragment rather than through a provider; its demands and postalCards
     * LiveData are observed in onViewCreated.
     */
    val viewModel = RelativeFragmentViewModel()
    /**
     * True while the action menu is open: animateFAB sets it 100 ms after a tap, and
     * hideFloatingActionMenu clears it.
     */
    private var open = false
    private lateinit var emptyView: LinearLayout
    /**
     * Set just before a request and cleared by the matching observer, so scrolling cannot start a
     * second request for the same list.
     */
    private var isLoadingDemands = false
    private var isLoadingPostalCards = false
    private lateinit var postalCardsRecyclerView: RecyclerView
    private lateinit var postalCardsSwipeRefresh: SwipeRefreshLayout
    private lateinit var demandsRecyclerView: RecyclerView
    private lateinit var demandsSwipeRefresh: SwipeRefreshLayout
    private lateinit var postalCardsAdapter: PostalCardsAdapter
    private lateinit var tabLayout: TabLayout
    private lateinit var demandsAdapter: DemandsAdapter
    private lateinit var invisibleHeaderActionButton: FloatingActionButton
    /**
     * Set by the show methods once a list has no further pages; refresh, resume, reload and tab
     * selection reset them so paging can start again.
     */
    private var noMorePostalCards = false
    private var noMoreDemands = false
    /**
     * Index of the next page to request. Page 0 is the first page, which the show methods treat as
     * replacing what the adapter holds.
     */
    private var postalCardsPage = 0
    private var demandsPage = 0
    private lateinit var fade: RelativeLayout
    /**
     * When true, handleTab selects the demands tab and shows that list, then resets it. Set from
     * MainActivity or by the buttons that lead to demand screens.
     */
    private var goForDemands = false
    private lateinit var videoActionButton: FloatingActionButton
    private lateinit var prestationActionButton: FloatingActionButton
    private lateinit var mealActionButton: FloatingActionButton
    private lateinit var visitActionButton: FloatingActionButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_relative, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MainActivity flag is copied and cleared right away, so only this view opens on
        // demands and later ones do not.
        if (MainActivity.redirectToDemands) {
            goForDemands = true
            MainActivity.redirectToDemands = false
        }
        // bindView must run first because fillData and handleTab use the lateinit views; fillData
        // creates the adapters that handleTab reads.
        bindView(view)
        fillData()
        handleTab()

        // Both lists share one progress bar, so whichever response arrives hides it. A null value
        // only ends loading and leaves the list as it is.
        viewModel.demands.observe(viewLifecycleOwner, { request ->
            isLoadingDemands = false
            progressBar.visibility = View.INVISIBLE
            demandsSwipeRefresh.isRefreshing = false
            if (request != null) showDemands(request)
        })

        viewModel.postalCards.observe(viewLifecycleOwner, { newsFeed ->
            isLoadingPostalCards = false
            progressBar.visibility = View.INVISIBLE
            postalCardsSwipeRefresh.isRefreshing = false
            if (newsFeed != null) showPostalCards(newsFeed)
        })
    }


    override fun onResume() {
        super.onResume()
        val actionBar: ActionBar? = (activity as AppCompatActivity?)?.supportActionBar
        actionBar?.show()
        // Each resume empties both lists and reloads them from page 0. Clearing refresh keeps a
        // later reload from repeating this work.
        demandsAdapter.clear()
        postalCardsAdapter.clear()
        noMorePostalCards = false
        noMoreDemands = false
        demandsPage = 0
        postalCardsPage = 0
        refresh = false
        loadPostalCards()
        loadDemands()
    }

    private fun bindView(view: View) {
        progressBar = view.findViewById(R.id.progressBar)
        floatingActionMenu = view.findViewById(R.id.floatingActionMenu)
        // only the main screen's shared button opens the menu, not the menu's own button
        floatingActionMenu.hideMenuButton(false)
        postalCardActionButton = view.findViewById(R.id.postalCardActionButton)
        visitActionButton = view.findViewById(R.id.visitActionButton)
        videoActionButton = view.findViewById(R.id.videoActionButton)
        prestationActionButton = view.findViewById(R.id.prestationActionButton)
        convivialityActionButton = view.findViewById(R.id.convivialityActionButton)
        invisibleHeaderActionButton = view.findViewById(R.id.invisibleHeaderActionButton)
        mealActionButton = view.findViewById(R.id.mealActionButton)
        tabLayout = view.findViewById(R.id.tabLayout)
        emptyView = view.findViewById(R.id.emptyView)
        fade = view.findViewById(R.id.fade)

        postalCardsRecyclerView = view.findViewById(R.id.postalCardsRecyclerView)
        postalCardsSwipeRefresh = view.findViewById(R.id.postalCardsSwipeRefresh)
        // Only the postal-card list uses this fragment's onRefresh; the demands swipe gets its own
        // listener in fillData.
        postalCardsSwipeRefresh.setOnRefreshListener(this)
        demandsRecyclerView = view.findViewById(R.id.demandsRecyclerView)
        demandsSwipeRefresh = view.findViewById(R.id.demandsSwipeRefresh)
    }

    override fun onPause() {
        super.onPause()
        hideFloatingActionMenu()
    }

    private fun fillData() {
        postalCardActionButton.setOnClickListener(View.OnClickListener {
            // When the storage check returns false, this tap does nothing and the menu stays open.
            if (PermissionUtil.checkSDPermission(activity)) {
                // Selects the first tab before leaving, so the postal-card list is shown on
                // return.
                tabLayout.selectTab(tabLayout.getTabAt(0))
                hideFloatingActionMenu()
                startActivity(Intent(context, CreatePostalCardActivity::class.java))
            }
        })

        visitActionButton.setOnClickListener(View.OnClickListener {
            tabLayout.selectTab(tabLayout.getTabAt(1))
            hideFloatingActionMenu()
            goForDemands = true
            val intent = Intent(context, PlanificationActivity::class.java)
            // The visitation flag travels as the "visit" extra. The PLANIFICATION result is not
            // handled in onActivityResult beyond super.
            val visitationEnabled =
                Global.getInstance().userManager.currentAccount.isVisitationEnabled
            intent.putExtra("visit", visitationEnabled)
            startActivityForResult(intent, PLANIFICATION)
        })

        mealActionButton.setOnClickListener(View.OnClickListener {
            // Unlike the prestation and conviviality buttons, this one leaves goForDemands
            // unchanged.
            hideFloatingActionMenu()
            startActivityForResult(
                Intent(
                    requireContext(),
                    MealActivity::class.java
                ), MEAL_REQUEST
            )
        })

        prestationActionButton.setOnClickListener(View.OnClickListener {
            hideFloatingActionMenu()
            goForDemands = true
            startActivityForResult(
                Intent(
                    requireContext(),
                    PrestationActivity::class.java
                ), PRESTATION_REQUEST
            )
        })

        convivialityActionButton.setOnClickListener(View.OnClickListener {
            hideFloatingActionMenu()
            goForDemands = true
            startActivityForResult(
                Intent(
                    requireContext(),
                    ConvivialityActivity::class.java
                ), CONVIVIALITY_REQUEST
            )
        })

        // Tapping the dimmed overlay closes the menu.
        fade.setOnClickListener(View.OnClickListener {
            hideFloatingActionMenu()
        })

        videoActionButton.setOnClickListener(View.OnClickListener {
            // Both the storage check and the camera check must pass before the menu closes and the
            // video screen opens.
            if (PermissionUtil.checkSDPermission(activity) && PermissionUtil.checkCameraPermission(activity)) {
                hideFloatingActionMenu()
                startActivity(Intent(requireContext(), CreateVideoCardActivity::class.java))
            }
        })

        val context: Context = requireContext()
        postalCardsAdapter = PostalCardsAdapter(context = context, isguardian = true)
        val mPostalCardsLinearLayout = LinearLayoutManager(context)
        postalCardsRecyclerView.layoutManager = mPostalCardsLinearLayout
        postalCardsRecyclerView.adapter = postalCardsAdapter
        // onScrolled fires on every scroll step, so the loadMore gate plus the loading check allow
        // at most one request per page.
        postalCardsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (loadMore(
                        mPostalCardsLinearLayout,
                        isLoadingPostalCards,
                        noMorePostalCards
                    )
                ) {
                    if (!isLoadingPostalCards) loadPostalCards()
                }
            }
        })
        emptyView.visibility = View.INVISIBLE
        // The demands adapter receives the fade overlay view.
        demandsAdapter = DemandsAdapter(null, context, fade)
        val mLinearLayout = LinearLayoutManager(context)
        demandsRecyclerView.layoutManager = mLinearLayout
        demandsRecyclerView.adapter = demandsAdapter
        demandsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (loadMore(
                        mLinearLayout,
                        isLoadingDemands,
                        noMoreDemands
                    )
                ) {
                    if (!isLoadingDemands) loadDemands()
                }
            }
        })
        // The list is emptied at once and page 0 is requested; showDemands fills it when the
        // response arrives.
        demandsSwipeRefresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            demandsAdapter.clear()
            noMoreDemands = false
            demandsPage = 0
            loadDemands()
        })
    }

    /**
     * Returns true only when nothing is loading, more pages remain, the device is connected, the
     * list holds more than 2 items and the last item is visible. Example: with 10 items and last
     * visible position 8, 8+2=10 is not above 10; at position 9 it gives 11>10, so the next page
     * loads. With no visible item the position is -1, which never passes.
     */
    fun loadMore(mLinearLayout: LinearLayoutManager, isLoading: Boolean, noMore: Boolean): Boolean {
        val itemCount = mLinearLayout.itemCount
        val findLastVisibleItemPosition = mLinearLayout.findLastVisibleItemPosition()
        return !isLoading && !noMore && global.isCONNECTED && findLastVisibleItemPosition + 2 > itemCount && itemCount > 2
    }


    private fun loadPostalCards() {
        progressBar.visibility = View.VISIBLE
        emptyView.visibility = View.INVISIBLE
        if (currentUser != null) {
            val postalCardEnabled =
                Global.getInstance().userManager.currentAccount.isPostalCardEnabled
            if (postalCardEnabled) {
                // Guardians page by the current child instance's id, converted to Int; other roles
                // page by the selected school id. In both cases the request starts only while the
                // fragment has a context.
                if (currentUser.profile == Role.GUARDIAN) {
                    context?.let { context ->
                        isLoadingPostalCards = true
                        val childInstance =
                            Global.getInstance().userManager.getCurrentChildInstance(context)
                        val id = childInstance.id
                        viewModel.loadPostalCards(id.toInt(), postalCardsPage)
                    }
                } else {
                    context?.let {
                        isLoadingPostalCards = true
                        viewModel.loadPostalCards(currentUser.selectedSchool.id, postalCardsPage)
                    }
                }
            }
        }
    }

    private fun loadDemands() {
        // Demands load only for a known user with visitation or conviviality enabled. The
        // currentUser reads below rely on that guard.
        if (currentUser != null && (Global.getInstance().userManager.currentAccount.isVisitationEnabled
            || Global.getInstance().userManager.currentAccount.isConvivialityEnabled)
        ) {
            isLoadingDemands = true
            val schoolId: Int
            val childs: Collection<Child?>? = currentUser.children
            // Without children, the selected school is used; otherwise the school of the child at
            // currentChildPos, which must be a valid index into children.
            schoolId = if (childs == null || childs.isEmpty()) currentUser.selectedSchool.id
            else currentUser.children[currentUser.currentChildPos].schoolId
            progressBar.visibility = View.VISIBLE
            viewModel.loadDemands(schoolId, demandsPage)
        }
    }

    private fun showPostalCards(newsFeed: NewsFeed) {
        // The first page always clears the adapter and moves to page 1, even when it is empty.
        // Later pages advance only when they hold items. Example: page 0 leads to 1, page 1 with 5
        // items leads to 2, and an empty page 2 sets noMorePostalCards while staying at 2.
        if (postalCardsPage == 0) {
            postalCardsAdapter.clear()
            postalCardsPage++
        } else {
            val newsList = newsFeed.newsList
            if (newsList == null || newsList.isEmpty()) {
                noMorePostalCards = true
            } else {
                postalCardsPage++
            }
        }
        // The feed object is passed on every response, before its items are appended.
        postalCardsAdapter.newsFeedObject(newsFeed)
        postalCardsAdapter.addAll(newsFeed.newsList)
        // The empty view appears only when nothing has loaded after the first page.
        if (postalCardsAdapter.itemCount == 0 && postalCardsPage == 1) {
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.INVISIBLE
        }
    }

    private fun showDemands(request: Request) {
        if (request.data != null && request.data.size > 0) {
            // The adapter is cleared only when page 0 brings items; the callers that reset to page
            // 0 have already emptied it.
            if (demandsPage == 0) demandsAdapter.clear()
            demandsAdapter.addAll(request.data)
        }
        // The page advances on hasMore alone, whether or not this response held items. Example:
        // page 0 with hasMore true leads to page 1.
        if (request.hasMore) {
            demandsPage++
        } else {
            noMoreDemands = true
        }
        // Visibility follows the whole adapter, not just this response.
        if (demandsAdapter.itemCount > 0) {
            emptyView.visibility = View.INVISIBLE
        } else {
            emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * The overlay fades to 0 over 400 ms, then the same delay hides the overlay and buttons. open
     * is cleared at once, so a repeated call during the fade does nothing.
     */
    private fun hideFloatingActionMenu() {
        if (open) {
            fade.animate().setDuration(400).alpha(0.0f).start()
            Handler().postDelayed({
                fade.visibility = View.GONE
                postalCardActionButton.visibility = View.GONE
                videoActionButton.visibility = View.GONE
                visitActionButton.visibility = View.GONE
                prestationActionButton.visibility = View.GONE
                convivialityActionButton.visibility = View.GONE
                invisibleHeaderActionButton.visibility = View.GONE
            }, 400)
            open = false
            floatingActionMenu.close(true)
        }
    }

    /**
     * Unlike the demands swipe, the adapter is not cleared here; showPostalCards clears it when
     * the page-0 response arrives.
     */
    override fun onRefresh() {
        postalCardsPage = 0
        noMorePostalCards = false
        loadPostalCards()
    }

    /**
     * Acts only when the shared refresh flag has been set. It empties both lists and resets
     * paging, and handleTab rebuilds the tabs and reloads when the fragment is resumed.
     */
    override fun reload() {
        if (refresh) {
            demandsAdapter.clear()
            noMorePostalCards = false
            noMoreDemands = false
            demandsPage = 0
            postalCardsAdapter.clear()
            postalCardsPage = 0
            handleTab()
            refresh = false
        }
    }

    /**
     * Gets the main screen's FAB. While this fragment is current, it shows the FAB and makes it
     * open this menu; otherwise the menu is closed. A tap shows the overlay at once, and after 100
     * ms fades it to 0.7 alpha, opens the menu and sets open.
     */
    override fun animateFAB(floatingActionButton: com.google.android.material.floatingactionbutton.FloatingActionButton?) {
        if (MainActivity.currentFragment != null && MainActivity.currentFragment is RelativeFragment) {
            floatingActionButton?.visibility = View.VISIBLE
            floatingActionButton?.setOnClickListener { view ->
                if (Build.VERSION.SDK_INT >= 30) view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                fade.visibility = View.VISIBLE
                Handler().postDelayed({
                    fade.animate().setDuration(400).alpha(0.7f).start()
                    floatingActionMenu.open(true)
                    open = true
                }, 100)

                // This check runs right away, before the delayed assignment above, so the buttons
                // are set up on any tap made while the menu is closed.
                if (!open) {

                    val account = Global.getInstance().userManager.currentAccount
                    postalCardActionButton.visibility = View.VISIBLE
                    // The postal-card and video buttons always show. The header button is
                    // INVISIBLE, so it keeps its space, while the feature buttons follow the
                    // account flags.
                    invisibleHeaderActionButton.visibility = View.INVISIBLE
                    videoActionButton.visibility = View.VISIBLE
                    val mealEnabled = account.isMealEnabled
                    if (mealEnabled) mealActionButton.visibility = View.VISIBLE
                    else mealActionButton.visibility = View.GONE
                    val visitationEnabled = account.isVisitationEnabled
                    if (visitationEnabled) visitActionButton.visibility = View.VISIBLE
                    else visitActionButton.visibility = View.GONE
                    val convivialityEnabled = account.isConvivialityEnabled
                    if (convivialityEnabled) convivialityActionButton.visibility = View.VISIBLE
                    else convivialityActionButton.visibility = View.GONE
                    val prestationEnabled = account.isPrestationEnabled
                    if (prestationEnabled) prestationActionButton.visibility = View.VISIBLE
                    else prestationActionButton.visibility = View.GONE
                }
            }
        } else {
            hideFloatingActionMenu()
        }
    }

    private fun handleTab() {
        // The tabs are rebuilt from the account flags on every call. A view just made is not
        // resumed yet: its onResume, which follows, loads the lists once.
        tabLayout.removeAllTabs()
        val postalCardEnabled = Global.getInstance().userManager.currentAccount.isPostalCardEnabled
        if (postalCardEnabled) {
            val postalCards = tabLayout.newTab()
            postalCards.text = requireContext().getString(R.string.courrierenvoyer)
            // Adding with true selects the postal-card tab.
            tabLayout.addTab(postalCards, true)
            if (isResumed) loadPostalCards()
        }
        val visitationEnabled = Global.getInstance().userManager.currentAccount.isVisitationEnabled
        if (visitationEnabled || Global.getInstance().userManager.currentAccount.isConvivialityEnabled) {
            // The count is 1 only when the postal-card tab was just added, so the demands tab
            // appears only alongside it. Without postal cards, the demands list is shown on its
            // own and no tab is added.
            if (tabLayout.tabCount == 1) {
                val demands = tabLayout.newTab()
                demands.text = requireContext().getString(R.string.demande)
                // The listener is registered after this addTab and so does not see this selection;
                // that is why the list visibility is set here directly.
                tabLayout.addTab(demands, goForDemands)
                if (goForDemands) {
                    postalCardsSwipeRefresh.visibility = View.GONE
                    demandsSwipeRefresh.visibility = View.VISIBLE
                } else {
                    postalCardsSwipeRefresh.visibility = View.VISIBLE
                    demandsSwipeRefresh.visibility = View.GONE
                }
                goForDemands = false
                tabLayout.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Position 0 is the postal-card list and position 1 the demands list.
                        when (tab.position) {
                            0 -> {
                                noMorePostalCards = false
                                if (postalCardsAdapter.itemCount == 0) {
                                    postalCardsSwipeRefresh.visibility = View.INVISIBLE
                                    emptyView.visibility = View.VISIBLE
                                } else {
                                    postalCardsSwipeRefresh.visibility = View.VISIBLE
                                }
                                postalCardsSwipeRefresh.visibility = View.VISIBLE
                                demandsSwipeRefresh.visibility = View.GONE
                            }
                            1 -> {
                                // Selecting demands resets paging but does not reload. The next
                                // loadDemands asks for page 0, and showDemands then replaces the
                                // list.
                                noMoreDemands = false
                                demandsPage = 0
                                demandsSwipeRefresh.visibility = View.VISIBLE
                                postalCardsSwipeRefresh.visibility = View.GONE
                            }
                            else -> {
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {}
                    override fun onTabReselected(tab: TabLayout.Tab) {}
                })
                tabLayout.visibility = View.VISIBLE
            } else {
                noMoreDemands = false
                demandsPage = 0
                demandsSwipeRefresh.visibility = View.VISIBLE
                postalCardsSwipeRefresh.visibility = View.GONE
            }
            // Demands load here only when the fragment is already resumed; otherwise onResume
            // loads them.
            if (isResumed) loadDemands()
        } else {
            // With neither visitation nor conviviality enabled, only the postal-card list shows
            // and the tab bar is hidden.
            noMorePostalCards = false
            if (postalCardsAdapter.itemCount == 0) {
                postalCardsSwipeRefresh.visibility = View.INVISIBLE
                emptyView.visibility = View.VISIBLE
            } else {
                postalCardsSwipeRefresh.visibility = View.VISIBLE
            }
            postalCardsSwipeRefresh.visibility = View.VISIBLE
            demandsSwipeRefresh.visibility = View.GONE
            tabLayout.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful meal, prestation or conviviality result shows the confirmation dialog.
        if (resultCode == Activity.RESULT_OK && (requestCode == MEAL_REQUEST || requestCode == PRESTATION_REQUEST || requestCode == CONVIVIALITY_REQUEST)) {
            val activity: Activity? = activity
            if (activity != null) {
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.validate_request_dialog)
                // The button with id delete_account_btn closes the dialog.
                val dismiss = dialog.findViewById<Button>(R.id.delete_account_btn)
                dismiss.setOnClickListener { dialog.dismiss() }
                val imageView = dialog.findViewById<ImageView>(R.id.validateRequestImageView)
                val descriptionTextView =
                    dialog.findViewById<TextView>(R.id.descriptionTextView)
                when (requestCode) {
                    PRESTATION_REQUEST -> {
                        imageView.setImageDrawable(activity.getDrawable(R.drawable.prestation))
                        descriptionTextView.text = "Un SMS et email de confirmation vous ont été envoyés. Vous serez contacté par le prestataire prochainement afin de valider votre demande."
                    }
                    // For meals only the image changes; the description keeps the layout's text.
                    MEAL_REQUEST -> {
                        imageView.setImageDrawable(activity.getDrawable(R.drawable.restaurant))
                    }
                    CONVIVIALITY_REQUEST -> {
                        imageView.setImageDrawable(activity.getDrawable(R.drawable.convivialite))
                        descriptionTextView.text = "Votre demande de réservation de salle a bien été enregistrée. Vous pouvez consulter son statut à tout moment dans cet espace."
                    }
                }
                dialog.show()
                // The window is read after show; the !! throws if the dialog has no window. The
                // transparent background leaves only the layout's own drawing visible.
                val window: Window = dialog.window!!
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The dialog can be cancelled only after it has been shown.
                dialog.setCancelable(true)
            }
        }
    }

    companion object {
        /**
         * Request codes must stay distinct, since onActivityResult chooses the image and text by
         * them.
         */
        private const val PRESTATION_REQUEST = 4734
        private const val MEAL_REQUEST = 4733
        private const val CONVIVIALITY_REQUEST = 4735
        private const val PLANIFICATION = 4732
        /**
         * Held in the companion object, so it is shared by all instances. reload acts only when it
         * is true, and both onResume and reload clear it.
         */
        var refresh = false
    }
}
