/*
 * Shows one messaging switch whose meaning depends on the current user's role, plus a row that
 * opens the blocked-users screen. onCreate inflates the binding, then setupView reads the shared
 * chat options held in TopicAdapter.userscope to set the switch and the titles. Each later switch
 * change sends both option flags through TopicSettingViewModel.changeUserOption and redraws the
 * titles with initTitle. initTitle writes to binding, so it needs onCreate to have run first.
 */
package com.teltetia.ui.activity.topics

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.teltetia.R
import com.teltetia.databinding.TopicSettingActivityBinding
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.topics.adapter.TopicAdapter

class TopicSettingsActivity : BaseActivity() {
    private lateinit var binding: TopicSettingActivityBinding
    var viewModel = TopicSettingViewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TopicSettingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)




        setupView();
    }


    /**
     * Picks one of four title and subtitle pairs. The first flag chooses the guardian wording or
     * the family wording, and the second chooses the on or off text: for example (false, true)
     * shows visiblefromfamilies with familycancontact.
     */
    fun initTitle( isGuardian : Boolean,  activated : Boolean){
        if (isGuardian){
            if (activated){
                binding.titleTextView.text = getString(R.string.topicactivated)
                binding.subtitleTextView.text = getString(R.string.canbecontacted)

            }
            else{
                binding.titleTextView.text = getString(R.string.topicdisactivated)
                binding.subtitleTextView.text = getString(R.string.cantbecontacted)
            }
        }
        else{
            if (activated){
                binding.titleTextView.text = getString(R.string.visiblefromfamilies)
                binding.subtitleTextView.text = getString(R.string.familycancontact)

            }
            else{
                binding.titleTextView.text = getString(R.string.invisiblefromfamilizz)
                binding.subtitleTextView.text = getString(R.string.familiescantcontactme)
            }
        }

    }

    private fun setupView() {


        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Guardians see the switch as chat on or off, and everyone else sees it as whether other
        // families can contact them. A missing options object or jsonb makes a guardian's switch
        // start unchecked.
        if ( Global.getInstance().userManager.currentAccount.user.profile === Role.GUARDIAN ){
                if (TopicAdapter.userscope.chatUser.chatUserOptions != null && TopicAdapter.userscope.chatUser.chatUserOptions.jsonb != null){
                    binding.messagingSwitch.isChecked = TopicAdapter.userscope.chatUser.chatUserOptions.jsonb.isChatEnabled
                }else{
                    binding.messagingSwitch.isChecked = false
                }
            initTitle(true, binding.messagingSwitch.isChecked)
        }else{
            // Without options the non-guardian switch keeps its layout's default state, and the
            // title then follows whatever that state is.
            if (TopicAdapter.userscope.chatUser.chatUserOptions != null && TopicAdapter.userscope.chatUser.chatUserOptions.jsonb != null){
                binding.messagingSwitch.isChecked = TopicAdapter.userscope.chatUser.chatUserOptions.jsonb.otherFamilyCanContactMe
            }
            initTitle(false, binding.messagingSwitch.isChecked)

        }

        // Tapping the row flips the switch, which fires the checked-change listener below just as
        // a direct tap on the switch would.
        binding.activationLayout.setOnClickListener {
            binding.messagingSwitch.isChecked = !binding.messagingSwitch.isChecked
        }


        binding.blockLayout.setOnClickListener {
            // Opens the blocked-users screen only when at least one prohibited user exists; a null
            // or empty list shows a toast instead.
            if (TopicAdapter.userscope.chatUser.chatProhibitedUsers != null && TopicAdapter.userscope.chatUser.chatProhibitedUsers.size > 0 ){
                startActivity(Intent(it.context, TopicBlockedUsersActivity::class.java))
            }else{
                Toast.makeText(this, getString(R.string.nonebloqued), Toast.LENGTH_LONG).show()
            }
        }

        // Attached after the starting isChecked assignments above, so setting the initial state
        // sends no request. The toasts show at once, without waiting for the result posted to
        // optionChange.
        binding.messagingSwitch.setOnCheckedChangeListener{ buttonView, isChecked ->


            if (Global.getInstance().userManager.currentAccount.user.profile === Role.GUARDIAN ){

                if (isChecked){
                    // Guardians send isChecked as chatEnable and always send true for
                    // otherFamilyCanContactMe.
                    viewModel.changeUserOption(true, true)
                    Toast.makeText(buttonView.context, getString(R.string.topicactivated), Toast.LENGTH_LONG).show()
                }else{
                    viewModel.changeUserOption(false, true)
                    Toast.makeText(buttonView.context, getString(R.string.topicdisactivated), Toast.LENGTH_LONG).show()
                }
                initTitle(true, binding.messagingSwitch.isChecked)
            }else{

                if (isChecked){
                    // Non-guardians always keep chatEnable true and send isChecked as
                    // otherFamilyCanContactMe, so unchecking sends (true, false).
                    viewModel.changeUserOption(true, true)
                    Toast.makeText(buttonView.context, getString(R.string.visiblefromfamilies), Toast.LENGTH_LONG).show()
                }else{
                    viewModel.changeUserOption(true, false)
                    Toast.makeText(buttonView.context, getString(R.string.invisiblefromfamilizz), Toast.LENGTH_LONG).show()
                }
                initTitle(false, binding.messagingSwitch.isChecked)
            }
        }

   }

}
