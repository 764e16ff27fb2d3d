/*
 * Shows one poll's details: its question, its vote total, a searchable list of voters, and counts
 * of the children and guardians who voted. The poll and news feed are read as JSON from the
 * default shared preferences before any view is set up, because every later step reads sondage.
 * Poll options passed in the intent replace the stored ones. The observer is registered before
 * viewModel.getData runs, so the child list it posts fills the voter adapter and the count labels.
 * Typing in the search field filters the voter adapter.
 */
package com.teltetia.ui.activity.sondage.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.teltetia.R
import com.teltetia.data.model.news.Reference
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.newsfeed.model.PollOption
import com.teltetia.ui.activity.sondage.viewmodel.SondageDetailViewModel
import com.teltetia.ui.adapter.sondage.ChoicePollAdapter
import com.teltetia.ui.adapter.sondage.SondageVotantAdapter
import com.teltetia.databinding.SondageDetailActivityBinding

/**
 * The activity is its own TextWatcher, and initListener attaches it to the search field.
 */
class SondageDetailActivity : BaseActivity(), TextWatcher {
    lateinit var binding: SondageDetailActivityBinding
    lateinit var viewModel: SondageDetailViewModel
    var choiceAdapter: ChoicePollAdapter? = null
    lateinit var adapter: SondageVotantAdapter
    lateinit var sondage: NewsObject
    var reference: Reference? = null
    var newsFeed: NewsFeed? = null
    /**
     * Holds the singular or plural vote label chosen in initUI.
     */
    var votes: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SondageDetailActivityBinding.inflate(layoutInflater)
        viewModel = SondageDetailViewModel(this)
        // Must run before initUI and initAdapters, which read the lateinit sondage and would throw
        // if it were unset.
        getSondageInSharedPreference()
        setContentView(binding.root)
        initTopAppBar()
        initUI()
        initAdapters()
        initListener()
        initObserver()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the toolbar's up arrow, goes back.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun initTopAppBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    private fun getSondageInSharedPreference() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val senPrefsJson = prefs.getString("sondage", "")
        val broadCastReciver = prefs.getString("newsFeed", "")
        val gson = Gson()
        // Options passed in the intent, when present, replace the poll's stored option list.
        val pollOptions: ArrayList<PollOption>? = intent.getParcelableArrayListExtra("sondageoptions")
        sondage = gson.fromJson(senPrefsJson, NewsObject::class.java)
        newsFeed = gson.fromJson(broadCastReciver, NewsFeed::class.java)
        reference = sondage.reference
        if (pollOptions != null) {
            // Requires sondage.poll to be non-null whenever options are passed.
            sondage.poll!!.optionList = pollOptions
        }
    }

    private fun initAdapters() {
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.choiceRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SondageVotantAdapter(this, sondage)
        // The poll is required to be non-null here, or this throws.
        choiceAdapter = ChoicePollAdapter(this, sondage.poll!!)
        binding.choiceRecyclerView.adapter = choiceAdapter
        binding.recycler.adapter = adapter
    }

    private fun initListener() {
        binding.searchEditText.addTextChangedListener(this)
    }

    private fun initUI() {
        binding.titlep.text = sondage.poll?.question ?: ""
        // The plural label is used only above one vote: 2 or more gives pool_vote_2, while 0 or 1
        // gives pool_vote_1.
        votes = if (viewModel.getVotes(sondage) > 1)getString(R.string.pool_vote_2)
        else getString(R.string.pool_vote_1)
        // For example, 3 votes gives "3 " followed by the plural label.
        binding.nbvote.text = """${viewModel.getVotes(sondage)} $votes"""
    }


    private fun initObserver() {
        viewModel.childListLiveData.observe(this, Observer { childList ->
            adapter.setChildList(childList)
            // Users with the CHILD or GUARDIAN profile skip this block, so both count labels keep
            // their layout state.
            if (userManager.currentAccount.user.profile != Role.CHILD && userManager.currentAccount.user.profile != Role.GUARDIAN) {
                // The child count appears only when isFamilizzApp is set. For example, 2 voted
                // children out of 5 use the _2 string, while 1 or 0 use the _1 string.
                if (viewModel.getVotedChildCount(sondage, childList) > 1 && Global.getInstance().isFamilizzApp) {
                    binding.childCount.text = getString(R.string.child_poll_count_2_familizz,
                        viewModel.getVotedChildCount(sondage, childList).toString(),
                        childList.size.toString())
                    binding.childCount.visibility = View.VISIBLE
                } else if (Global.getInstance().isFamilizzApp) {
                    binding.childCount.text = getString(R.string.child_poll_count_1_familizz,
                        viewModel.getVotedChildCount(sondage, childList).toString(),
                        childList.size.toString())
                    binding.childCount.visibility = View.VISIBLE
                } else {
                    // Outside the isFamilizzApp variant, the child count is hidden.
                    binding.childCount.visibility = View.GONE
                }

                // The guardian string depends on whether more than one guardian voted and on the
                // app flag. Its second argument is the total number of guardians in the child
                // list.
                if (viewModel.getVotedGuardiansCount(sondage, childList) > 1) {
                    if (Global.getInstance().isFamilizzApp) {
                        binding.guardiansCount.text = getString(
                            R.string.guardians_poll_count_2_familizz,
                            viewModel.getVotedGuardiansCount(sondage, childList).toString(),
                            viewModel.getNumberOfGuardians(childList).toString()
                        )
                    } else {
                        binding.guardiansCount.text = getString(
                            R.string.guardians_poll_count_2,
                            viewModel.getVotedGuardiansCount(sondage, childList).toString(),
                            viewModel.getNumberOfGuardians(childList).toString()
                        )
                    }
                } else if (Global.getInstance().isFamilizzApp) {
                    binding.guardiansCount.text = getString(
                        R.string.guardians_poll_count_1_familizz,
                        viewModel.getVotedGuardiansCount(sondage, childList).toString(),
                        viewModel.getNumberOfGuardians(childList).toString()
                    )
                } else {
                    binding.guardiansCount.text = getString(
                        R.string.guardians_poll_count_1,
                        viewModel.getVotedGuardiansCount(sondage, childList).toString(),
                        viewModel.getNumberOfGuardians(childList).toString()
                    )
                }
                // For profiles that reach this block, the guardian count is made visible in every
                // branch.
                binding.guardiansCount.visibility = View.VISIBLE
            }
        })

        // Requires sondage.sharings to be non-null. This loads the data that childListLiveData
        // delivers to the observer above.
        viewModel.getData(sondage.sharings!!)
    }


    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        // Filtering runs here and again in afterTextChanged, so each edit filters the voter list
        // twice.
        adapter.filter.filter(charSequence)
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(editable: Editable) {
        adapter.filter.filter(editable)
    }
}
