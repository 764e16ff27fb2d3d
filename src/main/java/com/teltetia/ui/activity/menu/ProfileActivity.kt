/*
 * Shows the signed-in guardian's children in a list, with an entry point for adding a child.
 * onCreate registers the LiveData observers first and then asks MenuViewModel for the children. A
 * ChildrenResponse with at least one child builds a ProfileChildAdapter, and each row click is
 * routed to onClick, which may open OtherGuardiansListActivity. A user whose profile is not
 * Role.GUARDIAN never triggers the fetch and the screen closes with an error toast.
 */
package com.teltetia.ui.activity.menu

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltetia.R
import com.teltetia.data.model.Child
import com.teltetia.data.model.User
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.NewSignUpActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.adapter.Interface.OnChildClickedListener
import com.teltetia.databinding.ActivityProfileBinding
import com.teltetia.ui.fragment.menu.ChildrenResponse
import com.teltetia.ui.fragment.menu.MenuViewModel

class ProfileActivity : BaseActivity() {

    private lateinit var binding: ActivityProfileBinding
    lateinit var currentUser: User
    /**
     * The view model is created directly, so every new instance of this activity starts with empty
     * LiveData.
     */
    var viewModel = MenuViewModel()
    var adapter: ProfileChildAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // When the isFamilizzApp flag is set, the title, subtitle and add label use the resident
        // strings instead of the layout defaults.
        if (Global.getInstance().isFamilizzApp)
        {
            binding.toolbar.title = resources.getString(R.string.my_residents)
            binding.toolbar.subtitle = resources.getString(R.string.my_residents_subtitle)
            binding.addChildTextView.text = resources.getString(R.string.add_resident)

        }

        // Observers are attached before getChildrenInfos runs so the response is not missed; their
        // lambdas read currentUser only when an emission arrives, after it has been assigned
        // below.
        initObserver()
        currentUser = Global.getInstance().userManager.currentAccount.user
        if (currentUser.profile == Role.GUARDIAN) {
            binding.progress.visibility = View.VISIBLE
            // Get the updated list of children.
            viewModel.getChildrenInfos();
        } else {
            // The toast uses this activity as its context even though finish has already been
            // requested.
            finish();
            Toast.makeText(this, getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show();
        }

        binding.addChildLayout.setOnClickListener {
            // Opens the sign-up screen with the boolean extra "Adding" set to true.
            val activity =  Intent(this, NewSignUpActivity::class.java).putExtra("Adding", true)
            startActivity(activity)
        }

    }

    fun onClick(responseChild: Child) {
        // Only open the guardians list when the child has guardians and guardian relationships.
        if (responseChild.guardians == null || responseChild.guardians.isEmpty() || responseChild.guardianRelationships == null || responseChild.guardianRelationships.isEmpty()) {
            return;
        }
        val detailActivityIntent = Intent(this, OtherGuardiansListActivity::class.java)
        // The child id is narrowed with toInt() before it is passed as "childId".
        detailActivityIntent.putExtra("childId", responseChild.id.toInt())
        startActivity(detailActivityIntent);
    }

    private fun initObserver() {

        // Any avatar-clean emission also hides the spinner.
        viewModel.avatarCleanLiveData.observe(this) {
            binding.progress.visibility = View.GONE
        }

        viewModel.childrenLiveData.observe(this) { responseChild: ChildrenResponse? ->
            binding.progress.visibility = View.GONE
            if (currentUser.profile == Role.GUARDIAN) {
                // A null or empty response leaves the recycler's visibility and adapter as they
                // were, while the add entry is still shown.
                if (responseChild != null && responseChild.children.size > 0) { // show children;
                    binding.recycler.layoutManager = LinearLayoutManager(this)
                    adapter = ProfileChildAdapter(this, responseChild, object : OnChildClickedListener {
                        override fun onClick(child: Child) {
                            this@ProfileActivity.onClick(child)
                        }
                    })
                    binding.recycler.adapter = adapter
                    binding.recycler.visibility = View.VISIBLE
                }
                binding.addChildLayout.visibility = View.VISIBLE
            } else {
                binding.addChildLayout.visibility = View.GONE
                binding.recycler.visibility = View.GONE
            }
        }
    }

}
