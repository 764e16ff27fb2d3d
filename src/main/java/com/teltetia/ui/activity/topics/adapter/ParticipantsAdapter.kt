/*
 * Shows a selectable list of sharing targets (people, sections, schools, groups, a select-all row
 * and section headers) and records the choices in four id sets that the caller passes in and that
 * are changed in place. The row's type field picks its layout and its checkbox behaviour. Checking
 * a section, school or group also adds related ids, read from the static maps on ParticipantsVM,
 * to the other sets. The filter narrows rows by text and role flags and rebuilds filterset, which
 * limits which users those expansions may add. getnewResultIntent packs the sets and sharingString
 * into an Intent for CreateTopicActivity. selectAll and nbparticipants are lateinit and must be
 * assigned before initialSelector runs or a delete click happens.
 */
package com.teltetia.ui.activity.topics.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.teltetia.R
import com.teltetia.data.model.chatUser.MetaDatas
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.helper.loadAvatar
import com.teltetia.ui.activity.topics.CreateTopicActivity
import com.teltetia.ui.activity.topics.ParticipantsVM
import com.teltetia.ui.activity.topics.TopicParticipantsActivity
import com.teltetia.ui.activity.topics.model.SharingViewObjectPlus
import droidninja.filepicker.views.SmoothCheckBox
import java.util.Locale
import org.apache.commons.lang3.StringUtils

/**
 * sharingList is the full row list. The four sets hold the selected user, section, school and
 * group ids; Kotlin passes them by reference, so every add or remove here is also seen by whoever
 * owns them.
 */
