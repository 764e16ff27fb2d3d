/*
 * Shows a list of sharing targets in a RecyclerView, made of header rows (type 4) and checkable
 * rows of type 0 and type 1, and records which ids the user picks. Checking a type 0 row adds its
 * id to childsIdSet, checking a type 1 row adds its id to sectionsIdSet, and both append the row's
 * name to sharingString. getResultIntent sends either these picks or a share-with-all flag,
 * depending on the all LiveData. Every position-based method reads sharingListFiltered, which the
 * filter narrows from sharingList. refreshDataSet replaces the data and preselects type 1 rows
 * whose schoolId is in schoolsIdSet.
 */
package com.teltetia.ui.activity.sharings

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.teltetia.R
import com.teltetia.ui.activity.helper.loadAvatar
import droidninja.filepicker.views.SmoothCheckBox
import java.util.ArrayList
import java.util.Locale

/**
 * The three sets are the caller's own objects, so checks made in the list change the sets the
 * caller passed in. If any set is non-empty at construction, the adapter starts with all set to
 * false.
 */
class SharingAdapter(
    private var sharingList: List<SharingsViewObject>,
    internal var childsIdSet: MutableSet<Int> = mutableSetOf(),
    internal var sectionsIdSet: MutableSet<Int> = mutableSetOf(),
    private var schoolsIdSet: MutableSet<Int> = mutableSetOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Starts as true and is set to false by the first check. postValue applies on the main thread
     * later, so all.value can still read true right after a check.
     */
    var all = MutableLiveData(true)
    var sharingListFiltered: List<SharingsViewObject> = ArrayList()
    /**
     * Holds the names of rows checked in the list, each followed by a comma; for example, checking
     * "A" then "B" gives "A,B,". Ids passed to the constructor add no names here.
     */
    var sharingString = ""

    init {
        if (childsIdSet.size > 0 || sectionsIdSet.size > 0 || schoolsIdSet.size > 0) {
            all.value = false
        }
        // The full list is shown until a filter result is published.
        sharingListFiltered = sharingList
    }

    fun getResultIntent(): Intent {
        val data = Intent()
        val childsList = ArrayList<Int>()
        val sectionList = ArrayList<Int>()
        // When all is false, both id sets and the name string are sent, but schoolsIdSet is never
        // written to the intent; when all is true, only the share_with_all flag is put.
        if (!all.value!!) {
            // The sets are copied into ArrayLists because putIntegerArrayListExtra takes an
            // ArrayList of Int.
            sectionList.addAll(sectionsIdSet)
            childsList.addAll(childsIdSet)
            data.putIntegerArrayListExtra("children", childsList)
            data.putIntegerArrayListExtra("sections", sectionList)
            data.putExtra("sharingString", sharingString)
        } else {
            data.putExtra("share_with_all", true)
        }
        Log.e("SharingString", sharingString)
        return data
    }

    /**
     * Resets the filtered list to the full list, so any active query stops narrowing the shown
     * rows. For example, with schoolsIdSet {7}, a type 1 row with schoolId 7 and id 42 adds 42 to
     * sectionsIdSet, so that row binds as checked. Ids are only added here, never removed.
     */
    fun refreshDataSet(sharingList: List<SharingsViewObject>) {
        this.sharingList = sharingList
        sharingListFiltered = sharingList
        if (schoolsIdSet.size > 0) {
            sharingList.forEach {
                if (it.type == 1 && schoolsIdSet.contains(it.schoolId)) {
                    sectionsIdSet.add(it.id)
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The row's type is its view type: 4 means header, and onBindViewHolder fills only types
        // 0, 1 and 4.
        return sharingListFiltered[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        // Any type other than 4 gets the item layout.
        if (viewType == 4) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.sharing_adapter_cell_header, parent, false)
            vh = HeaderViewHolder(v)
        } else {
            val v =
                LayoutInflater.from(parent.context).inflate(R.layout.sharing_adapter_cell, parent, false)
            vh = ItemViewHolder(v)
        }
        return vh
    }

    override fun getItemCount(): Int {
        return sharingListFiltered.size
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameField: TextView = itemView.findViewById(R.id.nameField)
        val selection: SmoothCheckBox = itemView.findViewById(R.id.selection)
        val avatar: ImageView = itemView.findViewById(R.id.avatarView)
        /**
         * For type 0 rows, the avatar is loaded from the media id, the row id, the first two
         * space-separated words of the name and the colour array; rows of other types hide the
         * avatar.
         */
        fun fillItem(element: SharingsViewObject) {
            if (element.type == 0) {
                avatar.loadAvatar(
                    element.mediaAttachmentAvatarId,
                    element.id,
                    element.name.split(" ")[0],
                    element.name.split(" ")[1],
                    itemView.context.resources.obtainTypedArray(R.array.colorsArray)
                )
            } else {
                avatar.visibility = View.GONE
            }
            nameField.text = element.name
            itemView.setOnClickListener {
                selection.toggle()
            }
            nameField.text = element.name
            // A view keeps only one click listener, so this one replaces the listener set just
            // above, and a tap anywhere on the row flips the box.
            itemView.setOnClickListener {
                selection.setChecked(!selection.isChecked, true)
            }
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        fun fillHeader(element: SharingsViewObject) {
            title.text = element.name
        }
    }


    /**
     * The checked state and background come from the id sets, not from the holder, so a recycled
     * holder shows the state of the row it is now bound to. setChecked is called with false, so no
     * animation plays while binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sharingListFiltered[position]
        when (getItemViewType(position)) {
            0 -> {
                holder as ItemViewHolder
                holder.fillItem(item)
                if (childsIdSet.contains(item.id)) {
                    holder.selection.setChecked(true, false)
                    holder.itemView.background = ResourcesCompat.getDrawable(holder.itemView.resources,
                        R.drawable.gray_rounded, null
                    )
                } else {
                    holder.selection.setChecked(false, false)
                    holder.itemView.background = ResourcesCompat.getDrawable(holder.itemView.resources,
                        R.drawable.white_rounded_10dp, null
                    )
                }
                // While all is true, the box is drawn unchecked even if the id is in the set, but
                // the background still follows the set.
                if (all.value!!) {
                    holder.selection.setChecked(false, false)
                }
                // A new listener is attached on each bind, so the holder always acts on its
                // current row.
                holder.selection.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
                    override fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean) {
                        if (isChecked) {
                            // adapterPosition is read when the box changes, not at bind time, so
                            // it points at the row now at that place. It is -1 when the holder has
                            // no position, and the range check then skips the update.
                            if (holder.adapterPosition >= 0 && holder.adapterPosition < sharingListFiltered.size) {
                                all.postValue(false)
                                sharingString += sharingListFiltered[holder.adapterPosition].name + ","
                                childsIdSet.add(sharingListFiltered[holder.adapterPosition].id)
                                holder.itemView.background = ResourcesCompat.getDrawable(holder.itemView.resources,
                                    R.drawable.gray_rounded, null
                                )
                            }
                        } else {
                            if (holder.adapterPosition >= 0 && holder.adapterPosition < sharingListFiltered.size) {
                                // Removes every "name," occurrence; for example, "A,B," becomes
                                // "A," when B is unchecked.
                                sharingString = sharingString.replace(sharingListFiltered[holder.adapterPosition].name + ",", "")
                                childsIdSet.remove(sharingListFiltered[holder.adapterPosition].id)
                                holder.itemView.background = ResourcesCompat.getDrawable(holder.itemView.resources,
                                    R.drawable.white_rounded_10dp, null
                                )
                            }
                        }
                    }
                })
            }
            // Works like type 0 but uses sectionsIdSet, so child and section ids stay in separate
            // result lists.
            1 -> {
                holder as ItemViewHolder
                holder.fillItem(item)
                if (sectionsIdSet.contains(item.id)) {
                    holder.selection.setChecked(true, false)
                    holder.itemView.background = ResourcesCompat.getDrawable(holder.itemView.resources,
                        R.drawable.gray_rounded, null
                    )
                } else {
                    holder.selection.setChecked(false, false)
                    holder.itemView.background = ResourcesCompat.getDrawable(holder.itemView.resources,
                        R.drawable.white_rounded_10dp, null
                    )
                }
                if (all.value!!) {
                    holder.selection.setChecked(false, false)
                }
                holder.selection.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
                    override fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean) {
                        if (isChecked) {
                            if (holder.adapterPosition >= 0 && holder.adapterPosition < sharingListFiltered.size) {
                                all.postValue(false)
                                sectionsIdSet.add(sharingListFiltered[holder.adapterPosition].id)
                                sharingString += sharingListFiltered[holder.adapterPosition].name + ","
                                holder.itemView.background = ResourcesCompat.getDrawable(holder.itemView.resources,
                                    R.drawable.gray_rounded, null
                                )
                            }
                        } else {
                            if (holder.adapterPosition >= 0 && holder.adapterPosition < sharingListFiltered.size) {
                                sectionsIdSet.remove(sharingListFiltered[holder.adapterPosition].id)
                                sharingString = sharingString.replace(sharingListFiltered[holder.adapterPosition].name + ",", "")
                                holder.itemView.background = ResourcesCompat.getDrawable(holder.itemView.resources, R.drawable.white_rounded_10dp, null)
                            }
                        }
                    }
                })
            }
            // Header rows only show their name and cannot be selected.
            4 -> {
                holder as HeaderViewHolder
                holder.fillHeader(item)
            }
        }
    }

    fun uncheckAll() {
        Log.e("UNCHECK ALL", "UNCHECK ALL")
        // schoolsIdSet is cleared too, so a later refreshDataSet does not reselect sections by
        // school, and so are the names of the cleared picks. "all" is left unchanged.
        sectionsIdSet.clear()
        childsIdSet.clear()
        schoolsIdSet.clear()
        sharingString = ""
        // Rebinds every row, so all boxes redraw unchecked and with the white background.
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * By the usual Filter contract, this runs on a worker thread and publishResults runs
             * on the UI thread. Matching is a case-insensitive substring test using Locale.ROOT;
             * for example, "ann" matches "Anna".
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence.toString()
                val resultList: List<SharingsViewObject>
                // An empty query restores the full list, headers included.
                if (charString.isEmpty()) {
                    resultList = sharingList
                } else {
                    val filteredList: MutableList<SharingsViewObject> = ArrayList()
                    for (row in sharingList) {
                        if (row.name.lowercase(Locale.ROOT).contains(charString.lowercase(
                                Locale.ROOT))) {
                            // A non-empty query never keeps header rows, even when their name
                            // matches.
                            if (row.type != 4) {
                                filteredList.add(row)
                            }
                        }
                    }
                    resultList = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // After this, positions map to the filtered rows, which the bound listeners read
                // through adapterPosition.
                sharingListFiltered = filterResults?.values as MutableList<SharingsViewObject>
                notifyDataSetChanged()
            }
        }
    }
}
