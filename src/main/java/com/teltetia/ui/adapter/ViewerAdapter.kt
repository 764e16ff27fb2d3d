/*
 * Lists viewers in the item_viewer layout and, when showReport is set, lets the current user
 * report or block other viewers through a bottom sheet. onBindViewHolder fills in the avatar, the
 * name and an optional job line. It also sets the report icon's click so that it fills the shared
 * dialog with a report/block view for that row. The dialog has to be assigned from outside,
 * because clicks do nothing while it is null. Blocking adds the viewer's id to the "usersBlocked"
 * string set in the default shared preferences, and reporting opens an email chooser that carries
 * the id.
 */
package com.teltetia.ui.adapter

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltetia.R
import com.teltetia.data.model.Viewer
import com.teltetia.global.Global
import com.teltetia.ui.activity.helper.loadAvatar

class ViewerAdapter(viewers: ArrayList<Viewer>?, context: Context) : RecyclerView.Adapter<ViewerAdapter.ViewHolder>() {
    /**
     * A null argument gives an empty list. Otherwise the elements are copied into a list that this
     * adapter owns.
     */
    var viewers: ArrayList<Viewer>? = viewers?.let { ArrayList(it) } ?: ArrayList()
    var colors: TypedArray = context.resources.obtainTypedArray(R.array.colorsArray)
    var context = context
    /**
     * A single dialog is shared by all rows. Each report click replaces its content view, so it
     * shows only the most recently clicked viewer.
     */
    var dialog: BottomSheetDialog? = null
    /**
     * When this is false, the report icon is hidden on every row.
     */
    var showReport = false
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatar: ImageView = itemView.findViewById(R.id.avatar)
        var name: TextView = itemView.findViewById(R.id.name)
        var reaction: ImageView = itemView.findViewById(R.id.reaction)
        var report : ImageView = itemView.findViewById(R.id.report)
        var job: TextView = itemView.findViewById(R.id.job)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_viewer, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Reads the stored set and copies it into a new LinkedHashSet before adding the id. The new
     * set is what gets written back, because SharedPreferences does not promise to save changes
     * made to the instance it returned. Adding an id that is already blocked leaves the set
     * unchanged. apply() writes the change in the background.
     */
    private fun blockUser(userId: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        val users = preferences.getStringSet("usersBlocked", LinkedHashSet())
        Log.d(
                "UsersBLOCKED", users.toString()
        )
        val usersfinal: MutableSet<String> = LinkedHashSet()
        if (users != null) {
            usersfinal.addAll(users)
        }
        usersfinal.add(userId)
        editor.putStringSet("usersBlocked", usersfinal)
        editor.apply()
        Toast.makeText(context, "Utilisateur bloqué, veuillez rafraîchir", Toast.LENGTH_LONG).show()
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the handlers to email apps. The body carries the
     * platform and the given user id, and the subject comes from report_user_message, which also
     * titles the chooser.
     */
    private fun messageUs(userId: Int) {
        val email = "signalement@support.example"
        val i = Intent(Intent.ACTION_SENDTO)
        i.data = Uri.parse("mailto:")
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        i.putExtra(Intent.EXTRA_CC, arrayOf(""))
        i.putExtra(Intent.EXTRA_TEXT, """
     -------------------------
     Platform : ANDROID
     Application : blfamilink
     Version :4.3.8
     ******* User ID: $userId   ******
     -------------------------
     """.trimIndent())
        val subject = context.getString(R.string.report_user_message)
        i.putExtra(Intent.EXTRA_SUBJECT, subject)
        context.startActivity(Intent.createChooser(i, subject))
    }
    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val viewer = viewers!![i]
        viewHolder.reaction.visibility = View.INVISIBLE
        // The report icon appears only when reporting is enabled and the row is not the signed-in
        // user's own account.
        if(showReport && viewer.id != Global.getInstance().userManager.currentAccount.user.id){
            viewHolder.report.visibility = View.VISIBLE
        }else{
            viewHolder.report.visibility = View.GONE
        }
        // The listener is set again on every bind, so a recycled row acts for the viewer it
        // currently shows. The viewer's id is read when the click happens, after the fallback
        // below has been applied.
        viewHolder.report.setOnClickListener {
            if(dialog != null){
                val reportView = LayoutInflater.from(context).inflate(
                    R.layout.custom_report_block_user_view,
                    null
                )
                val reportLabelView = reportView.findViewById<TextView>(R.id.report)
                reportLabelView.text = reportLabelView.context.getString(
                    R.string.report_user,
                    viewer.firstname+ " "+viewer.lastname
                )
                reportView.findViewById<View>(R.id.blockButton).setOnClickListener {
                    blockUser(viewer.id!!)
                    dialog!!.dismiss()
                }
                reportView.findViewById<View>(R.id.reportButton).setOnClickListener {
                    messageUs(viewer.id!!.toInt())
                    dialog!!.dismiss()
                }
                dialog!!.setContentView(reportView)
                dialog!!.show()
                // Once the dialog is shown and has a window, the window background is made
                // transparent, so only the inflated view's own background is visible.
                if (dialog!!.window != null) {
                    dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            }
        }

        // An id that is null or empty is replaced with gender_cd as a string. For example,
        // gender_cd 2 gives the id "2", which the toInt calls and the report buttons then use.
        if (viewer.id.isNullOrEmpty()) viewer.id = viewer.gender_cd.toString() + ""

        loadAvatar(
            viewHolder.avatar,
            viewer.mediaAttachmentAvatarId,
            viewer.id!!.toInt(),
            viewer.firstname!!,
            ""+viewer.lastname,
            viewHolder.avatar.resources.obtainTypedArray(R.array.colorsArray)
        )
        if (viewer.firstname != null && viewer.lastname != null) {
            viewHolder.name.text = viewer.firstname + " " + viewer.lastname
        }
        // The job line is shown only when the text is non-null and non-empty. Otherwise it is
        // collapsed with GONE, so it takes no space in the row.
        if (viewer.job != null && !viewer.job!!.isEmpty()) {
            viewHolder.job.visibility = View.VISIBLE
            viewHolder.job.text = viewer.job
        }else{
            viewHolder.job.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // A viewers value set to null is replaced with an empty list, so the adapter reports zero
        // rows.
        if (viewers == null) {
            viewers = ArrayList()
        }
        return viewers!!.size
    }

}
