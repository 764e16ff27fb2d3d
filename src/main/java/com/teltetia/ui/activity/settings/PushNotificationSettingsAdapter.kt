package com.teltetia.ui.activity.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.teltetia.databinding.PushNotificationSettingCellBinding
import com.teltetia.ui.activity.settings.model.PushNotificationsSettings

/**
 * One row with a switch per push notification type. A row toggle saves that type alone through
 * the activity, unless a change of the master switch is being saved (setCheckAllSwitch(true)).
 * allStatus tells whether every listed type is on.
 */
class PushNotificationSettingsAdapter(
    private val settings: ArrayList<PushNotificationsSettings>,
    allSwitchStatus: Boolean,
    private val activity: ChangeNotificationsSettingsActivity,
) : RecyclerView.Adapter<PushNotificationSettingsAdapter.ViewHolder>() {

    val allStatus = MutableLiveData(allSwitchStatus)
    private var checkAllSwitch = false

    fun setCheckAllSwitch(checkAll: Boolean) {
        checkAllSwitch = checkAll
    }

    class ViewHolder(val binding: PushNotificationSettingCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(PushNotificationSettingCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val setting = settings[position]
        holder.binding.notificationTitleTextView.text = setting.title
        holder.binding.notificationSubtitleTextView.text = setting.subtitle
        holder.binding.notificationSwitch.setOnCheckedChangeListener(null)
        holder.binding.notificationSwitch.isChecked = setting.enabled
        holder.binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            setting.enabled = isChecked
            if (!checkAllSwitch) {
                activity.saveOneNotificationsSettings(setting)
                allStatus.value = settings.all { it.enabled }
            }
        }
    }

    override fun getItemCount(): Int = settings.size
}
