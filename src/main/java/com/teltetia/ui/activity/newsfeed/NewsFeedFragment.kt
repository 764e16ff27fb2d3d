/*
 * Shows a news feed and, for some profiles, a second tab of postal cards, each in its own
 * swipe-to-refresh list fed by LiveData from NewsFeedViewModel. onCreateView gets the view model
 * and resets the shared flags. onViewCreated builds the adapters, tabs and observers and starts
 * the first page load. onResume re-checks connectivity and fetches again when the feed is empty or
 * a reload was flagged. Requests go out through getNews, getPostalCards and getPendingNews, and
 * results come back in onChanged or the observer lambdas, which stop the spinners and clear the
 * loading flags. Paging and tab state live in companion fields and in NewsFeedAdapter's statics,
 * so they outlive any single view.
 */
package com.teltetia.ui.activity.newsfeed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.teltetia.R
import com.teltetia.databinding.FragmentNewsBinding
import com.teltetia.global.Global
import com.teltetia.ui.activity.MainActivity
import com.teltetia.ui.activity.advisor.AnswerActivity
import com.teltetia.ui.activity.advisor.NuaAnswerQuestion
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.newsfeed.adapter.NewsFeedAdapter
import com.teltetia.ui.activity.newsfeed.adapter.PostalCardsAdapter
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.post.NewPostActivity
import com.teltetia.ui.activity.topics.TopicsFragment
import com.teltetia.ui.adapter.ValidationAdapter
import com.teltetia.ui.fragment.BaseFragment
import com.teltetia.ui.fragment.Reloadable
import com.teltetia.util.LocalSaveAccessor
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.parceler.Parcels

import tarek360.animated.icons.AnimatedIconView
import tarek360.animated.icons.IconFactory
import tarek360.animated.icons.drawables.AnimatedIcon

/**
 * Acts as the refresh listener for both swipe layouts, the tab listener and the Observer of the
 * view model's news LiveData, so most result handling meets in onChanged.
 */
class NewsFeedFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener, Observer<NewsFeed>,
    Reloadable {
    /**
     * Flags shared by every instance of the fragment; being static, they keep their values when
     * the view is destroyed and rebuilt, which is why onCreateView resets clear, noreload and
     * isloading.
     */
    companion object {
        /**
         * Keeps only one news request in flight: set before each getNews, cleared in onChanged, on
         * loss of connectivity, and in onCreateView.
         */
        var isloading = false
        /**
         * When true, the next non-empty news result empties the adapter before adding, so a page-0
         * load replaces the list instead of appending; onChanged resets it after clearing.
         */
        var clear = false
        /**
         * Page index for postal cards: bumped by the scroll listener, reset to 0 by refresh and
         * reload; the postalCards observer clears the adapter when it is 0.
         */
        var currentPageCP = 0
        /**
         * When true, the next onResume skips its fetch and only sets this back to false, and
         * reload() does nothing over the network.
         */
        var noreload = true
        /**
         * Set when a postal-card page comes back empty, or null while connected; loadMore then
         * refuses to page further.
         */
        var nomorecp = false
        /**
         * When true, handleProQuestions does not open AnswerActivity and hides the questions icon
         * instead.
         */
        var rateLater = false
        /**
         * Passed to every getNews call, and picks the sponsor title in animateFAB.
         */
        var isSponsor = false
        /**
         * Postal-card counterpart of isloading: set before getPostalCards, cleared by the
         * postalCards observer.
         */
        var loadingCp = false
        /**
         * Index of the selected tab, 0 for news and 1 for postal cards; it decides which tab
         * showTabLayout preselects and which list onRefresh and onTabReselected act on.
         */
        var letters = 0
        /**
         * One-shot request: the next onResume calls reload() and then clears it.
         */
        var reloadNewsFeed = false
        /**
         * One-shot request: the next onResume refetches pending posts for profiles other than
         * GUARDIAN and CHILD, then clears it.
         */
        var reloadPendingNews = false
    }

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, which is why reload checks _binding first.
     */
    private var _binding: FragmentNewsBinding? = null
    private val binding get() = _binding!!
    /**
     * Looked up in the host activity's layout in bindView, not in this fragment's layout.
     */
    private lateinit var questionsIcon: AnimatedIconView
    /**
     * In dp; showValidationHeader converts it to pixels, e.g. 60 dp at density 2.0 gives 120 px.
     */
    private val headerHeight = 60
    /**
     * Created in initRecycler, or in onResume if it does not exist yet.
     */
    lateinit var newsFeedAdapter: NewsFeedAdapter
    /**
     * Created in initRecycler only when the user's profile is not GUARDIAN.
     */
    private lateinit var postalCardAdapter: PostalCardsAdapter
    private lateinit var validationAdapter: ValidationAdapter
    lateinit var newsFeedViewModel: NewsFeedViewModel
    lateinit var linearLayoutManagerCP: LinearLayoutManager
    /**
     * Connectivity subscription, made in onResume and disposed in onPause, so it runs only while
     * the fragment is resumed.
     */
    private var internetDisposable: Disposable? = null
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * The activity's bottom bar; the unread-messages badge is drawn on its messages item.
     */
    private lateinit var navigationBar: BottomNavigationView
    private var indicator: ImageView? = null


    /**
     * Each new view gets the view model from a factory built on the activity, registers for
     * notifications only when a context exists, starts the socket and question loading, and then
     * resets the static flags so this view starts over from page 0.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewsBinding.inflate(inflater, container, false)

        newsFeedViewModel = NewsfeedVMFactory(requireActivity()).getViewModel()

        context?.let {
            newsFeedViewModel.registerTokenForNotification(
                it
            )
        }
        newsFeedViewModel.initSocketIo()
        newsFeedViewModel.loadQuestions()

        clear = true
        noreload = false
        // A news request still in flight answers an earlier view's model, which this view does not
        // observe: this view (the tab built again, for another child) loads its own.
        isloading = false

        return binding.root
    }


    /**
     * Drops the binding so views are not held after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    /**
     * For profiles other than GUARDIAN and CHILD with communication enabled, swaps the activity's
     * floating button for this fragment's own new-post button.
     */
    private fun bindView() {
        if (currentUser != null && (currentUser!!.profile != Role.GUARDIAN && currentUser!!.profile != Role.CHILD) && Global.getInstance().userManager.currentAccount.isCommunicationEnabled) {
            (activity as MainActivity).hideFloatingActionButton()
            binding.newPostButton.visibility = View.VISIBLE
            binding.newPostButton.setOnClickListener {
                this.startActivity(Intent(context, NewPostActivity::class.java))
            }
        }
        // Both swipe layouts share this fragment as listener, so onRefresh uses letters to decide
        // which list to refresh.
        val swipeRefreshLayoutCP = binding.swipeRefreshLayoutCP
        // Set the swipe refresh listener
        swipeRefreshLayoutCP.setOnRefreshListener(this)

        // Set the swipe refresh listener
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        questionsIcon = requireActivity().findViewById(R.id.questionAnimated)


    }

    /**
     * Collapses the sliding panel to a header with an animated badge showing how many posts await
     * validation, and fills the panel body with a new ValidationAdapter over those posts. The
     * caller checks that newsList is non-null and non-empty first. setScrollableView names the
     * inner list the panel treats as its scrolling content.
     */
    private fun showValidationHeader(pendingPosts: NewsFeed) {
        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        binding.rateclassheader.validationHeaderLayout.visibility = View.VISIBLE
        binding.rateclassheader.animatedIconView.setAnimatedIcon(
            IconFactory.iconNotificationAlert().setNotificationCount(pendingPosts.newsList!!.size) as AnimatedIcon?
        )
        binding.rateclassheader.animatedIconView.startAnimation()
        val headerHeightPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerHeight.toFloat(), resources.displayMetrics)
                .toInt()
        binding.slidingLayout.panelHeight = headerHeightPx
        binding.rateclassbody.validateBodyLayout.visibility = View.VISIBLE
        binding.slidingLayout.setScrollableView(binding.rateclassbody.validationRecyclerView)
        binding.rateclassbody.validationRecyclerView.layoutManager = LinearLayoutManager(context)
        validationAdapter = ValidationAdapter(pendingPosts, context, requireActivity())
        binding.rateclassbody.validationRecyclerView.adapter = validationAdapter
        binding.rateclassbody.validationRecyclerView.visibility = View.VISIBLE
        validationAdapter.notifyDataSetChanged()
    }

    /**
     * Hides the panel entirely; used when no posts are pending and by handleGuardiansQuestions
     * when it shows nothing.
     */
    private fun hideSlidingUpPanel() {
        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
    }

    /**
     * Needs at least two titles, since titles[1] is read. Tabs are removed before being added so
     * repeated calls do not stack them, and letters chooses which new tab is selected as it is
     * added, so the earlier choice is kept; e.g. letters = 1 selects the postal-card tab.
     */
    private fun showTabLayout(titles: Array<String>) {
        val tab = binding.tabLayout.newTab()
        val tab1 = binding.tabLayout.newTab()
        binding.tabLayout.visibility = View.VISIBLE
        binding.appBarLayout.visibility = View.VISIBLE
        tab.text = titles[0]
        tab1.text = titles[1]
        binding.tabLayout.removeAllTabs() //to avoid duplicates
        if (letters == 0) {
            binding.tabLayout.addTab(tab, true)
        } else {
            binding.tabLayout.addTab(tab, false)
        }
        if (letters == 1) {
            binding.tabLayout.addTab(tab1, true)
        } else {
            binding.tabLayout.addTab(tab1, false)
        }
        binding.tabLayout.addOnTabSelectedListener(this)
    }


    /**
     * Two tabs are shown only to profiles other than GUARDIAN, SPONSOR and CHILD whose account has
     * postal cards enabled; the second title comes from one of two string resources depending on a
     * Global app flag. Every other profile gets neither the app bar nor the tabs.
     */
    private fun handleTabLayout() {
        val titles = arrayOf(this.resources.getString(R.string.news))
        if (currentUser.profile != Role.GUARDIAN && currentUser.profile != Role.SPONSOR && currentUser.profile != Role.CHILD && global.userManager.currentAccount.isPostalCardEnabled) {
            if (Global.getInstance().isFamilizzApp && global.userManager.currentAccount.isPostalCardEnabled) {
                showTabLayout(titles + this.resources.getString(R.string.courrierf))
            } else {
                showTabLayout(titles + this.resources.getString(R.string.courrier))
            }
        } else {
            binding.appBarLayout.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
        }
    }

    /**
     * Runs each time the fragment resumes: unread counts and the indicator are refreshed,
     * connectivity is watched again, the new-post button is shown or hidden, and an empty feed is
     * fetched unless noreload says to skip this resume.
     */
    override fun onResume() {
        super.onResume()

        this.newsFeedViewModel.getMessagesUnreadNotificationsCount()
        this.newsFeedViewModel.showMorningWordIndice()

        // Each emission writes Global.isCONNECTED, which the rest of the fragment reads before
        // every request. Losing the connection clears isloading and both spinners so a later
        // refresh is not blocked; regaining it uploads publications saved offline. Work is
        // subscribed on the io scheduler and observed on the main thread, so the binding is
        // touched on the UI thread.
        internetDisposable =
            ReactiveNetwork.observeInternetConnectivity().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                Global.getInstance().isCONNECTED = it
                if (!Global.getInstance().isCONNECTED) {
                    isloading = false
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.swipeRefreshLayoutCP.isRefreshing = false
                } else {
                    newsFeedViewModel.uploadOfflinePublications()
                }
            }

        if (currentUser != null && currentUser?.profile == Role.GUARDIAN) {
            val toolbar = (activity as AppCompatActivity?)?.supportActionBar
            toolbar?.show()
        }


        if (currentUser != null && (currentUser?.profile != Role.GUARDIAN && currentUser?.profile != Role.CHILD) && Global.getInstance().userManager.currentAccount.isCommunicationEnabled) {
            binding.newPostButton.visibility = View.VISIBLE
            binding.newPostButton.setOnClickListener {
                this.startActivity(Intent(context, NewPostActivity::class.java))
            }
        } else {
            binding.newPostButton.visibility = View.INVISIBLE
        }
        // Creates the adapter here if initRecycler has not run yet.
        if (!this::newsFeedAdapter.isInitialized && this::newsFeedViewModel.isInitialized) {
            newsFeedAdapter = NewsFeedAdapter(
                context!!, activity!!, this, newsFeedViewModel, binding.loadmoreprogress
            )
        }
        // With noreload set, this resume fetches nothing and only consumes the flag, so each
        // setting skips one resume.
        if (!noreload) {
            newsFeedViewModel.loadQuestions()
            if (this::newsFeedAdapter.isInitialized) {
                // Fetches only when the list is empty and nothing is in flight; the spinner shows
                // only while connected.
                if (newsFeedAdapter.itemCount == 0 && !isloading) {
                    isloading = true
                    clear = true
                    Log.d("NEWSFEED FRAGMENT", "On Resume")
                    if (Global.getInstance().userManager.currentAccount != null && Global.getInstance().userManager.currentAccount.user != null) {
                        binding.swipeRefreshLayout.isRefreshing = Global.getInstance().isCONNECTED
                        newsFeedViewModel.getNews(0, isSponsor)
                        newsFeedViewModel.loadOfflinePosts()
                        if (Global.getInstance().userManager.currentAccount.user.profile != Role.GUARDIAN && Global.getInstance().userManager.currentAccount.user.profile != Role.CHILD) {
                            newsFeedViewModel.getPendingNews()
                        }
                    }
                }
            }

        } else {
            noreload = false
        }
        // Collapses the panel before refetching so the validation header can reappear once the
        // pending posts arrive.
        if (reloadPendingNews && Global.getInstance().userManager.currentAccount.user.profile != Role.GUARDIAN && Global.getInstance().userManager.currentAccount.user.profile != Role.CHILD) {
            binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            newsFeedViewModel.getPendingNews()
            reloadPendingNews = false
        }
        if (reloadNewsFeed) {
            this.reload()
            reloadNewsFeed = false
        }

    }

    /**
     * The order below matters: initRecycler creates the adapters that handleTabLayout,
     * initObservers, initNews and loadSavedNews use. Without a current account and user, the user
     * is logged out instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // If either lookup throws, the error is swallowed and navigationBar stays unset; the badge
        // code below is wrapped in try for the same reason.
        try {
            navigationBar = requireActivity().findViewById(R.id.navigationBar)
            indicator = requireActivity().findViewById(R.id.morningWordIndiceImageView)
        } catch (_: Throwable) {

        }

        // Acts only when the activity has a messages tab. The count is copied to
        // TopicsFragment.unreadMessage; a positive count, e.g. 3, sets
        // MainActivity.hasMessageIndicator and shows a red badge reading 3, while 0 clears the
        // flag and removes the badge.
        newsFeedViewModel.notificationCount.observe(viewLifecycleOwner) {
            // Only when the messages tab is available
            if ((activity as MainActivity).hasMessageTab) {
                TopicsFragment.unreadMessage = it
                if (it > 0) {
                    try {
                        MainActivity.hasMessageIndicator = true
                        val badge = navigationBar.getOrCreateBadge(R.id.messages)
                        badge.backgroundColor = Color.RED
                        badge.badgeTextColor = Color.WHITE
                        badge.number = it
                        badge.isVisible = true

                    } catch (t: Throwable) {
                        println("Error on create badge")
                    }

                } else {
                    try {
                        MainActivity.hasMessageIndicator = false
                        navigationBar.removeBadge(R.id.messages)
                    } catch (_: Throwable) {

                    }

                }
            }
        }
        bindView()
        if (Global.getInstance().userManager.currentAccount != null && Global.getInstance().userManager.currentAccount.user != null) {
            initRecycler()
            handleTabLayout()
            initObservers()
            // initNews runs before loadSavedNews, so the cached feed is shown while the request is
            // in flight; loadSavedNews sets clear again, so the network result replaces the cached
            // items instead of being appended to them.
            initNews() //fetch news for user
            loadSavedNews()
            newsFeedViewModel.loadOfflinePosts()
        } else {
            Global.getInstance().userManager.logout(requireActivity())
        }
    }

    /**
     * Returns false when there is no active network. On M and later, a Wi-Fi or cellular transport
     * counts as connected even without the internet capability; other transports count only with
     * it. Older versions use NetworkInfo.isConnected.
     */
    private fun checkForInternet(): Boolean {
        // register activity with the connectivity manager service
        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        // if the android version is equal to M or greater we need to use the NetworkCapabilities to check what type of network has the internet connection
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returns a Network object corresponding to the currently active default data network.
            val network = connectivityManager!!.activeNetwork ?: return false

            // Representation of the capabilities of an active network.
            val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false

            return when {
                // Indicates this network uses a Wi-Fi transport, or WiFi has network connectivity
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

                // Indicates this network uses a Cellular transport. or Cellular has network connectivity
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

                // otherwise, whether the network provides internet access
                else -> activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        } else {
            // if the android version is below M
            @Suppress("DEPRECATION") val networkInfo =
                connectivityManager!!.activeNetworkInfo ?: return false
            @Suppress("DEPRECATION") return networkInfo.isConnected
        }

    }

    /**
     * Reads the feed that onChanged cached for this user id on page 0 and shows it if it has any
     * posts; the empty view stays as it was otherwise.
     */
    private fun loadSavedNews() {
        if (Global.getInstance().userManager.currentAccount != null && Global.getInstance().userManager.currentAccount.user != null) {
            val saved =
                LocalSaveAccessor.getSavedNewsFeed(context, Global.getInstance().userManager.currentAccount.user.id)
            clear = true
            if (saved != null) {
                if (saved.newsList != null && saved.newsList!!.isNotEmpty()) {
                    binding.emptyView.visibility = View.INVISIBLE
                    newsFeedAdapter.addAll(saved)
                }
            }
        } else {
            Global.getInstance().userManager.logout(requireActivity())
        }
    }

    /**
     * Starts a page-0 fetch only when nothing is in flight and the list is empty, and also asks
     * for offline posts and, for profiles other than GUARDIAN and CHILD, pending posts.
     */
    private fun initNews() {
        if (!isloading && newsFeedAdapter.itemCount == 0) {
            isloading = true
            clear = true
            binding.swipeRefreshLayout.isRefreshing = true
            newsFeedViewModel.getNews(0, isSponsor)
            newsFeedViewModel.loadOfflinePosts()
            if (Global.getInstance().userManager.currentAccount != null || Global.getInstance().userManager.currentAccount.user != null) {
                if (Global.getInstance().userManager.currentAccount.user.profile != Role.GUARDIAN && Global.getInstance().userManager.currentAccount.user.profile != Role.CHILD) {
                    newsFeedViewModel.getPendingNews()
                }
            }
        }
    }

    /**
     * Finds the pending post whose reference id equals newsId; a null list or no match does
     * nothing. When found, the extra is removed from the activity's intent so the jump is not
     * repeated, and the post is stored as JSON under "newsObject" in the default shared
     * preferences rather than in the intent before NewPostActivity opens.
     */
    private fun redirectToNewPostActivityIfPossible(newsId: Int, pendingPostModeration: ArrayList<NewsObject>?) {
        pendingPostModeration?.let { posts ->
            val targetNewsItem = posts.find { it.reference?.id == newsId }
            targetNewsItem?.let {
                requireActivity().intent.removeExtra("NewsPendingModerationId")
                val intent = Intent(context, NewPostActivity::class.java)
                val sharedPreferences: SharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(requireContext())
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                val newsItemJson = Gson().toJson(it)  // Convert to JSON
                editor.putString("newsObject", newsItemJson)

                editor.apply()

                this.startActivity(
                    intent
                )
            }
        }
    }

    /**
     * Every observer is bound to the view's lifecycle, so it stops when the view is destroyed;
     * news results go to onChanged.
     */
    private fun initObservers() {
        newsFeedViewModel.news.observe(viewLifecycleOwner, this)
        val owner: LifecycleOwner = this.viewLifecycleOwner
        // A non-empty list first handles a pending-moderation id set on MainActivity, once, by
        // resetting it to 0, then shows the validation header; an empty or null list hides the
        // panel.
        newsFeedViewModel.newsToValidate.observe(owner) { t ->
            Thread.sleep(100)
            val pendingPosts: NewsFeed? = t
            if (pendingPosts!!.newsList != null && pendingPosts.newsList!!.isNotEmpty()) {
                if (MainActivity.newsPendingModerationId != 0) {
                    redirectToNewPostActivityIfPossible(MainActivity.newsPendingModerationId, t.newsList)
                    MainActivity.newsPendingModerationId = 0
                }
                showValidationHeader(pendingPosts)
            } else {
                hideSlidingUpPanel()
            }
        }
        val owner1: LifecycleOwner = this.viewLifecycleOwner
        // A non-empty list goes to handleProQuestions for profiles other than GUARDIAN and CHILD
        // and to handleGuardiansQuestions for those two; an empty or null list hides the questions
        // header.
        newsFeedViewModel.questions.observe(owner1) {
            val questions = it
            if (questions != null && questions.isNotEmpty()) {
                if (Global.getInstance().userManager.currentAccount.user.profile != Role.GUARDIAN && Global.getInstance().userManager.currentAccount.user.profile != Role.CHILD) {
                    handleProQuestions(questions!!)
                } else {
                    handleGuardiansQuestions(questions!!)
                }
            } else {
                // En l'absence de questionnaire, on caches les bouton de popups s'il sont la.
                binding.rateClassHeaderLayout.visibility = View.GONE
            }
        }


        // True shows the publishing banner; false hides it and reloads, so the uploaded posts
        // appear in the feed.
        newsFeedViewModel.isUploadingSavedPost.observe(
            viewLifecycleOwner
        ) { b ->
            if (b) {
                binding.publishingLayout.visibility = View.VISIBLE
            } else {
                Thread.sleep(1000)
                binding.publishingLayout.visibility = View.GONE
                reload()
            }
        }

        // Every result stops all spinners. A non-null page marks the end of paging when it is
        // empty, clears the adapter first when it is page 0, and then appends. A null result ends
        // paging only while connected, so an offline failure can be paged again later.
        newsFeedViewModel.postalCards.observe(viewLifecycleOwner) { postalcards: NewsFeed? ->
            binding.swipeRefreshLayoutCP.isRefreshing = false
            binding.swipeRefreshLayout.isRefreshing = false
            binding.loadmoreprogressCP.visibility = View.GONE
            binding.loadmoreprogress.visibility = View.GONE
            if (postalcards != null) {
                nomorecp = postalcards.newsList == null || postalcards.newsList!!.isEmpty()
                loadingCp = false
                if (currentPageCP == 0) postalCardAdapter.clear()
                postalCardAdapter.newsFeedObject(postalcards)
                postalCardAdapter.addAll(postalcards.newsList)
                if (postalCardAdapter.itemCount > 0) {
                    binding.recyclerViewCP.visibility = View.VISIBLE
                }
            } else {
                if (Global.getInstance().isCONNECTED) nomorecp = true
            }
            // The empty state shows only while the postal-card tab is selected. The message
            // depends first on whether any guardian is connected, then on whether the user is a
            // CHILD. The try also covers postalCardAdapter never having been created.
            try {
                if (postalCardAdapter.items.isEmpty() && letters == 1) {
                    binding.emptyViewcp.visibility = View.VISIBLE
                    binding.recyclerViewCP.visibility = View.INVISIBLE
                    if (Global.getInstance().userManager.currentAccount.userData.user.globalScope.guardianIds.isEmpty()) {
                        binding.emptyViewcptext.text = getString(R.string.no_relative_connected)
                        binding.emptyViewcptext.setTextColor(binding.emptyViewcptext.context.resources.getColor(R.color.primary))
                    } else if (currentUser.profile == Role.CHILD) {
                        binding.emptyViewcptext.text = getString(R.string.no_card)
                    } else {
                        binding.emptyViewcptext.text = getString(R.string.no_postal_card)
                    }
                } else {
                    binding.emptyViewcp.visibility = View.GONE
                    binding.recyclerViewCP.visibility = View.VISIBLE
                }
            } catch (_: Throwable) {

            }

        }
        // The offline posts are observed with the view as lifecycle owner, like the others.
        val owner2: LifecycleOwner = this.viewLifecycleOwner
        // Offline posts are handed to the adapter apart from the paged news, and the whole list is
        // rebound.
        newsFeedViewModel.offlinePosts.observe(owner2
        ) { posts ->
            newsFeedAdapter.offlinePosts = posts
            newsFeedAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Does nothing for null or an already disposed subscription.
     */
    private fun safelyDispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }


    /**
     * The condition is true only for GUARDIAN or CHILD profiles with at least one question: the
     * header shows the count, and a tap opens AnswerActivity with the list wrapped by Parceler
     * under "question". Any other case hides the sliding panel.
     */
    private fun handleGuardiansQuestions(questionList: List<NuaAnswerQuestion?>) {
        if (!(currentUser.profile != Role.GUARDIAN && currentUser.profile != Role.CHILD) && questionList.size > 0) {
            binding.rateClassHeaderLayout.visibility = View.VISIBLE
            binding.numberTextView.visibility = View.VISIBLE
            binding.numberTextView.text = questionList.size.toString()
            val intent = Intent(context, AnswerActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("question",
                Parcels.wrap(questionList as java.util.ArrayList<NuaAnswerQuestion?>?)
            )
            intent.putExtras(bundle)
            binding.rateClassHeaderLayout.setOnClickListener { this.startActivity(intent) }
        } else {
            hideSlidingUpPanel()
        }
    }

    /**
     * For the other profiles, AnswerActivity opens right away rather than on a tap, unless
     * rateLater is set or the list is empty, in which case only the questions icon is hidden.
     */
    private fun handleProQuestions(questionsPro: List<NuaAnswerQuestion?>) {
        if (questionsPro.size > 0 && !rateLater) {
            val intent = Intent(context, AnswerActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            val bundle = Bundle()
            bundle.putParcelable("question",
                Parcels.wrap(questionsPro as java.util.ArrayList<NuaAnswerQuestion?>?)
            )
            intent.putExtras(bundle)
            this.startActivity(intent)
        } else {
            questionsIcon.visibility = View.INVISIBLE
        }
    }


    /**
     * True when nothing is loading, more pages may exist, the list has more than 2 items and the
     * last visible position is one of the last two. E.g. with 10 items, position 8 gives 10 > 10,
     * false, and position 9 gives 11 > 10, true. When true, it also shows the given progress bar.
     */
    fun loadMore(
        mLinearLayout: LinearLayoutManager, isLoading: Boolean, noMore: Boolean, progressBar: ProgressBar
    ): Boolean {
        val totalItemCount = mLinearLayout.itemCount
        val pastVisiblesItems = mLinearLayout.findLastVisibleItemPosition()

        if (!isLoading && !noMore && pastVisiblesItems + 2 > totalItemCount && totalItemCount > 2) {
            progressBar.visibility = View.VISIBLE
            return true
        }
        return false
    }

    /**
     * The news list is always set up; the postal-card list and its layout manager only for
     * profiles other than GUARDIAN.
     */
    private fun initRecycler() {
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        newsFeedAdapter = NewsFeedAdapter(context!!, activity!!, this, newsFeedViewModel, binding.loadmoreprogress)
        binding.recyclerView.adapter = newsFeedAdapter
        if (Global.getInstance().userManager.currentAccount != null && Global.getInstance().userManager.currentAccount.user != null) {
            if (Global.getInstance().userManager.currentAccount.user.profile != Role.GUARDIAN) {
                linearLayoutManagerCP = LinearLayoutManager(context)
                binding.recyclerViewCP.layoutManager = linearLayoutManagerCP
                postalCardAdapter = PostalCardsAdapter(NewsFeed(), requireContext(), false)
                binding.recyclerViewCP.adapter = postalCardAdapter
            }
            // Fetches the next postal-card page when connected and near the end; loadingCp keeps
            // scroll events from sending duplicates until the postalCards observer clears it.
            binding.recyclerViewCP.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (Global.getInstance().isCONNECTED) {
                        if (loadMore(linearLayoutManagerCP, loadingCp, nomorecp, binding.loadmoreprogressCP) && !loadingCp) {
                            loadingCp = true
                            currentPageCP++
                            newsFeedViewModel.getPostalCards(currentPageCP)
                        }
                    }
                }
            })
            // News paging is guarded both by the adapter's isloadingmore and noMore and by this
            // fragment's isloading; onChanged clears both flags once the page arrives.
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    //load the next page on scroll
                    if (Global.getInstance().isCONNECTED) {
                        if (loadMore(linearLayoutManager, NewsFeedAdapter.isloadingmore, NewsFeedAdapter.noMore, binding.loadmoreprogress) && !isloading) {
                            isloading = true
                            NewsFeedAdapter.isloadingmore = true
                            NewsFeedAdapter.currentPage++
                            binding.swipeRefreshLayout.isRefreshing = Global.getInstance().isCONNECTED
                            newsFeedViewModel.getNews(NewsFeedAdapter.currentPage, isSponsor)
                        }
                    }
                }
            })
        } else {
            Global.getInstance().userManager.logout(requireActivity())
        }
    }

    /**
     * Refreshes whichever tab is selected, using letters.
     */
    override fun onRefresh() {

        // On the news tab while connected, offline publications are uploaded first. When idle,
        // page 0 of questions, news and, for profiles other than GUARDIAN, pending posts is
        // requested; otherwise only the spinner is kept on.
        if (letters == 0 && Global.getInstance().isCONNECTED) {
            newsFeedViewModel.uploadOfflinePublications()
            if (!isloading) {
                isloading = true
                clear = true
                binding.swipeRefreshLayout.isRefreshing = Global.getInstance().isCONNECTED
                currentPageCP = 0
                newsFeedViewModel.loadQuestions()
                newsFeedViewModel.getNews(0, isSponsor)
                if (Global.getInstance().userManager.currentAccount.user.profile != Role.GUARDIAN) {
                    newsFeedViewModel.getPendingNews()
                }
            } else {
                binding.swipeRefreshLayout.isRefreshing = Global.getInstance().isCONNECTED
            }
        } else {
            //Courrier
            if (!loadingCp && Global.getInstance().isCONNECTED) {
                if (Global.getInstance().userManager.currentAccount.user.profile != Role.GUARDIAN) {
                    loadingCp = true
                    if (letters == 1) binding.swipeRefreshLayoutCP.isRefreshing =
                        true
                    currentPageCP = 0
                    nomorecp = false
                    newsFeedViewModel.getPostalCards(currentPageCP)
                }
            } else {
                binding.swipeRefreshLayoutCP.isRefreshing = false
                loadingCp = false
            }
        }
    }

    /**
     * Offline posts and the indicator are always refreshed; the network reload runs only when idle
     * and noreload is false. Without a user or a binding, isloading is released again so later
     * calls are not blocked.
     */
    override fun reload() {
        newsFeedViewModel.loadOfflinePosts()
        newsFeedViewModel.showMorningWordIndice()


        if (!isloading && !noreload) {
            isloading = true
            clear = true
            nomorecp = false
            NewsFeedAdapter.noMore = false
            if (currentUser != null && _binding != null) {
                if (context != null) {
                    // A GUARDIAN's scope is the current child's id and everyone else's is the
                    // current school id; it is passed to the view model before getNews is called.
                    val ScopeId = if (currentUser!!.profile == Role.GUARDIAN) {
                        Global.getInstance().userManager.getCurrentChildInstance(activity).id.toInt()
                    } else {
                        Global.getInstance().userManager.getCurrentSchoolId(activity)
                    }
                    newsFeedViewModel.updateScopeId(ScopeId)
                }
                binding.swipeRefreshLayout.isRefreshing = Global.getInstance().isCONNECTED
                newsFeedViewModel.getNews(0, isSponsor)
                currentPageCP = 0
                nomorecp = false
                newsFeedViewModel.loadQuestions()
                // With no postal cards yet, page 0 is always fetched, the spinner showing only on
                // tab 1; with cards already present, they are refetched only while that tab is
                // showing.
                if (Global.getInstance().userManager.currentAccount.user.profile != Role.GUARDIAN) {
                    //recuperer cartes postales
                    if (postalCardAdapter.itemCount == 0) {
                        if (letters == 1) binding.swipeRefreshLayoutCP.isRefreshing =
                            Global.getInstance().isCONNECTED
                        newsFeedViewModel.getPostalCards(0)
                    } else {
                        if (letters == 1) {
                            binding.swipeRefreshLayoutCP.isRefreshing = Global.getInstance().isCONNECTED
                            newsFeedViewModel.getPostalCards(0)
                        }
                    }


                    newsFeedViewModel.getPendingNews()
                }
            } else {
                isloading = false
            }
        }
    }

    /**
     * Hides the given button and sets the title: the sponsor title for sponsors, blank for a
     * GUARDIAN, otherwise the news string. Any error is swallowed.
     */
    override fun animateFAB(floatingActionButton: FloatingActionButton?) {
        try {
            floatingActionButton?.visibility = View.INVISIBLE
            if (isSponsor) {
                (activity as AppCompatActivity?)?.title = sponsorToolbarTitle
            } else if (currentUser.profile == Role.GUARDIAN) {
                val toolbar = (activity as AppCompatActivity?)?.supportActionBar
                toolbar?.title = ""
            } else {
                val toolbar = (activity as AppCompatActivity?)?.supportActionBar
                toolbar?.setTitle(R.string.news)
            }

        } catch (t: Throwable) {
        }
    }

    /**
     * The brand's sponsor label when it is non-null and non-empty, else the default sponsor string
     * resource.
     */
    private val sponsorToolbarTitle: String
        get() {
            val sponsorName = Global.getInstance().userManager.currentAccount?.brand?.sponsorLabel
            if (sponsorName != null && sponsorName != "") return sponsorName
            return getString(R.string.sponsorNews)
        }

    /**
     * Position 0 switches to news. Position 1 switches only if the user is not
     * isSponsorAndHasSchool, fetching page 0 when the postal-card list is empty; otherwise letters
     * and the lists stay as they were.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            when (tab.position) {
                0 -> {
                    letters = 0
                    showCP(false)
                }
                1 -> if (!currentUser!!.isSponsorAndHasSchool) {
                    letters = 1
                    showCP(true)
                    if (postalCardAdapter.itemCount == 0) {
                        nomorecp = false
                        if (letters == 1 ) binding.swipeRefreshLayoutCP.isRefreshing =
                            Global.getInstance().isCONNECTED
                        newsFeedViewModel.getPostalCards(0)
                    }
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * INVISIBLE keeps each list's layout while the other is shown; returning to news also hides
     * the postal-card empty view.
     */
    private fun showCP(b: Boolean) {
        if (b) {
            binding.recyclerViewCP.visibility = View.VISIBLE
            binding.swipeRefreshLayoutCP.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.INVISIBLE
            binding.swipeRefreshLayout.visibility = View.INVISIBLE
        } else {
            binding.emptyViewcp.visibility = View.GONE
            binding.recyclerViewCP.visibility = View.INVISIBLE
            binding.swipeRefreshLayoutCP.visibility = View.INVISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            binding.swipeRefreshLayout.visibility = View.VISIBLE
        }
    }


    /**
     * Scrolls whichever list is showing back to the top.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (letters == 1) {
            binding.recyclerViewCP.smoothScrollToPosition(0)
        } else {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * Every result, even an empty one, first stops the spinners and clears the loading flags, so
     * paging and refresh can run again.
     */
    override fun onChanged(feedContent: NewsFeed) {
        isloading = false
        binding.loadmoreprogress.visibility = View.GONE
        binding.loadmoreprogressCP.visibility = View.GONE
        NewsFeedAdapter.isloadingmore = false
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayoutCP.isRefreshing = false
        if (feedContent != null && feedContent.newsList != null && feedContent.newsList!!.isNotEmpty()) {
            if (clear) {
                clear = false
                newsFeedAdapter.clear()
            }

            val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

            //Pour filtrer local les autheur bloqués et les post signalés
            val userIdsBlocked = preferences.getStringSet("usersBlocked", mutableSetOf())
            val postsIdsBlocked = preferences.getStringSet("postsBlocked", mutableSetOf())

            if (feedContent.newsList != null && feedContent.newsList!!.isNotEmpty()) {
                //filter blocked users
                if (userIdsBlocked != null && userIdsBlocked.isNotEmpty()) {
                    val filteredNews =
                        feedContent.newsList!!.filterNot { newsObject -> userIdsBlocked.contains(newsObject.reference?.owner_id.toString()) }
                    // a full page that is mostly filtered out: fetch the next one
                    if (filteredNews.count() <= 3 && feedContent.newsList != null && feedContent.newsList!!.count() == 10) {
                        NewsFeedAdapter.currentPage++
                        binding.swipeRefreshLayout.isRefreshing = Global.getInstance().isCONNECTED
                        newsFeedViewModel.getNews(NewsFeedAdapter.currentPage, isSponsor)

                    }
                    feedContent.newsList = ArrayList(filteredNews)
                }
            }
            if (postsIdsBlocked != null && postsIdsBlocked.isNotEmpty()) {
                feedContent.newsList = ArrayList(feedContent.newsList!!.filterNot { newsObject ->
                    postsIdsBlocked.contains(newsObject.id.toString())
                })
            }

            // Only page 0 is cached, and loadSavedNews reads it back at the next start.
            if (NewsFeedAdapter.currentPage == 0) {
                LocalSaveAccessor.SaveNewsFeedObject(
                    feedContent, context, Global.getInstance().userManager.currentAccount.user.id
                )
            }
            //pass news list to news adapter
            newsFeedAdapter.addAll(feedContent)
            //hide empty relative view
            binding.emptyView.visibility = View.INVISIBLE
        } else {
            // An empty or null first page clears the list and shows the empty view; an empty later
            // page ends paging, but only while connected.
            if (NewsFeedAdapter.currentPage == 0) {
                newsFeedAdapter.clear()
                //show empty relative view
                binding.emptyView.visibility = View.VISIBLE
            } else if (feedContent.newsList?.isEmpty() == true) {
                if (Global.getInstance().isCONNECTED) NewsFeedAdapter.noMore = true
            }
        }
    }


    /**
     * If the fragment is no longer visible, the news tab is selected again, so it reopens on news;
     * the connectivity subscription is disposed on every pause and made again in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (!isVisible) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        }

        internetDisposable.let { safelyDispose(internetDisposable) }

    }

}
