package com.teltetia.ui.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.global.Global;
import com.teltetia.service.NotificationType;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** The settings screen and the screens behind it, as a logged-in user opens them. */
public class SettingsActivityTest extends AppTest {

    /**
     * Guardian user 1's stored email. A failed change must leave it as is, and deletion is checked
     * by looking it up.
     */
    private static final String GUARDIAN = "fixtures+guardian1-ch1-2-3-4-5-sec1-2-3-s1-2@app.example";

    /**
     * Logging in first gives the settings screen a current account. Settings is then started
     * directly.
     */
    private SettingsActivity openSettings() {
        logIn(R.id.dparent, MainActivity.class);
        return start(SettingsActivity.class);
    }

    /**
     * Reads the server's store, not the app, so the assertions check what was actually saved.
     */
    private String stored(int userId, String field) {
        return server.store.byId("users", userId).get(field).getAsString();
    }

    @Test
    public void chosenLanguageIsStoredAndApplied() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.changeLanguageBar).performClick();
        ChangeLanguageActivity language = follow(settings, ChangeLanguageActivity.class);
        RecyclerView list = language.findViewById(R.id.languagesRecyclerView);
        // Position 1 of the language list must be French.
        TextView french = (TextView) shown(list, 1);
        assertEquals("Français", french.getText().toString());
        french.performClick();
        await(language::isFinishing);

        // The user record keeps the language as id "2", while the locale and the preference hold
        // "fr". All four must agree after the choice.
        assertEquals("2", stored(1, "language"));
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", language.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("language", null));
        assertEquals(Integer.valueOf(2), Global.getInstance().userManager.getCurrentAccount().getUser().getLanguage());
    }

    @Test
    public void passwordChangeChecksTheOldPassword() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.changePasswordBar).performClick();
        ChangePasswordActivity screen = follow(settings, ChangePasswordActivity.class);
        ((TextView) screen.findViewById(R.id.oldPasswordField)).setText("not-my-password");
        ((TextView) screen.findViewById(R.id.passwordField)).setText("new-secret");
        shadowOf(screen).clickMenuItem(R.id.confirm);
        String refused = screen.getString(R.string.settings_wrong_password);
        await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // A wrong old password leaves the stored password unchanged and the screen open.
        assertEquals("GUARDIAN_PASSWORD_PLACEHOLDER", stored(1, "password"));

        ((TextView) screen.findViewById(R.id.oldPasswordField)).setText("GUARDIAN_PASSWORD_PLACEHOLDER");
        // The same new password, now with the correct old one.
        shadowOf(screen).clickMenuItem(R.id.confirm);
        await(screen::isFinishing);
        assertEquals("new-secret", stored(1, "password"));
    }

    @Test
    public void emailChangeRefusesAnEmptyAddressAndSavesAnother() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.changeEmailBar).performClick();
        ChangeEmailActivity screen = follow(settings, ChangeEmailActivity.class);
        ((TextView) screen.findViewById(R.id.emailField)).setText("");
        shadowOf(screen).clickMenuItem(R.id.confirm);
        // An empty address is refused with the network error text.
        String refused = screen.getString(R.string.error_network);
        await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The refused attempt leaves the stored email unchanged.
        assertEquals(GUARDIAN, stored(1, "email"));

        ((TextView) screen.findViewById(R.id.emailField)).setText("claire@family.test");
        shadowOf(screen).clickMenuItem(R.id.confirm);
        await(screen::isFinishing);
        assertEquals("claire@family.test", stored(1, "email"));
    }

    @Test
    public void profileChangeIsSavedAndKept() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.changeProfileBar).performClick();
        ChangeProfileActivity screen = follow(settings, ChangeProfileActivity.class);
        assertEquals("Claire", ((TextView) screen.findViewById(R.id.firstnameField)).getText().toString());
        ((TextView) screen.findViewById(R.id.firstnameField)).setText("Claire-Marie");
        shadowOf(screen).clickMenuItem(R.id.confirm);
        await(screen::isFinishing);
        assertEquals("Claire-Marie", stored(1, "firstname"));
        // The account held in memory is updated too, not only the server.
        assertEquals("Claire-Marie", Global.getInstance().userManager.getCurrentAccount().getUser().getFirstname());
    }

    @Test
    public void savedMailNotificationsAreShownOnReopening() {
        // Set on the server before login, so the screen must show weekly as checked.
        server.store.byId("users", 1).addProperty("weeklyNotifications", 1);
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.mailNotificationsSettingsBar).performClick();
        ChangeMailNotificationsSettingsActivity screen = follow(settings, ChangeMailNotificationsSettingsActivity.class);
        SwitchCompat weekly = screen.findViewById(R.id.weeklySwitch);
        // The switch is set after the saved values load. Clicking earlier would let the load
        // override the click.
        await(weekly::isChecked);
        weekly.performClick();
        ((SwitchCompat) screen.findViewById(R.id.birthdaySwitch)).performClick();
        shadowOf(screen).clickMenuItem(R.id.confirm);
        await(screen::isFinishing);

        settings.findViewById(R.id.mailNotificationsSettingsBar).performClick();
        ChangeMailNotificationsSettingsActivity reopened = follow(settings, ChangeMailNotificationsSettingsActivity.class);
        SwitchCompat birthday = reopened.findViewById(R.id.birthdaySwitch);
        // Reopening reads the saved values: birthday on, weekly off, and the untouched
        // new-guardian switch still off.
        await(birthday::isChecked);
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.weeklySwitch)).isChecked());
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.newGuardianSwitch)).isChecked());
    }

    /** The device token comes from Firebase, which can't be had here: the view model is driven with one. */
    @Test
    public void savedNotificationSettingsAreReadBack() {
        openSettings();
        // The view model is driven directly; openSettings only provides a logged-in account.
        SettingsViewModel viewModel = new SettingsViewModel();
        JsonObject params = new JsonObject();
        params.addProperty("token", "device-1");
        JsonObject values = new JsonObject();
        values.addProperty(NotificationType.News.getValue(), false);
        values.addProperty(NotificationType.NewEvent.getValue(), true);
        params.add("settings", values);
        viewModel.changeNotificationsSettings(params);
        await(() -> viewModel.getNotificationsSettingsChanged().getValue() != null);

        SettingsViewModel reader = new SettingsViewModel();
        reader.getMobileNotificationsSettings("device-1");
        await(() -> reader.getNotificationsSettings().getValue() != null);
        // Values are stored under NotificationType.getValue() keys and read back keyed by the
        // enum.
        assertEquals(false, reader.getNotificationsSettings().getValue().getSettings().get(NotificationType.News));
        assertEquals(true, reader.getNotificationsSettings().getValue().getSettings().get(NotificationType.NewEvent));
        SettingsViewModel other = new SettingsViewModel();
        other.getMobileNotificationsSettings("device-2");
        await(() -> other.getNotificationsSettings().getValue() != null);
        // Settings are kept per token. A token with none yields an empty map, not null.
        assertTrue(other.getNotificationsSettings().getValue().getSettings().isEmpty());
    }

    @Test
    public void deletedAccountIsLoggedOutAndCannotLogInAgain() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.deleteAccountSettingsBar).performClick();
        // The first dialog asks and the second confirms. Both use the same button id.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_account_btn).performClick();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        confirmation.findViewById(R.id.delete_account_btn).performClick();
        LoginActivity login = awaitNext(settings, LoginActivity.class);
        // No remaining user has the guardian's email.
        assertNull(server.store.first("users", u -> GUARDIAN.equals(u.get("email").getAsString())));
        assertFalse(Global.getInstance().userManager.isLoggedIn());

        ((TextView) login.findViewById(R.id.emailTextInputEditText)).setText(GUARDIAN);
        ((TextView) login.findViewById(R.id.passwordTextInputEditText)).setText("GUARDIAN_PASSWORD_PLACEHOLDER");
        // The deleted account's credentials must now be refused.
        login.findViewById(R.id.loginButton).performClick();
        String refused = login.getString(R.string.invalid_credentials);
        await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
    }
}
