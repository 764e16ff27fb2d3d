/*
 * Lets the user compose a new topic or edit an existing one, depending on the intent that started
 * the screen. onCreate binds the views, then getIntentInfos reads the extras and decides whether
 * this is update mode. Update mode swaps the creation form, which has an open/closed switch, for
 * an edit form with an add-participants link. Participant rows come from the view model's
 * msharings LiveData, which the activity observes itself through onChanged. The confirm item
 * either starts TopicDetailsActivity with the chosen ids or asks the view model to update the
 * channel, and the updateSucceed result then closes the screen.
 */
package com.teltetia.ui.activity.topics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.switchmaterial.SwitchMaterial
import com.teltetia.R
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.topics.adapter.ParticipantsAdapter
import com.teltetia.ui.activity.topics.model.SharingViewObjectPlus

class CreateTopicActivity : BaseActivity(), Observer<List<SharingViewObjectPlus>> {

    lateinit var recyclerview: RecyclerView
    lateinit var participantnb: TextView
    lateinit var titleField: EditText
    lateinit var titlecount: TextView
    lateinit var addParticipants: TextView
    lateinit var ouverte: ConstraintLayout
    lateinit var opentitle: TextView
    lateinit var opensubtitle: TextView
    lateinit var swich: SwitchMaterial
    lateinit var icon: ImageView
    /**
     * Zero means there is no existing channel, and any other value turns on update mode in
     * getIntentInfos.
     */
    var channelId: Int = 0
    lateinit var adapter: ParticipantsAdapter
    /**
     * True when editing an existing channel. getIntentInfos sets it, and onCreate, the menu and
     * the confirm handler read it.
     */
    var update: Boolean = false
    /**
     * Request code for TopicParticipantsActivity. onActivityResult handles only results that carry
     * this code.
     */
    private val CHILDREN_AND_SECTIONS = 521

    var viewmodel = CreateTopicViewModel()

    /**
     * Participant ids given to the view model. When creating they come from
     * TopicParticipantsActivity.userIdsKey; in update mode they come from the "userIds" extra.
     */
    var userids = arrayListOf<Int>()

    var channelName: String = ""

    var ownerId: String = ""

