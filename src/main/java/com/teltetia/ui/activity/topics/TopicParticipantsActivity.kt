/*
 * Lets the user pick topic participants from a list that they can refresh, search and filter by
 * category, then confirms the choice. The channel id, name, preselected user ids and update flag
 * come from the launching intent, and the adapter starts from those ids. The view model's sharings
 * list fills the adapter through onChanged. The search box and a bottom-sheet filter dialog both
 * narrow the adapter through its Filter. On confirm, a new channel opens the adapter's own intent,
 * while an existing channel or an update returns the chosen ids to the caller as the activity
 * result.
 */
package com.teltetia.ui.activity.topics

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Filter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltetia.R
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.topics.adapter.ParticipantsAdapter
import com.teltetia.ui.activity.topics.model.SharingViewObjectPlus

import droidninja.filepicker.views.SmoothCheckBox
import droidninja.filepicker.views.SmoothCheckBox.OnCheckedChangeListener

/**
 * The activity serves as its own refresh listener, search text watcher and observer of the
 * participant list, so those callbacks are the methods overridden below.
 */
class TopicParticipantsActivity:BaseActivity(),
    SwipeRefreshLayout.OnRefreshListener,TextWatcher,Observer<List<SharingViewObjectPlus>> {


    companion object {
        val userIdsKey="user"
        val sectionsIdsKey="sections"
        val schoolIdKey="school"
        val groupeIdKey="groupe"
    }
    /**
     * The view fields are lateinit and are assigned in binding(), except the five selection
     * checkboxes, which are assigned only when showFilter() runs.
     */
    private lateinit var recyclerview:RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var adapter: ParticipantsAdapter
    private lateinit var searchEditText:EditText
    private lateinit var filter:RelativeLayout
    private lateinit var triIndicator: ImageView
    private lateinit var shareWithAllCheckBox:SmoothCheckBox
    private lateinit var shareWithAllLayout:RelativeLayout
    private lateinit var selectiontous: SmoothCheckBox
    private lateinit var selectionfamille: SmoothCheckBox
    private lateinit var selectionpro: SmoothCheckBox
    private lateinit var selectiondirector: SmoothCheckBox
    private lateinit var selectionteam: SmoothCheckBox
    /**
     * Zero means no channel was passed in, and onOptionsItemSelected treats that as creating a new
     * channel.
     */
    private var channelId = 0
    private var update=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sharings)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
       setSupportActionBar(toolbar)
       supportActionBar?.setDisplayShowHomeEnabled(true)
       supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The adapter is built before the intent is read, so that setUserIdSet can seed it with
        // the preselected ids a few lines below.
        adapter= ParticipantsAdapter(this, arrayListOf())
        channelId =  intent.getIntExtra("channelId",0)
        // A missing extra is null, and Kotlin's toString on a nullable value turns null into the
        // text "null". The next line maps that back to an empty name.
        channelName = (intent.getStringExtra("channelName") as String?).toString()
        if("null".compareTo(channelName)==0)channelName=""
        // The stored ids are replaced only when the extra is present, so a launch without
        // "userIds" keeps the list empty.
        val idsmember=intent.getIntegerArrayListExtra("userIds")
        if(idsmember!=null) {
            usersIds.clear()
            usersIds.addAll(idsmember)
        }
        update=intent.getBooleanExtra("update",false)

        adapter.setUserIdSet(usersIds)
        viewmodel.sharingsList.observe(this,this )
       // The activity finishes whether or not the update succeeded, and only the toast differs. A
       // null value counts as a failure.
       viewmodel.updateSucceed.observe(this, Observer<Boolean> {
            if (it != null && it) {
                Toast.makeText(this, "La liste des participants a été mise à jour", Toast.LENGTH_LONG).show();
                finish()
            } else {
                Toast.makeText(this, "La mise à jour des participants a échoué", Toast.LENGTH_LONG).show()
                this.finish()
            }
        })
        // The order matters here: binding() assigns the views that init() wires to the adapter,
        // and refresh() needs swipeRefreshLayout to be set.
        binding()
        init()
        refresh()
    }
    private fun init() {
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter
        // The adapter is handed the "share with all" checkbox before initialSelector() runs.
        adapter.selectAll = shareWithAllCheckBox
        adapter.initialSelector()
        searchEditText.addTextChangedListener(this)
        swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * The four category listeners follow one pattern. Each copies its state into the adapter's
     * flag, and checking any one clears "tous" and the adapter's all-filter. When all four flags
     * are true, "tous" is checked again. These listeners use selectiontous, so they can only run
     * after showFilter() has assigned it.
     */
    private val familleCheckChange =
        OnCheckedChangeListener { checkBox, isChecked ->
            adapter.familiesFilter = isChecked;
            if (isChecked) {
                selectiontous.setChecked(false, false);
                adapter.allfilter = false
            }
            if (adapter.familiesFilter && adapter.prosFilter && adapter.equipefilter && adapter.directorfilter) {
                selectiontous.setChecked(true, false);
            }
        }

    private val proCheckCHange =
        OnCheckedChangeListener { checkBox, isChecked ->
            adapter.prosFilter = isChecked
            if (isChecked) {
                selectiontous.setChecked(false, false);
                adapter.allfilter = false
            }
            if (adapter.familiesFilter && adapter.prosFilter && adapter.equipefilter && adapter.directorfilter) {
                selectiontous.setChecked(true, false);
            }
        }
    private val teamCheckChange =
        OnCheckedChangeListener { checkBox, isChecked ->
            adapter.equipefilter = isChecked;
            if (isChecked) {
                selectiontous.setChecked(false, false);
                adapter.allfilter = false
            }
            if (adapter.familiesFilter && adapter.prosFilter && adapter.equipefilter && adapter.directorfilter) {
                selectiontous.setChecked(true, false);
            }
        }

    private val directorCheckChange =
        OnCheckedChangeListener { checkBox, isChecked ->
            adapter.directorfilter = isChecked
            if (isChecked) {
                selectiontous.setChecked(false, false);
                adapter.allfilter = false
            }
            if (adapter.familiesFilter && adapter.prosFilter && adapter.equipefilter && adapter.directorfilter) {
                selectiontous.setChecked(true, false);
            }
        }



    /**
     * Finds the views and makes the filter button visible. Tapping the whole share-with-all row
     * toggles its checkbox.
     */
    private fun binding() {
        recyclerview=findViewById(R.id.recyclerview)

        swipeRefreshLayout=findViewById(R.id.swipeRefreshLayout)
        searchEditText=findViewById(R.id.searchEditText)
        filter=findViewById<RelativeLayout>(R.id.filter)
        filter.visibility=View.VISIBLE
        triIndicator=findViewById<ImageView>(R.id.triIndicator)
        shareWithAllLayout=findViewById(R.id.shareWithAllLayout)
        shareWithAllCheckBox =findViewById(R.id.shareWithAllCheckBox)
        shareWithAllLayout.setOnClickListener {
            shareWithAllCheckBox.setChecked(!shareWithAllCheckBox.isChecked, true)
        }
        filter.setOnClickListener { showFilter() }

    }

    /**
     * Each call inflates a new sheet and points the selection fields at its new checkboxes.
     * Checkbox state is therefore rebuilt from the adapter's flags every time, not kept between
     * dialogs.
     */
    private fun showFilter() {
        val rigthFilterInflater: LayoutInflater = LayoutInflater.from(this)
        val view = rigthFilterInflater.inflate(R.layout.choose_filter, null)
        val cancel = view.findViewById<RelativeLayout>(R.id.cancellayout)
        val toutLayout = view.findViewById<RelativeLayout>(R.id.tous)
        val familleLayout = view.findViewById<RelativeLayout>(R.id.famille)
        val proLayout = view.findViewById<RelativeLayout>(R.id.pro)
        val director = view.findViewById<RelativeLayout>(R.id.director)
        val team = view.findViewById<RelativeLayout>(R.id.team)
        selectiontous = view.findViewById<SmoothCheckBox>(R.id.selectiontous)
        selectionfamille = view.findViewById<SmoothCheckBox>(R.id.selectionfamille)
        selectionpro = view.findViewById<SmoothCheckBox>(R.id.selectionpro)
        selectiondirector = view.findViewById<SmoothCheckBox>(R.id.selectiondirector)
        selectionteam = view.findViewById<SmoothCheckBox>(R.id.selectionteam)
        toutLayout.setOnClickListener { selectiontous.setChecked(!selectiontous.isChecked) }
        familleLayout.setOnClickListener { selectionfamille.setChecked(!selectionfamille.isChecked) }
        proLayout.setOnClickListener { selectionpro.setChecked(!selectionpro.isChecked) }
        director.setOnClickListener { selectiondirector.setChecked(!selectiondirector.isChecked) }
        team.setOnClickListener { selectionteam.setChecked(!selectionteam.isChecked) }
        // Before "tous" clears the four categories, it detaches their listeners. Otherwise each
        // setChecked(false) would run a category handler that touches "tous" and the adapter flags
        // again. The listeners are attached again afterwards whether or not "tous" was checked.
        selectiontous.setOnCheckedChangeListener { checkBox, isChecked ->
            adapter.allfilter = isChecked;
            selectionfamille.setOnCheckedChangeListener(null)
            selectionpro.setOnCheckedChangeListener(null)
            selectiondirector.setOnCheckedChangeListener(null)
            selectionteam.setOnCheckedChangeListener(null)
                if (isChecked) {
                    selectionfamille.setChecked(false)
                    adapter.familiesFilter=false
                    selectionpro.setChecked(false)
                    adapter.prosFilter = false
                    selectiondirector.setChecked(false)
                    adapter.directorfilter = false
                    selectionteam.setChecked(false)
                    adapter.equipefilter = false
                }
                selectionfamille.setOnCheckedChangeListener(familleCheckChange)
                selectionpro.setOnCheckedChangeListener( proCheckCHange)
                selectiondirector.setOnCheckedChangeListener(directorCheckChange)
                selectionteam.setOnCheckedChangeListener( teamCheckChange)

        }
        // Each listener is attached before its box is restored from the adapter flag, so the
        // restored state passes through the same handler. "tous" is restored last. If the
        // adapter's all-filter is on, restoring it clears the four categories.
        selectionfamille.setOnCheckedChangeListener(familleCheckChange)
        selectionfamille.setChecked(adapter.familiesFilter, true)
        selectionpro.setOnCheckedChangeListener(proCheckCHange)
        selectionpro.setChecked(adapter.prosFilter, true)
        selectiondirector.setOnCheckedChangeListener(directorCheckChange)
        selectiondirector.setChecked(adapter.directorfilter, true)
        selectionteam.setOnCheckedChangeListener( teamCheckChange)
        selectionteam.setChecked(adapter.equipefilter, true)
        selectiontous.setChecked(adapter.allfilter, true)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.show()
        // Closing the sheet applies the choice. If nothing is selected, "tous" is checked so the
        // list isn't filtered down to nothing. The sort indicator shows whenever a category filter
        // replaces "all". The adapter filter then runs again with the current search text.
        cancel.setOnClickListener { view ->
            if (!adapter.allfilter && !adapter.equipefilter && !adapter.directorfilter && !adapter.familiesFilter && !adapter.prosFilter) selectiontous.setChecked(true)
            if (adapter.allfilter) triIndicator.visibility = View.INVISIBLE else triIndicator.visibility = View.VISIBLE
            var filter: Filter = adapter.filter
            filter.filter(searchEditText.text)
            // While a category filter is active, the share-with-all row appears unchecked, with
            // its listener detached before being reset. The adapter's initialSelector() then runs
            // again.
            if (triIndicator.visibility == View.VISIBLE) {
                shareWithAllLayout.visibility = View.VISIBLE
                shareWithAllCheckBox.setOnCheckedChangeListener(null)
                shareWithAllCheckBox.setChecked(false, true)
                adapter.initialSelector()
            } else shareWithAllLayout.visibility = View.GONE
            dialog.dismiss()
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.confirm->{
               // A new channel (id 0, not an update) must have at least one selected user, and
               // then opens the intent that the adapter builds. For example, channelId 5 with
               // update false skips this branch and goes to the result branch below.
               if(channelId==0 && !update) {
                   if (adapter.getUserIdsSet()==null || adapter.getUserIdsSet()!!.isEmpty())
                       Toast.makeText(this, "Vous devez choisir au moins un destinataire", Toast.LENGTH_LONG).show();
                   else {
                       val intent = adapter.getnewResultIntent (this)
                       startActivity(intent)
                   }
             }else if (adapter.getUserIdsSet()==null || adapter.getUserIdsSet()!!.isEmpty())
                Toast.makeText(this, "Vous devez choisir au moins un destinataire", Toast.LENGTH_LONG).show();
            else{
                   // The result carries the channel id and name, adds "update" only when it is
                   // true, and copies the selected ids into an ArrayList<Int>, which
                   // putIntegerArrayListExtra requires.
                   val intent = Intent(this,
                       CreateTopicActivity::class.java);
                   intent.putExtra("channelId", channelId)
                   intent.putExtra("channelName", channelName)
                   if(update) intent.putExtra("update",update)
                   val list= arrayListOf<Int>()
                   list.addAll(adapter.getUserIdsSet()!!)
                   intent.putIntegerArrayListExtra("userIds",list)
                   setResult(Activity.RESULT_OK,intent)
                   finish()
               }


            }
            android.R.id.home->{
                onBackPressed()
            }
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.confirm,menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Asks the view model to rebuild the list. The results arrive later through onChanged. The
     * spinner is stopped right away, not when the data arrives.
     */
    private fun refresh(){
        viewmodel.createSharingObjectList(this)
        swipeRefreshLayout.isRefreshing=false
    }

    /**
     * These properties are declared here but are initialized when the activity is constructed, so
     * they exist before onCreate reads or uses them.
     */
    private var channelName=""
    private val usersIds= arrayListOf<Int>()
    private val viewmodel= ParticipantsVM()



    override fun onRefresh() {
        refresh()
    }

    /**
     * Each new list resets the filter controls: the indicator is hidden, the share-with-all row is
     * hidden and its box unchecked. Only then is the list passed to the adapter.
     */
    override fun onChanged(t: List<SharingViewObjectPlus>) {
        if(t!=null){
            triIndicator.visibility=View.INVISIBLE
            shareWithAllLayout.visibility=View.GONE
            shareWithAllCheckBox.setChecked(false,true)
            adapter.addAll(t)
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * The adapter filter runs on each text change, here and again in afterTextChanged, using the
     * full text rather than the changed span.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        var filter = adapter.filter
        filter.filter(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {
        var filter = adapter.filter
        filter.filter(s.toString())
    }

}
