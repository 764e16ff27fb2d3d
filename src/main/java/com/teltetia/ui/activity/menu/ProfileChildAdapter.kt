/*
 * Fills a RecyclerView with one row per child in a ChildrenResponse, showing avatar, code,
 * birthday, name, section and school. Section names come from the response itself, while schools,
 * referent status and enabled modules come from the current account held by Global's user manager.
 * A row gets a referent badge only for children the account is referent for, and it gets an arrow
 * and a tap that passes the child to the listener only when the management module also allows
 * referents to see other guardians. The children list belongs to response, so clear, getsArrayList
 * and updateChildAvatar act on it directly.
 */
package com.teltetia.ui.activity.menu

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltetia.R
import com.teltetia.data.model.Child
import com.teltetia.global.Global
import com.teltetia.ui.activity.helper.loadAvatar
import com.teltetia.ui.activity.modules.ActivatedFeaturesModules
import com.teltetia.ui.activity.modules.ManagementInfos
import com.teltetia.ui.adapter.Interface.AdapterInterface
import com.teltetia.ui.adapter.Interface.OnChildClickedListener
import com.teltetia.ui.fragment.menu.ChildrenResponse

class ProfileChildAdapter(
    var context: Activity,
    var response: ChildrenResponse,
    onChildClickedListener: OnChildClickedListener
) : RecyclerView.Adapter<ProfileChildAdapter.ViewHolder>(), AdapterInterface {

    var position = 0

    var listener: OnChildClickedListener = onChildClickedListener

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.child, viewGroup, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, index: Int) {
        // index is the adapter position, so it must be within response.children, whose size
        // getItemCount reports.
        val child = response.children[index]

        // The avatar is drawn from the attachment id, the child id narrowed to Int, both names and
        // the app's colorsArray typed array.
        viewHolder.childAvatarImageView.loadAvatar(
            child.mediaAttachmentAvatarId,
            child.id.toInt(),
            child.firstname.toString(),
            child.lastname.toString(),
            viewHolder.childAvatarImageView.resources?.obtainTypedArray(R.array.colorsArray)!!
        )


        viewHolder.keyTextView.text = child.code
        viewHolder.keyLayout.visibility = View.VISIBLE
        // The birthday row is hidden in the Familizz build, when there is no birthday, or when the
        // text is two characters or fewer.
        if (Global.getInstance().isFamilizzApp || child.birthday == null || child.birthday!!.length <= 2) {
            viewHolder.birthdayLayout.visibility = View.GONE
        } else {
            // A year-month-day string such as "2015-04-09" splits into three parts and is shown
            // reversed as "09-04-2015"; any other number of parts hides the row.
            val date = child.birthday!!.split("-").toTypedArray()
            if (date.size == 3) {
                viewHolder.birthdayTextView.text = date[2] + "-" + date[1] + "-" + date[0]
                viewHolder.birthdayLayout.visibility = View.VISIBLE
            } else {
                viewHolder.birthdayLayout.visibility = View.GONE
            }
        }
        viewHolder.name.text = child.fullName
        //SECTION
        val section = response.sections.find {
            child.childSectionId == it.id.toInt()
        }
        if (section != null) {
            viewHolder.section.text = section.name
            viewHolder.section.visibility = View.VISIBLE
        } else viewHolder.section.visibility = View.GONE

        //SCHOOL
        val school = Global.getInstance().userManager.currentAccount.userData.schools.find {
            child.schoolId == it.id
        }
        if (school != null) {
            viewHolder.school.text = school.name
            viewHolder.school.visibility = View.VISIBLE
        } else viewHolder.school.visibility = View.GONE

        // Both values stay null when the account has no modules or no management feature, and the
        // check below then hides the arrow.
        val featuresList: ActivatedFeaturesModules? =
            Global.getInstance().userManager.currentAccount.modules?.featuresList

        val management: ManagementInfos? = featuresList?.management



        // a reused row keeps no tap of the child it showed before
        viewHolder.itemView.setOnClickListener(null)
        // A child id missing from referentStatus hides the referent row; an empty map skips the
        // lookup and hides the referent row.
        if (!Global.getInstance().userManager.currentAccount.userData.referentStatus
                .isEmpty() && Global.getInstance().userManager.currentAccount.userData.referentStatus.get(child.id.toInt()) == true
        ) {
            viewHolder.referentLayout.visibility = View.VISIBLE
            // The arrow and tap appear only when management exists, is enabled, and has
            // allowReferentsToSeeOtherGuardians set to true; a null or false flag hides the arrow.
            if (management == null || !management.enabled || management.params?.allowReferentsToSeeOtherGuardians == null || management.params!!.allowReferentsToSeeOtherGuardians != true) {
                viewHolder.arrowImageView.visibility = View.GONE
            } else {
                viewHolder.arrowImageView.visibility = View.VISIBLE
                viewHolder.itemView.setOnClickListener {
                    onChildClick(child)
                }
            }
        } else {
            viewHolder.referentLayout.visibility = View.GONE
            viewHolder.arrowImageView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return response.children.size
    }

    override fun addAll(data: List<*>?) {}

    override fun remove(position: Int) {}

    override fun remove(obj: Any) {}

    /**
     * This empties the list shared with response, so getItemCount then returns 0.
     */
    override fun clear() {
        response.children.clear()
    }

    /**
     * For ids [5, 7, 9] and a selected child 7, i becomes 1 after child 5, child 7 then matches,
     * so it gets the new Uri and row 1 is redrawn.
     */
    fun updateChildAvatar(childSelected: Child, selectedImageUri: Uri) {
        // the index only advances past children that do not match
        var i = 0
        for (child in response.children) {
            if (child.id == childSelected.id) {
                response.children[i].newAvatarUri = selectedImageUri
                notifyItemChanged(i)
            } else {
                i++
            }
        }
    }

    override fun getsArrayList(): List<*>? {
        return response.children
    }

    /**
     * This is only called from a bound row's tap with that row's child, so the non-null assertion
     * holds there.
     */
    private fun onChildClick(child: Child?) {
        listener.onClick(child!!)
    }

    /**
     * Looks up every view once when the row is created, so binding can reuse the stored
     * references.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var childLayout: LinearLayout = itemView.findViewById(R.id.childLayout)
        var name: TextView = itemView.findViewById(R.id.childname)
        var school: TextView = itemView.findViewById(R.id.school)
        var section: TextView = itemView.findViewById(R.id.section)
        var birthdayTextView: TextView = itemView.findViewById(R.id.birthdayTextView)
        var birthdayLayout: RelativeLayout = itemView.findViewById(R.id.birthdayLayout)
        var childAvatarImageView: ImageView = itemView.findViewById(R.id.childAvatarImageView)
        var arrowImageView: ImageView = itemView.findViewById(R.id.rightArrowImageView)
        var keyTextView: TextView = itemView.findViewById(R.id.keyTextView)
        var referentLayout: LinearLayout = itemView.findViewById(R.id.referentLayout)
        var keyLayout: LinearLayout = itemView.findViewById(R.id.keyLayout)
    }
}
