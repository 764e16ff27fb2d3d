/*
 * Shows a paged, searchable list that FoldersViewModel loads and FoldersAdapter renders, and lets
 * the user move into and back out of nested folders. The view model's history list acts as a stack
 * of pairs: the last entry's first is the folder id passed to getFolder, and its second is the
 * title. Any change to history, search text, pull-to-refresh or scrolling near the end calls
 * getFolder, and each result reaches onChanged through the folders LiveData. currentPage and
 * noMore are shared by these paths and decide whether results replace or extend the list.
 */
package com.teltetia.ui.activity.folders

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.teltetia.R
import com.teltetia.global.Global
import com.teltetia.service.FileDownloader
import com.teltetia.ui.activity.MainActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.fragment.BaseFragment
import com.teltetia.ui.fragment.Reloadable

/**
 * Registers itself as the folders observer, the search box watcher and the refresh listener, so
 * all of these paths meet in one object.
 */
class DocumentsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, Reloadable, Observer<NewsFeed?>, TextWatcher {

    lateinit var swipeRefresh:SwipeRefreshLayout
    lateinit var back:View
    private lateinit var searchView:EditText
    lateinit var name:TextView
    lateinit var emptyView:LinearLayout
    private lateinit var folderViewModel: FoldersViewModel
    lateinit var adapter: FoldersAdapter
    /**
     * Serves both as an in-flight guard and an end-of-data flag; only onChanged clears it, when a
     * non-empty page arrives.
     */
    private var noMore:Boolean = false
    /**
     * Zero-based; reload, history changes and text changes reset it to 0, and onChanged uses it to
     * choose between replacing and appending.
     */
    var currentPage:Int = 0
    lateinit var layoutManager: LinearLayoutManager;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_documents, container, false)
    }

    private fun loadMore(mLinearLayout: LinearLayoutManager) {
        val numItems = mLinearLayout.itemCount
        // Example with 10 rows: last visible 8 gives 8 + 2 = 10, not above 10, so nothing loads;
        // last visible 9 gives 11 and page currentPage + 1 is requested.
        val lastPos = mLinearLayout.findLastVisibleItemPosition()
        // Asks for the next page only when the last response left noMore clear, the list holds more
        // than two rows and the last visible row is among the final two.
        if (!noMore && lastPos + 2 > numItems && numItems > 2) {
            // Set until the page arrives, so one page is asked for at a time.
            noMore = true
            currentPage++
            val h = folderViewModel.history.value

            // With no history the root is listed, so only the page and search text are passed.
            if (h == null || h.isEmpty()) {
                folderViewModel.getFolder(currentPage, search = searchView.text.toString())
            } else {
                // The last history entry is the open folder, so paging stays inside it.
                val it = h[h.size-1]
                folderViewModel.getFolder(currentPage, it.first, searchView.text.toString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val supportAtionBar = (activity as? AppCompatActivity)?.supportActionBar
        supportAtionBar?.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once; the getter below chooses between a child id and a school id.
        val scope = scope
        val repository = FolderRepository()
        folderViewModel = FoldersViewModel(scope, repository)
        folderViewModel.folders.observe(viewLifecycleOwner, this)
        folderViewModel.downloadThis.observe(viewLifecycleOwner, Observer {
            // Null emissions are ignored, so only a concrete item starts a download.
            if (it != null) FileDownloader.downloadFile(activity as Activity?, it.attachmentUrl, it.filename)
        })

        folderViewModel.history.observe(viewLifecycleOwner, Observer {
            // Each history change restarts paging from page zero.
            currentPage = 0
            if (it != null && it.isNotEmpty()){
                if (it.size-1 >= 0){
                    back.visibility = View.VISIBLE
                    val folderRoot = it[it.size-1]
                    name.text = folderRoot.second
                    // Cleared before the request so the previous folder's rows do not stay visible
                    // while the new one loads.
                    adapter.clear()
                    swipeRefresh.isRefreshing = true
                    folderViewModel.getFolder(currentPage, folderRoot.first)
                }else{
                    folderViewModel.getFolder(currentPage)
                    back.visibility = View.GONE
                }
            }else{
                // A null or empty history means the root folder, which has no back button.
                folderViewModel.getFolder(currentPage)
                back.visibility = View.GONE
            }
        })


        // The adapter must exist before bindView attaches it, and bindView must run before reload,
        // which uses the lateinit swipeRefresh.
        adapter = FoldersAdapter(viewModel = folderViewModel)
        bindView(view)
        reload()
    }

    private fun bindView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        swipeRefresh = view.findViewById(R.id.swipeRefresh)
        back = view.findViewById(R.id.back)
        emptyView = view.findViewById(R.id.emptyView)
        searchView = view.findViewById<EditText>(R.id.searchEditText)
        searchView.addTextChangedListener(this)
        back.setOnClickListener {
            val h = folderViewModel.history.value
            if (h != null && h.isNotEmpty()){
                // Pops the open folder and posts the same list back; the history observer then
                // loads the folder now on top, or the root.
                h.removeAt(h.size-1)
                folderViewModel.history.postValue(h)
            }
        }
        name = view.findViewById(R.id.name)
        swipeRefresh.setOnRefreshListener(this)
        layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Runs on every scroll event; the noMore guard in loadMore keeps this to one request per
        // page.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                loadMore(layoutManager)
            }
        })
    }

    /**
     * Guardians are scoped by the current child's id as an Int, everyone else by the school id;
     * requireContext throws when the fragment is detached.
     */
    private val scope  get() = if(Global.getInstance(requireContext())!!.userManager.currentAccount.user.profile == Role.GUARDIAN) 
                Global.getInstance().userManager.getCurrentChildInstance(activity).id.toInt() else 
                    Global.getInstance().userManager.getCurrentSchoolId(activity)

    override fun onRefresh() {
        reload()
    }

    /**
     * Passes only page zero, leaving folder and search to getFolder's defaults.
     */
    override fun reload() {
        currentPage = 0
        swipeRefresh.isRefreshing = true
        folderViewModel.getFolder(currentPage)
    }

    override fun animateFAB(floatingActionButton: FloatingActionButton?) {
        // A host that is not a MainActivity makes the cast throw, and the throwable is swallowed.
        try {
            (activity as MainActivity).hideFloatingActionButton()
            (activity as MainActivity).supportActionBar?.setTitle(R.string.documents)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * A null result on page zero shows the empty view; on later pages it leaves noMore set, which
     * ends the paging.
     */
    override fun onChanged(t: NewsFeed?) {
        // Stops the spinner for both results and missing results.
        swipeRefresh.isRefreshing = false
        if (t != null) {
            emptyView.visibility = View.GONE
            noMore = t.newsList == null || t.newsList?.isEmpty() == true
            // Page zero replaces the adapter contents; a later page is appended to them.
            t.newsList?.let { if (currentPage == 0) adapter.replaceAll(it) else adapter.addAll(it) }
        } else if (currentPage == 0) {
            emptyView.visibility = View.VISIBLE
        }
    }


    /**
     * A changed query starts over at page zero within the open folder.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        currentPage = 0
        val h = folderViewModel.history.value

        if (h == null || h.isEmpty()) {
            folderViewModel.getFolder(currentPage, search = s.toString())
        } else {
            val it = h[h.size - 1]
            folderViewModel.getFolder(currentPage, it.first, s.toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Sends the request again with the current page and the final text.
     */
    override fun afterTextChanged(s: Editable?) {
        val h = folderViewModel.history.value

        if (h == null || h.isEmpty()) {
            folderViewModel.getFolder(currentPage, search = s.toString())
        } else {
            val it = h[h.size - 1]
            folderViewModel.getFolder(currentPage, it.first, s.toString())
        }
    }
}
