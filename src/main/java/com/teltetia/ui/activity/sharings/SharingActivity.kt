/*
 * A screen for choosing which schools, sections and children something is shared with, including a
 * "share with all" toggle. Earlier selections arrive as intent extras and are copied into three id
 * sets, which are handed to SharingAdapter. The view model's list feeds the adapter, and the
 * search field filters it. In onCreate, binding must run before init because init uses the views,
 * and getSelection must also run first so the sets and sharing text are ready. The confirm menu
 * returns the adapter's result intent.
 */
package com.teltetia.ui.activity.sharings

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltetia.R
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import droidninja.filepicker.views.SmoothCheckBox

class SharingActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    Observer<List<SharingsViewObject>>, TextWatcher {

    private lateinit var sharingViewModel: SharingViewModel
    /**
     * These same set instances are passed to SharingAdapter in init.
     */
    private val schoolSelectedId: MutableSet<Int> = mutableSetOf()
    private val childrenSelectedId: MutableSet<Int> = mutableSetOf()
    private val sectionSelectedId: MutableSet<Int> = mutableSetOf()

    private lateinit var searchEditText: EditText
    private lateinit var recyclerview: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var adapter: SharingAdapter
    /**
     * Stays empty unless the intent carries a value under the sharingString key.
     */
    private var sharing: String = ""

    private lateinit var shareWithAllLayout : RelativeLayout
    private lateinit var shareWithAllCheckBox : SmoothCheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sharings)

        initViewModel()
        binding()
        getSelection()
        init()
    }

    private fun initViewModel() {
        sharingViewModel = SharingVMFactory(this).getViewModel()
        sharingViewModel.sharings.observe(this, this)
        sharingViewModel.loadSharings()
    }

    private fun getSelection() {
        val bundle: Bundle? = this.intent.extras
        val schoolId = bundle?.get(schoolIdsKey)
        val childrenIds = bundle?.get(childrenIdsKey)
        val sectionsIds = bundle?.get(sectionsIdsKey)

        // The school extra is only honoured for a coordinator or sponsor who has a school; for
        // anyone else it is ignored.
        if ((Global.getInstance().userManager.currentAccount.user.isCoordinatorAndHasSchool() || Global.getInstance().userManager.currentAccount.user.isSponsorAndHasSchool())) {
            if (schoolId != null)
                // This is an unchecked cast, so the extra must hold a Collection of ids.
                schoolSelectedId.addAll(schoolId as Collection<Int>)
        }

        if (childrenIds != null)
            childrenSelectedId.addAll(childrenIds as Collection<Int>)

        if (sectionsIds != null)
            sectionSelectedId.addAll(sectionsIds as Collection<Int>)

        try {
            // The key here is the companion constant, because a local is not in scope inside its
            // own initializer.
            val sharingString = bundle?.get(sharingString)
            if (sharingString != null) {
                sharing = sharingString.toString()
            }
        } catch (e: Throwable) {
            Log.e("ERROR SHARING", "fail to get sharing string")
        }
    }

    private fun init() {
        recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = SharingAdapter(ArrayList(), childrenSelectedId, sectionSelectedId, schoolSelectedId)
        adapter.sharingString = sharing
        recyclerview.adapter = adapter

        searchEditText.addTextChangedListener(this)
        swipeRefreshLayout.setOnRefreshListener(this)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The equality check stops a loop: toggle fires the checkbox listener, which posts the
        // value again. A true value clears the individual selections and greys out the row.
        adapter.all.observe(this, Observer<Boolean> {
            if (it != shareWithAllCheckBox.isChecked) {
                shareWithAllCheckBox.toggle()
            }
            if (it) {
                adapter.uncheckAll()
                shareWithAllLayout.background = ResourcesCompat.getDrawable(resources, R.drawable.gray_rounded, null)
            } else {
                shareWithAllLayout.background = ResourcesCompat.getDrawable(resources, R.drawable.white_rounded_10dp, null)
            }

        }
        )
    }

    private fun binding() {
        recyclerview = findViewById(R.id.recyclerview)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        searchEditText = findViewById(R.id.searchEditText)
        shareWithAllCheckBox = findViewById(R.id.shareWithAllCheckBox)
        shareWithAllLayout = findViewById(R.id.shareWithAllLayout)
        // A tap on the row posts the opposite of the checkbox state, and the observer in init then
        // updates the checkbox.
        shareWithAllLayout.setOnClickListener {
            adapter.all.postValue(!shareWithAllCheckBox.isChecked)
        }
        shareWithAllCheckBox.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener{
            override fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean) {
                adapter.all.postValue(isChecked)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the home/up arrow, returns RESULT_OK with the adapter's
        // result and closes the screen.
        setResult(Activity.RESULT_OK, adapter.getResultIntent())
        finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.confirm, menu)
        return super.onCreateOptionsMenu(menu)
    }

    private fun refresh() {
        sharingViewModel.loadSharings()
        // Clearing the search fires the text watcher, so the list is filtered with an empty
        // string.
        searchEditText.text.clear()
    }

    override fun onRefresh() {
        refresh()
    }

    override fun onChanged(dataset: List<SharingsViewObject>) {
        if (dataset != null) {
            adapter.refreshDataSet(dataset)
        }
        // The spinner is stopped on every emission, whether or not the list was applied.
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Filtering runs here and again in afterTextChanged, so each edit filters twice.
        adapter.filter.filter(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {
        adapter.filter.filter(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    companion object {
        /**
         * These are the extra keys that callers use to pass earlier selections into this screen.
         */
        const val schoolIdsKey = "schools"
        const val sectionsIdsKey = "sections"
        const val childrenIdsKey = "children"
        const val sharingString = "sharingString"
        const val shareWithAll = "share_with_all"
    }

}