class ParticipantsAdapter(var context: Context, private val sharingList: MutableList<SharingViewObjectPlus>, private val usersIdSet: MutableSet<Int> = mutableSetOf<Int>()
                          , private val sectionsIdSet: MutableSet<Int> = mutableSetOf<Int>(), private val scoolidset: MutableSet<Int> = mutableSetOf<Int>(), private val groupid: MutableSet<Int> = mutableSetOf<Int>()
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {


    /**
     * Relation labels loaded from string resources in init; they live in the companion, so every
     * new adapter overwrites the values for all instances with its own context's strings.
     */
    companion object{
    var mother:String = ""
    var father:String = ""
    var son2:String = ""
    var daughter2:String = ""
    var stepson:String = ""
    var stepmdaughter:String = ""
    var grandson:String = ""
    var granddaughter:String = ""
    var wife:String = ""
    var ayi:String = ""
    var tuteur:String = ""
    var husband:String = ""
    var legal:String = ""
    var other:String = ""
    var stepfather:String = ""
    var stepmother:String = ""
    var grandFather:String = ""
    var Grandmother:String = ""
    var nany:String = ""
    }

    /**
     * Ids of every row currently displayed, whatever its type; it is rebuilt by publishResults and
     * addAll. Select-all and the section, school and group expansions only add users found here,
     * so while it is still empty those expansions add no users.
     */
    var filterset = mutableSetOf<Int>()
    /**
     * Rows actually shown. After init it is the same list object as sharingList, so deleting a row
     * also removes it from sharingList until a filter publishes a different list.
     */
    var sharingListFiltered = mutableListOf<SharingViewObjectPlus>()
    /**
     * Role filter flags read by performFiltering; allfilter starts true, and addAll resets all
     * five to that state.
     */
    var familiesFilter=false
    var allfilter=true
    var prosFilter=false
    var directorfilter = false
    var equipefilter = false
    /**
     * Participant count label; it is written on each successful delete, so it must be assigned
     * before any delete click.
     */
    lateinit var nbparticipants: TextView
    /**
     * Row id, as a string, of the row that cannot be deleted; while it is empty, no row is
     * protected.
     */
    var ownerId: String = ""
    /**
     * Checked state of the type 3 select-all row. It starts true, init turns it off when any user
     * or section is preselected, and uncheckAll clears it when a single user is checked.
     */
    var all = true
    /**
     * External select-all checkbox; assign it before calling initialSelector.
     */
    lateinit var selectAll : SmoothCheckBox

    /**
     * Example: constructing with usersIdSet {7} and empty sections sets all to false, so the
     * select-all row binds unchecked.
     */
    init{
        if(usersIdSet.size > 0 || sectionsIdSet.size > 0) {
            if (usersIdSet.size > 0 || sectionsIdSet.size > 0) {
                all = false
            }
        }
            // Aliases the two lists rather than copying, so both names refer to one list.
            this.sharingListFiltered = this.sharingList
        // Fills the shared companion labels from this adapter's context.
        mother = context.resources.getString(R.string.motherof)
        father = context.resources.getString(R.string.fatherof)
        son2 = context.getString(R.string.son2)
        daughter2 = context.getString(R.string.daughter2)
        stepson = context.getString(R.string.stepson)
        stepmdaughter = context.getString(R.string.stepmdaughter)
        grandson = context.getString(R.string.grandson)
        granddaughter = context.getString(R.string.granddaughter)
        ayi = context.getString(R.string.ayi)
        tuteur = context.getString(R.string.tuteur)
        husband = context.getString(R.string.husband)
        wife = context.getString(R.string.wife)
        legal = context.getString(R.string.relation_legal_guardians)
        other = context.getString(R.string.relation_other)
        stepfather = context.getString(R.string.stepfather)
        stepmother = context.getString(R.string.stepmother)
        grandFather = context.getString(R.string.grandfather)
        Grandmother = context.getString(R.string.grandmother)
        nany = context.getString(R.string.nany)
    }

    /**
     * Returns the live set, not a snapshot, so later selection changes show through the returned
     * reference.
     */
    fun getUserIdsSet(): Set<Int> {
        return usersIdSet
    }

    /**
     * Replaces the contents in place so the caller's set object stays the same, then rebinds every
     * row so each checkbox re-reads the set.
     */
    fun setUserIdSet(usersIds: ArrayList<Int>) {
        usersIdSet.clear()
        usersIds.forEach {
            usersIdSet.add(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Wires the external select-all box. Checking adds every displayed row id (filterset) to
     * usersIdSet and unchecking removes them. The rebind is posted to the next animation frame
     * rather than run inside the checkbox callback.
     */
    fun initialSelector(){
        selectAll.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean) {
                if(isChecked)
                    usersIdSet.addAll(filterset)
                else
                    usersIdSet.removeAll(filterset)
                checkBox.postOnAnimation(Runnable {
                    notifyDataSetChanged()
                })
            }
        })
    }

    /**
     * Copies each set into an ArrayList because putIntegerArrayListExtra takes ArrayList<Int>.
     * Keys come from TopicParticipantsActivity. FLAG_ACTIVITY_NO_HISTORY keeps the started
     * activity out of the back stack once the user leaves it. sharingString goes along as a plain
     * extra.
     */
    fun getnewResultIntent(context: Context): Intent {
        val result = Intent(context, CreateTopicActivity::class.java)
        val userList = ArrayList<Int>()
        val sectionList = ArrayList<Int>()
        val schoolList = ArrayList<Int>()
        val groupList = ArrayList<Int>()
        sectionList.addAll(sectionsIdSet)
        userList.addAll(usersIdSet)
        schoolList.addAll(scoolidset)
        groupList.addAll(groupid)
        result.putIntegerArrayListExtra(TopicParticipantsActivity.userIdsKey, userList)
        result.putIntegerArrayListExtra(TopicParticipantsActivity.sectionsIdsKey, sectionList)
        result.putIntegerArrayListExtra(TopicParticipantsActivity.schoolIdKey, schoolList)
        result.putIntegerArrayListExtra(TopicParticipantsActivity.groupeIdKey, groupList)
        result.flags = Intent.FLAG_ACTIVITY_NO_HISTORY


        result.putExtra("sharingString",sharingString)
        return result
    }

    /**
     * A row's type field is its view type; onCreateViewHolder and onBindViewHolder both switch on
     * it.
     */
    override fun getItemViewType(position: Int): Int {
        var sharing = sharingListFiltered.get(position)
        return sharing.type
    }

    /**
     * Only type 4 gets the header layout; every other type, including select-all, shares the item
     * layout and ItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // Header
            4 -> {
                val view2 =
                    LayoutInflater.from(parent.context).inflate(R.layout.sharing_adapter_cell_header, parent, false)
                return HeaderViewHolder(view2)
            }
            else -> {
                val view2 =
                    LayoutInflater.from(parent.context).inflate(R.layout.sharing_adapter_cell_plus, parent, false)
                return ItemViewHolder(view2)
            }
        }
    }

    override fun getItemCount(): Int {
        return sharingListFiltered!!.size
    }

    /**
     * Listeners are attached again on every bind because holders are recycled. Inside them,
     * holder.adapterPosition is read at click time instead of the bound position because rows can
     * move after a delete or a filter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sharing = sharingListFiltered!![position]
        when (getItemViewType(position)) {
            0 -> {
                val holderItem = holder as ItemViewHolder
                val context: Context = holder.itemView.context
                holderItem.fillItem(sharing, context)
                // The bounds check drops clicks whose holder is no longer attached to a valid
                // position.
                holderItem.delete.setOnClickListener { view: View? ->
                    if (holder.adapterPosition >= 0 && holder.adapterPosition < sharingListFiltered!!.size) {
                        // Compares ids as strings; e.g. ownerId "12" and a row id of 12 give 0, so
                        // the owner row is refused with a toast.
                        if(ownerId.isNotEmpty() && ownerId.compareTo(sharingListFiltered.get(holder.adapterPosition).id.toString())==0){
                            Toast.makeText(holder.delete.context,"Vous ne pouvez pas enlever le créateur de la conversation",Toast.LENGTH_LONG).show()
                        }else {
                            // && binds tighter than ||. Removal is allowed when no users are
                            // explicitly selected and at least two rows are shown, or when two or
                            // more users are selected. E.g. usersIdSet {3,5} allows removing 5,
                            // but {3} shows the keep-one-recipient toast.
                            if (usersIdSet.size == 0 && sharingListFiltered!!.size >= 2 || usersIdSet.size >= 2) {
                                // sharingString holds comma-terminated names, so the text "name,"
                                // is cut out.
                                sharingString = sharingString.replace(
                                    sharingListFiltered!!.get(holder.adapterPosition).name + ",",
                                    ""
                                )
                                usersIdSet.remove(sharingListFiltered!!.get(holder.adapterPosition).id!!)
                                // While the lists are aliased, this also removes the row from
                                // sharingList.
                                sharingListFiltered!!.removeAt(holder.adapterPosition)
                                if (nbparticipants != null) {
                                    nbparticipants.text = itemCount.toString() + " participants"
                                }
                                // Announces the removal, then refreshes the rows from that
                                // position on so their bindings match the shifted positions.
                                notifyItemRemoved(position)
                                notifyItemRangeChanged(position, itemCount)
                            } else {
                                Toast.makeText(
                                    holder.delete.context,
                                    "Vous devez garder au moins un destinataire",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
                // Detaches the listener before syncing the box, so the programmatic change does
                // not fire a listener left over from the row this recycled holder showed before.
                holderItem.selection.setOnCheckedChangeListener(null)
                if (holderItem.selection.isChecked != usersIdSet.contains(sharing.id))
                    holderItem.selection.setChecked(usersIdSet.contains(sharing.id),false)
                holderItem.selection.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
                    override fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean) {
                        // Checking a user appends "name," to sharingString and adds the id, then
                        // posts uncheckAll so the select-all row turns off.
                        if (isChecked) {
                            if (holder.adapterPosition >= 0 && holder.adapterPosition < sharingListFiltered!!.size) {
                                sharingString += sharingListFiltered.get(holder.adapterPosition)
                                    .name + ","
                                usersIdSet.add(sharingListFiltered.get(holder.adapterPosition).id)
                            }
                            checkBox.postOnAnimation(Runnable {
                                uncheckAll()
                            })
                        } else {
                            // Unchecking cuts the name out of sharingString and drops the id.
                            if (holder.adapterPosition >= 0 && holder.adapterPosition < sharingListFiltered!!.size) {
                                sharingString = sharingString.replace(
                                    sharingListFiltered.get(holder.adapterPosition).name + ",",
                                    ""
                                )
                                usersIdSet.remove(sharingListFiltered.get(holder.adapterPosition).id)
                            }
                        }
                    }
                })
            }
        // Section row: the box mirrors sectionsIdSet. The handler acts only when the new state
        // differs from the set, so repeated callbacks for the same state do nothing.
        1 -> { //////////////////////sections//////////////////////////
            val holderItem = holder as ItemViewHolder
            val context: Context = holder.itemView.context
            holderItem.fillItem(sharing, context)
            if (holderItem.selection.isChecked != sectionsIdSet.contains(sharing.id))
                holderItem.selection.setChecked(sectionsIdSet.contains(sharing.id),false)
                holderItem.selection.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
                    override fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean) {
                        if (isChecked && !sectionsIdSet.contains(sharingListFiltered!!.get(holder.adapterPosition).id)) {
                            // The listener stays detached until the posted notifyDataSetChanged
                            // rebinds the row and attaches a fresh one.
                            holderItem.selection.setOnCheckedChangeListener(null)
                            if (holder.adapterPosition >= 0 && holder.adapterPosition < sharingListFiltered!!.size) {
                                Log.e("test","test")
                                sectionsIdSet.add(sharingListFiltered.get(holder.adapterPosition).id)
                                // Members are looked up by the section id as a string and added
                                // only if displayed. E.g. section 4 with members 10 and 11 and
                                // filterset {10} adds only 10.
                                if(ParticipantsVM.sectionUsers[sharing.id.toString()]!= null){
                                    var sectionUserIds = ParticipantsVM.sectionUsers[sharing.id.toString()]!!.toList()
                                    sectionUserIds.forEach{

                                        if (filterset.contains(it.toInt()))
                                            usersIdSet.add(it.toInt())

                                    }
                                }
                            }
                            checkBox.postOnAnimation(Runnable {
                                notifyDataSetChanged()
                            })


                        } else if(!isChecked && sectionsIdSet.contains(sharingListFiltered!!.get(holder.adapterPosition).id)){
                            // Unchecking removes every listed member, whether or not it is
                            // displayed or was also chosen individually or through another
                            // section.
                            sectionsIdSet.remove(sharingListFiltered!!.get(holder.adapterPosition).id)
                            if(ParticipantsVM.sectionUsers[sharing.id.toString()]!= null){
                                var sectionUserIds = ParticipantsVM.sectionUsers[sharing.id.toString()]!!.toList()
                                sectionUserIds.forEach{
                                    usersIdSet.remove(it.toInt())
                                }

                            }
                            checkBox.postOnAnimation(Runnable {
                                notifyDataSetChanged()
                            })
                        }
                    }
                })
            }
        //////////////////////schools/////////////////////////////
        2 -> { //////////////////////schools/////////////////////////////
            // School row: checking adds the school id, its displayed members from schoolsUser and
            // every section id from schoolSessions. The section step is nested inside the
            // schoolsUser check, so a school with no member entry adds no sections.
            val holderItem = holder as ItemViewHolder
            val context: Context = holder.itemView.context
            holderItem.fillItem(sharing, context)
            if (holderItem.selection.isChecked != scoolidset.contains(sharing.id))
                holderItem.selection.setChecked(scoolidset.contains(sharing.id),false)
            holderItem.selection.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean) {
                    if (isChecked && !scoolidset.contains(sharingListFiltered!!.get(holder.adapterPosition).id)) {
                        if (holder.adapterPosition >= 0 && holder.adapterPosition < sharingListFiltered!!.size) {
                            scoolidset.add(sharingListFiltered.get(holder.adapterPosition).id)
                            if(ParticipantsVM.schoolsUser[sharing.id.toString()]!= null){
                                var schoolUserIds = ParticipantsVM.schoolsUser[sharing.id.toString()]!!.toList()
                                schoolUserIds.forEach{
                                    if (filterset.contains(it.toInt()))
                                        usersIdSet.add(it.toInt())

                                }
                                val schoolSectionIds = ParticipantsVM.schoolSessions[sharing.id.toString()]?.toList()
                                schoolSectionIds?.forEach{

                                    sectionsIdSet.add(it)
                                }
                            }

                        }
                        checkBox.postOnAnimation(Runnable {
                            notifyDataSetChanged()
                        })


                    } else if (!isChecked && scoolidset.contains(sharingListFiltered!!.get(holder.adapterPosition).id)) {
                        // Unchecking reverses the school expansion: all listed members and all of
                        // the school's sections are removed, even if they were also selected
                        // directly.
                        if (holder.adapterPosition >= 0 && holder.adapterPosition < sharingListFiltered!!.size) {
                            scoolidset.remove(sharingListFiltered.get(holder.adapterPosition).id)
                            if(ParticipantsVM.schoolsUser[sharing.id.toString()]!= null){
                                var schoolUserIds = ParticipantsVM.schoolsUser[sharing.id.toString()]!!.toList()
                                schoolUserIds.forEach{
                                    usersIdSet.remove(it.toInt())
                                }
                                val schoolSectionIds = ParticipantsVM.schoolSessions[sharing.id.toString()]?.toList()
                                schoolSectionIds?.forEach{

                                    sectionsIdSet.remove(it)
                                }

                            }
                        }
                        checkBox.postOnAnimation(Runnable {
                            notifyDataSetChanged()
                        })
                    }
                }
            })
        }
        3 -> { ///////////////select all/////////////////////
            // Select-all row: the box always binds from all.
            val holderItem = holder as ItemViewHolder
            val context: Context = holder.itemView.context
            holderItem.fillItem(sharing, context)
            holderItem.selection.setChecked(all,false)

            holderItem.selection.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean) {
                    if(isChecked){
                        // Checking clears only the user and section sets, and only when either
                        // holds something; school and group selections stay. The posted clearAll
                        // then rebinds every row so their boxes clear.
                        if ((sectionsIdSet.size>0 || usersIdSet.size>0) ) {
                            sectionsIdSet.clear()
                            usersIdSet.clear()
                            checkBox.postOnAnimation(Runnable {
                                clearAll()
                            })
                        }
                    }
                    // all tracks the box state either way, so a later bind shows the same state.
                    all = isChecked
                }
            })
        }
        ////////////groupes///////////////////////////////
        5 -> { ///////////////////////////groups/////////////////////
            // Group row: checking adds the group id, its displayed members, every school in
            // groupeSchools and each of those schools' sections from schoolSessions. All of this
            // is nested under the groupesUser lookup.
            val holderItem = holder as ItemViewHolder
            val context: Context = holder.itemView.context
            holderItem.fillItem(sharing, context)
            if (holderItem.selection.isChecked != groupid.contains(sharing.id))
                holderItem.selection.setChecked(groupid.contains(sharing.id),false)
            holderItem.selection.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean) {
                    if (isChecked && !groupid.contains(sharingListFiltered!!.get(holder.adapterPosition).id)) {
                        if (holder.adapterPosition >= 0 && holder.adapterPosition < sharingListFiltered!!.size) {
                            groupid.add(sharingListFiltered.get(holder.adapterPosition).id)
                            if(ParticipantsVM.groupesUser[sharing.id.toString()]!= null){
                                var groupUserIds = ParticipantsVM.groupesUser[sharing.id.toString()]!!.toList()
                                groupUserIds.forEach {
                                    if (filterset.contains(it.toInt()))
                                        usersIdSet.add(it.toInt())
                                }

                                val schools = ParticipantsVM.groupeSchools[sharing.id.toString()]?.toList()
                                schools?.forEach {
                                    scoolidset.add(it)
                                    val schoolSectionIds = ParticipantsVM.schoolSessions[it.toString()]?.toList()
                                    schoolSectionIds?.forEach{sect->
                                        sectionsIdSet.add(sect)
                                    }
                                }
                            }
                        }
                        checkBox.postOnAnimation(Runnable {
                            notifyDataSetChanged()
                        })
                    }

                    else if (!isChecked && groupid.contains(sharingListFiltered!!.get(holder.adapterPosition).id)) { //////////uncheck group////////////////////
                        // Unchecking removes all members, schools and sections linked to the
                        // group, including ones also selected directly or through another group.
                        if (holder.adapterPosition >= 0 && holder.adapterPosition < sharingListFiltered!!.size) {
                            groupid.remove(sharingListFiltered.get(holder.adapterPosition).id)
                            if(ParticipantsVM.groupesUser[sharing.id.toString()]!= null){
                                var groupUserIds = ParticipantsVM.groupesUser[sharing.id.toString()]!!.toList()
                                groupUserIds.forEach {
                                    usersIdSet.remove(it.toInt())
                                }

                                val schools = ParticipantsVM.groupeSchools[sharing.id.toString()]?.toList()
                                schools?.forEach {
                                    scoolidset.remove(it)
                                    val schoolSectionIds = ParticipantsVM.schoolSessions[it.toString()]?.toList()
                                    schoolSectionIds?.forEach{sect->
                                        sectionsIdSet.remove(sect)
                                    }
                                }
                            }
                        }
                        checkBox.postOnAnimation(Runnable {
                            notifyDataSetChanged()
                        })
                    }
                }
            })
        }

        // Headers carry no selection; they only show the row name.
        4 -> (holder as HeaderViewHolder).fillHeader(sharing)
    }

    }

    /**
     * Rebinds every row so each checkbox re-reads the sets just cleared.
     */
    private fun clearAll(){
            Log.e("CLEAR ALL", "CLEAR ALL")
            notifyDataSetChanged()
    }

    /**
     * Works only while all is true. The select-all row is refreshed only when it sits at index 1,
     * right after a leading header. Any exception from the notify call is ignored.
     */
    internal fun uncheckAll(){
        if(all){
            Log.e("UNCHECK ALL", "UNCHECK ALL")
            all = false
            if(sharingListFiltered != null && sharingListFiltered.size > 1 && sharingListFiltered.get(1).type == 3)
            try{
                notifyItemChanged(1)
            }catch (e: Throwable)
            {
            }
        }
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread, so
     * the displayed list and filterset only change on the main thread.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
               // Accents are stripped from the query before matching, e.g. "Élodie" becomes
               // "Elodie".
               var newcharSequence = StringUtils.stripAccents(charSequence.toString())
               val resultList: MutableList<SharingViewObjectPlus>
                // With an empty query and allfilter on, the result is sharingList itself, not a
                // copy, so publishing it aliases the two lists again.
                if (newcharSequence.isEmpty()) {
                    if(allfilter)
                        resultList = sharingList
                    else {
                        val filteredList: MutableList<SharingViewObjectPlus> = ArrayList()
                        var isfilter: Boolean
                        // Checks run in order families (GUARDIAN), pros (COORDINATOR), director
                        // (DIRECTOR) and equipe (TEACHER), and isfilter keeps a row from being
                        // added twice. In each condition && binds tighter than ||, so a row
                        // matches by role, or by being a header whose name is not the groups,
                        // schools or sections label. Those three headers are therefore left out of
                        // role-filtered views.
                        sharingList.forEach {
                            isfilter = false
                            if (familiesFilter&& (it!!.role == Role.GUARDIAN || it!!.type == 4
                                && (it!!.name!= context!!.getString(R.string.groups) && it!!.name != context!!.getString(R.string.schools) && it!!.name != context!!.resources.getString(
                                    R.string.sections) ) )
                            ) {
                                filteredList.add(it)
                                isfilter = true
                            }
                            if (prosFilter && !isfilter&& (it!!.role == Role.COORDINATOR || it!!.type == 4
                                        && (it!!.name!= context!!.getString(R.string.groups) && it!!.name != context!!.getString(R.string.schools) && it!!.name != context!!.resources.getString(
                                    R.string.sections) )))
                            {
                                filteredList.add(it)
                                isfilter = true
                            }
                            if (allfilter && !isfilter)
                            {
                                filteredList.add(it)
                            }
                            if (directorfilter && !isfilter  && (it!!.role == Role.DIRECTOR|| it!!.type == 4
                                        && (it!!.name!= context!!.getString(R.string.groups)  && it!!.name != context!!.getString(R.string.schools) && it!!.name != context!!.resources
                                    .getString(R.string.sections) ) )
                            )
                            {
                                filteredList.add(it)
                                isfilter = true
                            }
                            if (equipefilter && !isfilter  && (it!!.role == Role.TEACHER || it!!.type == 4
                                        && (it!!.name!= context!!.getString(R.string.groups) && it!!.name != context!!.getString(R.string.schools)  && it!!.name != context!!.resources.getString(
                                    R.string.sections) ) ))

                                filteredList.add(it)
                        }
                        // Removes any header directly followed by another header, so empty
                        // sections disappear. E.g. [H1, H2, u] becomes [H2, u]; a header at the
                        // very end has no follower and is kept.
                        val deleteSec = mutableListOf<SharingViewObjectPlus>()
                        deleteSec.addAll(filteredList)
                        // drop a header that is directly followed by another header
                        var previous:SharingViewObjectPlus? = null
                        for (current in filteredList) {
                            if(previous!=null)
                            if(previous.type == 4 && current.type == 4)
                                deleteSec.remove(previous)
                            previous = current
                        }
                        resultList = deleteSec
                    }
                } else {
                    // For a non-empty query, a row matches if its name, or the first and last
                    // names in its family meta, contain the accent-stripped query. E.g. "dupont"
                    // matches "Marie Dupont" or a guardian whose meta lists lastname Dupont.
                    val filteredList: MutableList<SharingViewObjectPlus> = ArrayList()
                    var metaDatas:String
                    sharingList.forEach{
                    if (it!!.family?.meta!= null)
                        {
                            metaDatas = "-1"

                            it!!.family!!.meta!!.forEach{
                                metaDatas += it.firstname + " " + it.lastname + " "
                            }
                        }
                        else
                            metaDatas = "-1"
                    if (StringUtils.stripAccents(it!!.name.lowercase(Locale.ROOT)).contains(newcharSequence.lowercase(Locale.ROOT))
                        || StringUtils.stripAccents(metaDatas.lowercase(Locale.getDefault())).contains(newcharSequence.lowercase(Locale.ROOT)))
                        // Headers are never kept while searching text.
                        if (it!!.type != 4)
                        {
                            var isfilter = false
                            if (familiesFilter && it!!.role == Role.GUARDIAN)
                            {
                                filteredList.add(it)
                                isfilter = true
                            }
                            // Here pros takes any role other than GUARDIAN, which is wider than
                            // the COORDINATOR-only pros rule for an empty query.
                            if (prosFilter && !isfilter && it!!.role!= Role.GUARDIAN )
                            {
                                filteredList.add(it)
                                isfilter = true
                            }

                            // With allfilter on, any matching row not already taken is added.
                            if (allfilter && !isfilter  )
                            {
                                filteredList.add(it)
                            }
                            if (directorfilter && !isfilter && it!!.role == Role.DIRECTOR)
                            {
                                filteredList.add(it)
                                isfilter = true
                            }

                            if (equipefilter && !isfilter && it!!.role == Role.TEACHER )
                                filteredList.add(it)
                        }
                    }
                    resultList = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Replaces the displayed list (possibly sharingList itself), then rebuilds
                // filterset from every shown row's id before rebinding.
                sharingListFiltered = filterResults?.values as MutableList<SharingViewObjectPlus>
                filterset.clear()
                sharingListFiltered.forEach {
                    filterset.add(it.id)
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Resets the role flags to show all, replaces the rows and rebuilds filterset, so the
     * expansions can reach every loaded row.
     */
    fun addAll(userList: List<SharingViewObjectPlus>) {

        allfilter = true
        prosFilter = false
        familiesFilter = false
        equipefilter = false
        directorfilter = false
        // While the lists are aliased, the later clear and addAll on sharingListFiltered act on
        // this same list, so it ends up holding userList once.
        sharingList.clear()
        sharingList.addAll(userList)
        sharingListFiltered.clear()
        sharingListFiltered.addAll(userList)
        filterset.clear()
        sharingListFiltered.forEach{
            filterset.add(it.id)
        }
        notifyDataSetChanged()
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById<View>(R.id.title) as TextView

        fun fillHeader(element: SharingViewObjectPlus) {
            title.text = element.name
        }
    }

    /**
     * Binds one non-header row: avatar, name, a relation or job line, a staff badge, and either a
     * checkbox or a delete button.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById<View>(R.id.avatarView) as ImageView
        val nameField: TextView = itemView.findViewById<View>(R.id.nameField) as TextView
        private var underline: TextView = itemView.findViewById<View>(R.id.underline) as TextView
        var badge: ImageView = itemView.findViewById<View>(R.id.probadge) as ImageView
        val selection: SmoothCheckBox = itemView.findViewById<View>(R.id.selection) as SmoothCheckBox
        var delete : ImageView = itemView.findViewById<View>(R.id.delete) as ImageView


        /**
         * Joins family members as "(first last, first last)". E.g. Ana Lee and Tom Lee give "(Ana
         * Lee, Tom Lee)"; an empty list gives "()".
         */
        private fun getRelation(position_cd:Int ,meta:ArrayList<MetaDatas>):String{
            var relation = "("
            meta.forEach {
                relation += it.firstname + " " +it.lastname + ", "
            }
            return relation.removeSuffix(", ") + ")"
        }

        /**
         * When newscanbedisplayed is false, the row shows a delete button instead of the checkbox
         * and the row itself is not clickable. When true, tapping anywhere on the row toggles the
         * checkbox.
         */
        fun fillItem(element: SharingViewObjectPlus, context: Context) {
            if (!element.newscanbedisplayed) {
                delete.setVisibility(View.VISIBLE)
                selection.setVisibility(View.GONE)
            }
            else{
                delete.setVisibility(View.GONE)
                selection.setVisibility(View.VISIBLE)
            }
            // Only type 0 rows show an avatar.
            if (element.type == 0)
                avatar.setVisibility(View.VISIBLE)
            else
                avatar.setVisibility(View.GONE)
            nameField.text = element.name
            // The avatar is loaded only when the name has at least two space-separated parts; the
            // first two become first and last name. E.g. "Marie Claire Dupont" passes "Marie" and
            // "Claire".
            if ((element.name?.length?:0) != 0 && element.name.split(" ").size >= 2)
                avatar.loadAvatar(
                    element?.mediaAttachmentAvatarId,
                    element.id,
                    element.name?.split(" ")?.get(0).toString(),
                    element.name?.split(" ")?.get(1).toString(),
                    avatar.getResources().obtainTypedArray(R.array.colorsArray)
                )
            else Log.e(
                "USER PROBLEME",
                "userid : " + element.id + ", name: " + element.name
            )
            // The family relation goes on the underline first. For staff roles the underline is
            // then overwritten below, so the job text wins over the relation.
            if(element!!.family != null) {
                if (element!!.family!!.meta != null) {
                    val relation = getRelation(element.position_cd, element!!.family!!.meta)
                    underline.setText(relation)
                    underline.setVisibility(View.VISIBLE)
                } else {
                    underline.setVisibility(View.GONE)
                }
            }
            else
            {
                underline.setVisibility(View.GONE)
            }

            // Any role other than GUARDIAN or UNKNOWN gets the badge and a job line: jobTitle if
            // it is set, otherwise the label mapped from the role.
            if (element!!.role != Role.GUARDIAN && element.role != Role.UNKNOWN) {
                badge.setVisibility(View.VISIBLE)
                if (element!!.jobTitle.isEmpty()) {
                    val title: String =
                        getPostTitleFromRole(element!!.role, context)
                    underline.setText(title)
                } else underline.setText(element!!.jobTitle)
                underline.setVisibility(View.VISIBLE)
            } else {
                badge.setVisibility(View.GONE)
            }
            // Selectable rows reset alpha and toggle on a row tap. Other rows get their click
            // listener cleared, because a recycled holder could still carry the previous row's
            // toggle.
            if (element.newscanbedisplayed) {
                itemView.alpha = 1F
                selection.visibility = View.VISIBLE
                itemView.setOnClickListener { selection.setChecked(!selection.isChecked, false) }
            } else {
                itemView.setOnClickListener(null)
            }
        }

        /**
         * Maps DIRECTOR, COORDINATOR, SPONSOR and TEACHER to string resources; every other role
         * gives an empty string.
         */
        private fun getPostTitleFromRole(role: Role, context: Context): String {
            var title = ""
            when (role) {
                Role.DIRECTOR -> title =
                    context.resources.getString(R.string.director)
                Role.COORDINATOR -> title =
                    context.resources.getString(R.string.coordinator)
                Role.SPONSOR -> title =
                    context.resources.getString(R.string.sponsor)
                Role.TEACHER -> title =
                    context.resources.getString(R.string.teacher)
                else -> title = ""
            }
            return title
        }
    }
    /**
     * Comma-terminated names added by user checkbox checks and removed on uncheck or delete. It
     * starts empty and is not filled from preselected ids, so only names toggled in this adapter
     * appear in it.
     */
    var sharingString:String = ""
}