    /**
     * False means every participant sees answers. The creation switch sets this to the opposite of
     * its checked state.
     */
    var answersOnlyVisibleByOwner = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_topic)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The adapter must exist before binding(), because binding() hands it the count label and
        // attaches it to the list.
        adapter = ParticipantsAdapter(this, ArrayList<SharingViewObjectPlus>())
        // binding() must run before getIntentInfos, which writes into titleField, icon and other
        // lateinit views that would throw if they were not yet assigned.
        binding()
        getIntentInfos(intent)
        // In update mode getIntentInfos has already filled userids, so this extra is used only
        // when creating.
        if (!update && intent != null && intent.getIntegerArrayListExtra(TopicParticipantsActivity.userIdsKey) != null)
            userids = intent.getIntegerArrayListExtra(TopicParticipantsActivity.userIdsKey)!!

        // With exactly one selected user the form is skipped: TopicDetailsActivity opens at once,
        // this activity is not finished, and no rows are loaded.
        if (userids.size == 1 && !update) {
            //one on one chat
            var intent = Intent(this, TopicDetailsActivity::class.java)
            intent.putIntegerArrayListExtra("userids", userids)
            intent.putExtra("ownerId", Global.getInstance().userManager.currentAccount.user.id.toString())
            startActivity(intent)
        } else {
            viewmodel.createSharingObjectList(userids)
            viewmodel.msharings.observe(this, this)
        }

        // Only update mode listens for the outcome of updateChannel.
        if (update) {
            viewmodel.updateSucceed.observe(this, androidx.lifecycle.Observer {
                // A failed update keeps the screen open so the user can try again.
                if (it != true) {
                    Toast.makeText(this, this.resources.getString(R.string.error_try_again), Toast.LENGTH_LONG).show()
                    return@Observer
                }
                // The result reuses the launching intent and overwrites its extras with the edited
                // ids, title and visibility, so the caller can refresh.
                var intent: Intent = getIntent()
                val adaptuserids = arrayListOf<Int>()
                for (item in adapter.sharingListFiltered) {
                    adaptuserids.add(item.id)
                }
                intent.putIntegerArrayListExtra("userids", adaptuserids)
                intent.putExtra("answersOnlyVisibleByOwner", answersOnlyVisibleByOwner)
                intent.putExtra("channelName", titleField.text.toString())
                intent.putExtra("channelId", channelId)
                intent.putExtra("ownerId", Global.getInstance().userManager.currentAccount.user.id.toString())
                Toast.makeText(this, this.resources.getString(R.string.conversation_mise_a_jour), Toast.LENGTH_LONG).show()
                setResult(RESULT_OK, intent)
                finish()
            })
        }
    }


    /**
     * Copies the extras into the fields and configures the views. It runs again from
     * onActivityResult with the picker's result, so it resets state such as userids on each run.
     */
    private fun getIntentInfos(intent: Intent) {
        channelId = intent.getIntExtra("channelId", 0)
        update = intent.getBooleanExtra("update", false)
        // Example: channelId 7 with no "update" extra still gives update = true.
        if (!update) update = channelId != 0
        // Concatenating a missing extra produces the text "null", which the next line turns back
        // into an empty name. For example, no channelName extra gives "null" and then "".
        channelName = "" + intent.getStringExtra("channelName")
        if ("null".compareTo(channelName) == 0) channelName = ""
        ownerId = "" + intent.getStringExtra("ownerId")
        if ("null".compareTo(ownerId) == 0) ownerId = ""
        answersOnlyVisibleByOwner = intent.getBooleanExtra("answersOnlyVisibleByOwner", false)
        // A non-empty name is put in the field with the cursor at its end, so a 10-character name
        // leaves the cursor at position 10.
        if (channelName.length > 0) {
            supportActionBar?.setTitle("Conversation")
            titleField.setText(channelName)
            titleField.setSelection(titleField.text.length)
        }
        // Here the visibility row only shows the stored setting, because the switch is hidden
        // further down.
        if (update) {
            if (answersOnlyVisibleByOwner == false) {
                icon.setBackground(this.resources.getDrawable(R.drawable.rounded_green_light))
                opentitle.text = this.resources.getString(R.string.discussion_ouverte)
                opensubtitle.text = this.resources.getString(R.string.tout_les_participants_voient_les_r_ponses)
            } else {
                opentitle.text = this.resources.getString(R.string.discussion_close)
                icon.setBackground(this.resources.getDrawable(R.drawable.rounded_red))
                opensubtitle.text = this.resources.getString(R.string.close_sub_title)
            }
            // The empty listener makes taps on the row do nothing.
            ouverte.setOnClickListener { }
            // Clearing first stops a second run from onActivityResult from appending duplicate
            // ids.
            userids.clear()
            if (intent.getIntegerArrayListExtra("userIds") != null) userids.addAll(intent.getIntegerArrayListExtra("userIds")!!)
            adapter.setUserIdSet(userids)
            adapter.ownerId = ownerId
            addParticipants.visibility = View.VISIBLE
            swich.visibility = View.GONE
            // Opens the participant picker with the current title and the adapter's id set. Its
            // result returns to onActivityResult under CHILDREN_AND_SECTIONS.
            addParticipants.setOnClickListener {
                var intent = Intent(this, TopicParticipantsActivity::class.java)
                intent.putExtra("channelId", channelId)
                channelName = titleField.text.toString()
                intent.putExtra("channelName", channelName)
                val adaptuserids = arrayListOf<Int>()
                adaptuserids.addAll(adapter.getUserIdsSet()!!)
                intent.putIntegerArrayListExtra("userIds", adaptuserids)
                if (update) intent.putExtra("update", update)
                startActivityForResult(intent, CHILDREN_AND_SECTIONS)
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the link's space in the layout.
            addParticipants.visibility = View.INVISIBLE
        }
    }

    /**
     * Takes the ids from the adapter's filtered rows rather than from userids, so they match what
     * the list currently holds. Nothing is sent to the view model on this path.
     */
    private fun create() {
        var intent = Intent(this, TopicDetailsActivity::class.java)
        val adaptuserids = arrayListOf<Int>()
        for (item in adapter.sharingListFiltered) {
            adaptuserids.add(item.id)
        }
        intent.putIntegerArrayListExtra("userids", adaptuserids)
        intent.putExtra("answersOnlyVisibleByOwner", answersOnlyVisibleByOwner)
        // The title is sent only when its field is visible.
        if (titleField.visibility == View.VISIBLE)
            intent.putExtra("channelName", titleField.text.toString())
        intent.putExtra("ownerId", Global.getInstance().userManager.currentAccount.user.id.toString())
        startActivity(intent)
    }


    private fun openKeyboard(editText: EditText) {
        editText.requestFocus()
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Looks up every view and wires the listeners. The keyboard is requested as soon as titleField
     * has been found.
     */
    private fun binding() {
        recyclerview = findViewById<RecyclerView>(R.id.recyclerviewtopic)
        participantnb = findViewById<TextView>(R.id.participantnb)
        titleField = findViewById<EditText>(R.id.titleField)
        titlecount = findViewById<TextView>(R.id.titlecount)
        titleField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // this method is called before the text is changed
            }

            // Shows how many characters remain out of 40; for example, a 12-character title shows
            // 28.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // this method is called when the text is changed
                titlecount.text = "" + (40 - s.length)
            }

            override fun afterTextChanged(s: Editable) {
                // this method is called after the text is changed
            }
        })
        addParticipants = findViewById<TextView>(R.id.addParticipants)
        ouverte = findViewById<ConstraintLayout>(R.id.ouverte)

        openKeyboard(titleField)

        opentitle = findViewById<TextView>(R.id.opentitle)
        opensubtitle = findViewById<TextView>(R.id.opensubtitle)
        swich = findViewById<SwitchMaterial>(R.id.swich)
        icon = findViewById<ImageView>(R.id.icon)
        // Checked means open: it sets answersOnlyVisibleByOwner to false and shows the green icon.
        // Unchecked sets it to true and shows the red icon.
        swich.setOnCheckedChangeListener { buttonView, isChecked ->
            answersOnlyVisibleByOwner = !isChecked
            if (isChecked) {
                icon.setBackground(this.resources.getDrawable(R.drawable.rounded_green_light))
                opentitle.text = this.resources.getString(R.string.discussion_ouverte)
                opensubtitle.text = this.resources.getString(R.string.tout_les_participants_voient_les_r_ponses)
            } else {
                opentitle.text = this.resources.getString(R.string.discussion_close)
                icon.setBackground(this.resources.getDrawable(R.drawable.rounded_red))
                opensubtitle.text = this.resources.getString(R.string.close_sub_title)
            }
        }
        // The adapter gets the count label so it can update the label itself.
        adapter.nbparticipants = participantnb
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter
    }


    /**
     * Used only by the create path. A visible title must be non-empty, then the adapter must hold
     * at least one row; the first check that fails shows its toast and returns false.
     */
    private fun checkResults(): Boolean {
        if (titleField.visibility == View.VISIBLE&&(titleField.text==null || titleField.text.length == 0)) {
            Toast.makeText(this, this.resources.getString(R.string.title_not_null), Toast.LENGTH_LONG).show()
            return false
        } else if (adapter.getItemCount() == 0) {
            Toast.makeText(this, this.resources.getString(R.string.add_recipients), Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.confirm -> {
                // Create mode validates and then opens the details screen. Every other case,
                // including any nonzero channelId, sends the adapter's id set to updateChannel
                // without calling checkResults, and the updateSucceed observer closes the screen
                // later.
                if (!update && channelId == 0) {
                    if (checkResults()) {
                        create()
                    }
                } else {
                    val adaptuserids = arrayListOf<Int>()
                    adaptuserids.addAll(adapter.getUserIdsSet()!!)
                    // This passes the visibility setting read from the intent, which the hidden
                    // switch cannot change in update mode.
                    viewmodel.updateChannel(channelId, adaptuserids, titleField.text.toString(), answersOnlyVisibleByOwner)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Inflates the confirm menu and, in update mode, renames the confirm item to the update label.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.confirm, menu)
        var item: MenuItem? = null
        if (menu != null)
            item = menu.findItem(R.id.confirm)
        if (update&&item!=null)
            item?.setTitle(getString(R.string.update_third))
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each emission replaces the adapter's rows through addAll. The count label is then refreshed
     * from the adapter's item count.
     */
    override fun onChanged(t: List<SharingViewObjectPlus>) {
        if (t != null) {
            adapter.addAll(t!!)
        }
        if (participantnb != null)
            participantnb.text = "" + adapter.getItemCount() + "  " + this.resources.getString(R.string.participants)
    }

    /**
     * A picker result is handled like a new launch intent: getIntentInfos reapplies its extras,
     * then the rows are rebuilt from the resulting userids and the observer is registered again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && requestCode == CHILDREN_AND_SECTIONS && resultCode == RESULT_OK) {
            getIntentInfos(data)
            viewmodel.createSharingObjectList(userids)
            viewmodel.msharings.observe(this, this)
        }
    }
}
