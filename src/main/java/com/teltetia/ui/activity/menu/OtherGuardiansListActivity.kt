/*
 * Shows a child's guardians, each with their relationship to the child, a referent marker and a
 * tappable email address. onCreate reads the child id from the launching intent, shows the
 * progress bar and asks MenuViewModel to load that child. The childLiveData observer then hides
 * the progress bar and installs a GuardiansListAdapter, or shows an error toast. The adapter draws
 * one row per guardian and finds that guardian's relationship by id in a second list.
 */
package com.teltetia.ui.activity.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teltetia.R
import com.teltetia.data.model.Child
import com.teltetia.data.model.GuardianRelationship
import com.teltetia.data.model.SchoolAdvisorGuardian
import com.teltetia.databinding.ActivityOtherGuardiansListBinding
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.helper.loadAvatar
import com.teltetia.ui.fragment.menu.MenuViewModel

class OtherGuardiansListActivity : BaseActivity() {

    private lateinit var binding: ActivityOtherGuardiansListBinding
    lateinit var child: Child
    var viewModel: MenuViewModel = MenuViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtherGuardiansListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Every emission hides the spinner. A null child, or a child missing either the guardians
        // list or the relationships list, gets the same error toast and no adapter.
        viewModel.childLiveData.observe(this) { response ->
            binding.progress.visibility = View.GONE
            response?.let { child ->
                binding.recycler.layoutManager = LinearLayoutManager(this)
                binding.toolbar.title = child.fullName
                if (child.guardians.isNullOrEmpty() || child.guardianRelationships.isNullOrEmpty()) {
                    Toast.makeText(this, getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show()
                } else {
                    binding.recycler.adapter = GuardiansListAdapter(child.guardians, child.guardianRelationships)
                }
            } ?: run {
                Toast.makeText(this, getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show()
            }
        }

        // 0 is the fallback when the extra is absent. So a missing extra or an id of 0 shows the
        // toast without loading. For example, id 0 leaves the spinner hidden and the list empty.
        intent.getIntExtra("childId", 0).let {
            if (it != 0) {
                binding.progress.visibility = View.VISIBLE
                viewModel.getChild(it)
            } else {
                Toast.makeText(this, getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * Rows follow the order of guardians. The relationships list is searched on each bind rather
     * than indexed, so the two lists can differ in order and length.
     */
    class GuardiansListAdapter(
        private val guardians: ArrayList<SchoolAdvisorGuardian>,
        private val guardiansRelationship: ArrayList<GuardianRelationship>
    ) : RecyclerView.Adapter<GuardiansListAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameTextView: TextView = itemView.findViewById(R.id.guardianName)
            val emailTextView: TextView = itemView.findViewById(R.id.guardianEmail)
            val guardianRelationTextView: TextView = itemView.findViewById(R.id.guardianRelation)
            val referentTextView: TextView = itemView.findViewById(R.id.referentTextView)
            val avatarImageView: ImageView = itemView.findViewById(R.id.avatarImageView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.guardian_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // position runs from 0 up to guardians.size minus one, as set by getItemCount.
            val guardian = guardians[position]
            val name = "${guardian.firstname} ${guardian.lastname}"
            holder.nameTextView.text = name
            holder.emailTextView.text = guardian.email

            // Asserts the guardian id is non-null. Passes the colorsArray typed array from the
            // row's resources to loadAvatar.
            holder.avatarImageView.loadAvatar(
                guardian.mediaAttachmentAvatarId,
                guardian.id!!,
                guardian.firstname.toString(),
                guardian.lastname.toString(),
                holder.avatarImageView.resources?.obtainTypedArray(R.array.colorsArray)!!
            )

            // The listener is set again on every bind, so a recycled row always mails the guardian
            // it currently shows.
            holder.emailTextView.setOnClickListener {
                messageUs(holder.emailTextView.context,guardian.email)
            }

            // Takes the first relationship whose guardianId equals this guardian's id. When none
            // matches, the relation text and referent marker are not touched in this bind.
            val relation: GuardianRelationship? = guardiansRelationship.firstOrNull { it.guardianId == guardian.id }
            if (relation != null) {

                // The Global singleton's isFamilizzApp flag chooses which wording the relationship
                // label uses.
                holder.guardianRelationTextView.text = if (Global.getInstance().isFamilizzApp) {
                    relation.getFamilizzRelationString(holder.guardianRelationTextView.context)
                } else {
                    relation.getTeltetiaRelationString(holder.guardianRelationTextView.context)
                }

                // The marker is both shown and hidden explicitly because holders are reused across
                // positions.
                if (relation.referent) {
                    holder.referentTextView.visibility = View.VISIBLE
                } else {
                    holder.referentTextView.visibility = View.GONE
                }
            }

        }

        override fun getItemCount(): Int = guardians.size

        /**
         * ACTION_SENDTO with a mailto: URI limits the handlers to email apps. The address goes in
         * the EXTRA_EMAIL array. Wrapping the intent in a chooser lets the user pick the app on
         * each tap.
         */
        private fun messageUs(context: Context, email: String) {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            ContextCompat.startActivity(context, Intent.createChooser(intent, ""), null)
        }
    }
}
