/*
 * Shows the user's push notification preferences as a list of switches and sends each change to
 * the server. onCreate calls init, which shows the spinner, asks Firebase Messaging for the device
 * token and starts observing the view model. When the token arrives the view model loads the
 * stored settings, and onChanged builds the rows for the active role, app flag and account
 * options, creates the adapter and wires the "all" switch. Every save sends a JSON body of the
 * form {"token": ..., "settings": {type value: Boolean}} through changeNotificationsSettings.
 * Nothing is saved until the token has been stored.
 */
package com.teltetia.ui.activity.settings

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.teltetia.R.string
import com.teltetia.databinding.ActivityChangeNotificationSettingsBinding
import com.teltetia.global.Global
import com.teltetia.service.NotificationType
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.settings.model.MobileNotificationSetting
import com.teltetia.ui.activity.settings.model.PushNotificationsSettings

/**
 * Registers itself as the observer of the loaded settings, so onChanged below is the callback that
 * builds the screen.
 */
class ChangeNotificationsSettingsActivity : BaseActivity(), Observer<MobileNotificationSetting?> {

    /**
     * Assigned only in onChanged when non-null settings arrive; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PushNotificationSettingsAdapter
    private lateinit var binding: ActivityChangeNotificationSettingsBinding
    /**
     * Built directly in the field initializer, so each activity instance gets its own view model
     * and starts its own load.
     */
    private val viewModel = SettingsViewModel()
    /**
     * Rows on screen. The adapter is given this same list, so flipping a row's enabled flag in
     * place changes what the adapter shows after a refresh.
     */
    private val availablePushNotificationsList: ArrayList<PushNotificationsSettings> = arrayListOf()
    /**
     * Stays null until the Firebase token task succeeds; both save methods do nothing while it is
     * null.
     */
    private var token: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeNotificationSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setSupportActionBar must run first, since supportActionBar is null until a toolbar is
        // set.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Runs last so that binding is already inflated when init touches the progress bar.
        init()
    }

    fun init() {
        // The spinner is hidden again either when the token request fails or when onChanged
        // receives a result.
        binding.progressBar.visibility = View.VISIBLE
        getFirebaseTokenForNotification()
        viewModel.notificationsSettings.observe(this, this)
        // Fires after each save request; it relies on adapter already being assigned, i.e. on
        // settings having loaded first.
        viewModel.notificationsSettingsChanged.observe(this) {
            // Resets the flag that the "all" switch listener sets to true before a bulk save.
            adapter.setCheckAllSwitch(false)
            // A null result is treated as a failed request and only produces a network error
            // toast; the switches keep their new positions.
            if (it == null) {
                Toast.makeText(
                    this,
                    getString(string.error_network),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Starts an asynchronous token request. The settings load starts only from its completion
     * listener.
     */
    private fun getFirebaseTokenForNotification() {
        // Covers exceptions thrown while starting the request; anything thrown later inside the
        // listener is not caught here.
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                // On failure the settings load is skipped, so the screen stays with no rows and no
                // adapter.
                if (!it.isSuccessful) {
                    binding.progressBar.visibility = View.INVISIBLE
                    return@addOnCompleteListener
                }
                // Stored before the load starts, so the token is already set by the time any row
                // can be toggled.
                this.token = it.result
                // Relies on a successful task carrying a non-null token; a null result here would
                // throw.
                viewModel.getMobileNotificationsSettings(it.result!!)
            }
        } catch (t: Throwable) {
            binding.progressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Sends one request holding every visible row. For example, with three rows all switched on,
     * settings has three properties, each true.
     */
    private fun saveAllNotificationsSettings() {
        token?.let {
            val params = JsonObject()
            params.addProperty("token", it)
            val settingsParams = JsonObject()
            // One property per row, keyed by the type's value. A later row with the same key would
            // overwrite an earlier one, but onChanged adds each NotificationType at most once per
            // call.
            for (settings in availablePushNotificationsList) {
                settingsParams.addProperty(settings.type.value, settings.enabled)
            }
            params.add("settings", settingsParams)
            viewModel.changeNotificationsSettings(params)
        }
    }

    /**
     * Same request shape as the bulk save, but settings holds only the single given type with its
     * current enabled value.
     */
    fun saveOneNotificationsSettings(pushNotificationsSettings: PushNotificationsSettings) {
        this.token?.let {
            val params = JsonObject()
            params.addProperty("token", it)
            val settingsParams = JsonObject()
            settingsParams.addProperty(
                pushNotificationsSettings.type.value,
                pushNotificationsSettings.enabled
            )
            params.add("settings", settingsParams)
            viewModel.changeNotificationsSettings(params)
        }
    }

    /**
     * A null result means the load failed: only the spinner is hidden and no rows are built.
     * Otherwise each NotificationType is tested in enum declaration order, which also sets the
     * order of the rows.
     */
    override fun onChanged(notificationsSettings: MobileNotificationSetting?) {
        binding.progressBar.visibility = View.INVISIBLE
        notificationsSettings?.let { setting ->
            val activeProfile = userManager.currentAccount.user.profile
            val activeUser = userManager.currentAccount.user
            // Some types are shown only in the Familizz app and others only outside it; both forms
            // are kept for readability.
            val isFamilizzApp = Global.getInstance().isFamilizzApp
            val isNotFamilizzApp = !Global.getInstance().isFamilizzApp
            val isConvivialityEnabled = userManager.currentAccount.isConvivialityEnabled
            // Each row's enabled state is settings[type] == true, so a type missing from the
            // server map, or mapped to null, shows as off. For example, a guardian outside the
            // Familizz app gets News, NewEvent, EventReminder, DailyTransmissionForChild and both
            // ExtraDays rows, plus ChatMessage when messaging is enabled.
            for (type in NotificationType.values()) {
                when (type) {
                    NotificationType.News -> { // NEWS
                        // Shown only to guardians and children. NewsReactionLevel further down
                        // uses the opposite test, so for any role exactly one of these two rows
                        // appears.
                        if (activeProfile == Role.GUARDIAN || activeProfile == Role.CHILD) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.News,
                                    getString(string.news_notification_settings_title),
                                    getString(string.news_notification_settings_subtitle),
                                    setting.settings[NotificationType.News] == true
                                )
                            )
                        }
                    }
                    NotificationType.NewsPendingModeration -> { // NEWS PENDING MODERATION
                        // The moderator flag matters only for directors and coordinators; a
                        // moderator with any other role gets no row.
                        if ((activeProfile == Role.DIRECTOR && activeUser.isModerator) ||
                            (activeProfile == Role.COORDINATOR && activeUser.isModerator)
                        ) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.NewsPendingModeration,
                                    getString(string.news_pending_moderation_notification_settings_title),
                                    getString(string.news_pending_moderation_notification_settings_subtitle),
                                    setting.settings[NotificationType.NewsPendingModeration] == true
                                )
                            )
                        }
                    }
                    NotificationType.NewEvent -> { // NEW EVENT
                        // Both event rows share one title string and differ only by subtitle. A
                        // sponsor gets neither, and a coordinator gets only the reminder.
                        if (activeProfile != Role.COORDINATOR && activeProfile != Role.SPONSOR) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.NewEvent,
                                    getString(string.event_notification_settings_title),
                                    getString(string.new_event_notification_settings_subtitle),
                                    setting.settings[NotificationType.NewEvent] == true
                                )
                            )
                        }
                    }
                    NotificationType.EventReminder -> { // EVENT REMINDER
                        if (activeProfile != Role.SPONSOR) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.EventReminder,
                                    getString(string.event_notification_settings_title),
                                    getString(string.event_reminder_notification_settings_subtitle),
                                    setting.settings[NotificationType.EventReminder] == true
                                )
                            )
                        }
                    }
                    NotificationType.DailyTransmissionForChild -> { // DAILY TRANSMISSION FOR CHILD
                        if (isNotFamilizzApp && activeProfile == Role.GUARDIAN) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.DailyTransmissionForChild,
                                    getString(string.daily_transmission_for_child_notification_settings_title),
                                    getString(string.daily_transmission_for_child_notification_settings_subtitle),
                                    setting.settings[NotificationType.DailyTransmissionForChild] == true
                                )
                            )
                        }
                    }
                    NotificationType.AutomaticDailyTransmissionPublished -> { // AUTOMATIC DAILY TRANSMISSION PUBLISHED
                        if (isNotFamilizzApp && activeProfile == Role.DIRECTOR) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.AutomaticDailyTransmissionPublished,
                                    getString(string.automatic_daily_transmission_published_notification_settings_title),
                                    getString(string.automatic_daily_transmission_published_notification_settings_subtitle),
                                    setting.settings[NotificationType.AutomaticDailyTransmissionPublished] == true
                                )
                            )
                        }
                    }
                    NotificationType.NewsReactionLevel -> { // NEWS REACTION LEVEL
                        // This is the only row a sponsor can get: every other branch either
                        // excludes sponsors or requires a different role.
                        if (activeProfile != Role.GUARDIAN && activeProfile != Role.CHILD) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.NewsReactionLevel,
                                    getString(string.news_reaction_level_notification_settings_title),
                                    getString(string.news_reaction_level_notification_settings_subtitle),
                                    setting.settings[NotificationType.NewsReactionLevel] == true
                                )
                            )
                        }
                    }
                    NotificationType.GuardianRegistrationLevel -> { // GUARDIAN REGISTRATION LEVEL
                        if (activeProfile == Role.DIRECTOR) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.GuardianRegistrationLevel,
                                    getString(string.guardian_registration_level_notification_settings_title),
                                    getString(string.guardian_registration_level_notification_settings_subtitle),
                                    setting.settings[NotificationType.GuardianRegistrationLevel] == true
                                )
                            )
                        }
                    }
                    NotificationType.ChatMessage -> { //CHAT MESSAGE
                        // Needs both the user's messaging option and a role other than sponsor.
                        if (activeUser.isMessagingEnabled && activeProfile != Role.SPONSOR) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.ChatMessage,
                                    getString(string.chat_message_notification_settings_title),
                                    getString(string.chat_message_notification_settings_subtitle),
                                    setting.settings[NotificationType.ChatMessage] == true
                                )
                            )
                        }
                    }
                    NotificationType.VisitationReservationConfirmed -> { // VISITATION RESERVATION CONFIRMED
                        // The three visitation rows share one title and one condition: Familizz
                        // app and guardian role.
                        if (isFamilizzApp && activeProfile == Role.GUARDIAN) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.VisitationReservationConfirmed,
                                    getString(string.visitation_notification_settings_title),
                                    getString(string.visitation_reservation_confirmed_notification_settings_subtitle),
                                    setting.settings[NotificationType.VisitationReservationConfirmed] == true
                                )
                            )
                        }
                    }
                    NotificationType.VisitationReservationDenied -> { // VISITATION RESERVATION DENIED
                        if (isFamilizzApp && activeProfile == Role.GUARDIAN) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.VisitationReservationDenied,
                                    getString(string.visitation_notification_settings_title),
                                    getString(string.visitation_reservation_denied_notification_settings_subtitle),
                                    setting.settings[NotificationType.VisitationReservationDenied] == true
                                )
                            )
                        }
                    }
                    NotificationType.VisitationAlertBefore -> { // VISITATION ALERT BEFORE
                        if (isFamilizzApp && activeProfile == Role.GUARDIAN) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.VisitationAlertBefore,
                                    getString(string.visitation_notification_settings_title),
                                    getString(string.visitation_alert_before_notification_settings_subtitle),
                                    setting.settings[NotificationType.VisitationAlertBefore] == true
                                )
                            )
                        }
                    }
                    NotificationType.ConvivialityReservationConfirmed -> { // CONVIVIALITY RESERVATION CONFIRMED
                        // Confirmed and denied conviviality rows depend only on the account option
                        // and the child role, in either app.
                        if (isConvivialityEnabled && activeProfile == Role.CHILD) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.ConvivialityReservationConfirmed,
                                    getString(string.conviviality_notification_settings_title),
                                    getString(string.conviviality_reservation_confirmed_notification_settings_subtitle),
                                    setting.settings[NotificationType.ConvivialityReservationConfirmed] == true
                                )
                            )
                        }
                    }
                    NotificationType.ConvivialityReservationDenied -> { // CONVIVIALITY RESERVATION DENIED
                        if (isConvivialityEnabled && activeProfile == Role.CHILD) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.ConvivialityReservationDenied,
                                    getString(string.conviviality_notification_settings_title),
                                    getString(string.conviviality_reservation_denied_notification_settings_subtitle),
                                    setting.settings[NotificationType.ConvivialityReservationDenied] == true
                                )
                            )
                        }
                    }
                    NotificationType.ConvivialityAlertBefore -> { // CONVIVIALITY ALERT BEFORE
                        // Unlike the two rows above, the alert row also requires the Familizz app,
                        // so outside it a child sees only confirmed and denied.
                        if (isFamilizzApp && activeProfile == Role.CHILD && isConvivialityEnabled) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.ConvivialityAlertBefore,
                                    getString(string.conviviality_notification_settings_title),
                                    getString(string.conviviality_alert_before_notification_settings_subtitle),
                                    setting.settings[NotificationType.ConvivialityAlertBefore] == true
                                )
                            )
                        }
                    }
                    NotificationType.ExtraDaysStateAccepted -> { //EXTRA DAYS STATE ACCEPTED
                        if (isNotFamilizzApp && activeProfile == Role.GUARDIAN) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.ExtraDaysStateAccepted,
                                    getString(string.extra_days_notification_settings_title),
                                    getString(string.extra_days_state_accepted_notification_settings_subtitle),
                                    setting.settings[NotificationType.ExtraDaysStateAccepted] == true
                                )
                            )
                        }
                    }
                    NotificationType.ExtraDaysStateRefused -> { //EXTRA DAYS STATE REFUSED
                        if (isNotFamilizzApp && activeProfile == Role.GUARDIAN) {
                            availablePushNotificationsList.add(
                                PushNotificationsSettings(
                                    NotificationType.ExtraDaysStateRefused,
                                    getString(string.extra_days_notification_settings_title),
                                    getString(string.extra_days_state_refused_notification_settings_subtitle),
                                    setting.settings[NotificationType.ExtraDaysStateRefused] == true
                                )
                            )
                        }
                    }
                    else -> {}
                }
            }
            // Holds the rows that are switched off, despite its name.
            val activeSettings = availablePushNotificationsList.filter { !it.enabled }
            // The "all" switch starts on only when no row is off. With an empty list it also
            // starts on, because nothing is off.
            val allSwitchStatus = activeSettings.isEmpty()
            // Receives the shared row list, the initial "all" state and this activity.
            adapter = PushNotificationSettingsAdapter(
                availablePushNotificationsList,
                allSwitchStatus,
                this
            )
            binding.apply {
                // Set before the listener below is attached, so this first assignment does not
                // trigger a save.
                activeAllSwitch.isChecked = activeSettings.isEmpty()
                recyclerView.layoutManager =
                    LinearLayoutManager(this@ChangeNotificationsSettingsActivity)
                recyclerView.adapter = adapter
                activeAllSwitch.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked != adapter.allStatus.value) {
                        // Sets the flag before the value change, so code reacting to allStatus can
                        // see that this is a bulk change; the save observer in init clears it.
                        adapter.setCheckAllSwitch(true)
                        adapter.allStatus.value = isChecked
                        // For example, with two rows on and one off, turning the switch on sets
                        // all three to true and sends one request with three true properties.
                        for (settings in availablePushNotificationsList) {
                            settings.enabled = isChecked
                        }
                        // Must run after the loop so that the request carries the new values.
                        saveAllNotificationsSettings()
                        // The whole list changed at once, so a full refresh is used instead of
                        // per-item notifications.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            // Keeps the switch in step when allStatus changes from elsewhere. The equality check
            // in the listener above stops this from sending a request.
            adapter.allStatus.observe(this) { isActive ->
                binding.activeAllSwitch.isChecked = isActive
            }
        }
    }
}
