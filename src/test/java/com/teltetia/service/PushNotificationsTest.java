package com.teltetia.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.global.Global;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.events.detail.EventActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.Map;

import standin.host.PushDeliverer;
import standin.host.ShadowFirebaseMessaging;

/** Each kind of push payload gives a notification; its tap opens the main screen on what it names. */
public class PushNotificationsTest extends AppTest {

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Delivers the push and taps the notification it shows: the main screen it opens. */
    private MainActivity tap(Map<String, String> data, String title) {
        // What was already shown is taken away, so each push is judged by the one notification it
        // adds.
        List<Notification> before = notifications().getAllNotifications();
        PushDeliverer.deliver(data);
        List<Notification> all = notifications().getAllNotifications();
        all.removeAll(before);
        assertEquals(1, all.size());
        Notification n = all.get(0);
        assertEquals(title, shadowOf(n).getContentTitle().toString());
        // The notification's saved intent is started as the tap would start it.
        Intent intent = shadowOf(n.contentIntent).getSavedIntent();
        return start(MainActivity.class, intent);
    }

    @Test
    public void eachPayloadOpensItsScreen() {
        logIn(R.id.dparent, MainActivity.class);
        String app = RuntimeEnvironment.getApplication().getString(R.string.app_name);

        // Payloads with a title show it as the notification's title; the others below show the
        // app's name.
        MainActivity main = tap(Map.of("type", "news-pending-moderation", "title", "Sortie", "createdAt", "2024-05-02",
                "resourceId", "41", "fromEdition", "false", "owner", "Paul"), "Sortie");
        // The id is read from the string "41" and kept on MainActivity.
        assertEquals(41, MainActivity.getNewsPendingModerationId());
        assertEquals(R.id.news, main.binding.navigationBar.getSelectedItemId());

        main = tap(Map.of("type", "new-event", "resourceId", "7"), app);
        assertEquals(R.id.events, main.binding.navigationBar.getSelectedItemId());
        // new-event opens the events tab, then the event itself, with id 7 taken from resourceId.
        Intent event = shadowOf(main).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(7, event.getIntExtra("id", 0));

        main = tap(Map.of("type", "chat-message"), app);
        assertEquals(R.id.messages, main.binding.navigationBar.getSelectedItemId());

        // the relatives tab, and its requests part (the tab reads and clears redirectToDemands)
        main = tap(Map.of("type", "new-postal-card"), app);
        assertEquals(R.id.relative, main.binding.navigationBar.getSelectedItemId());
        main = tap(Map.of("type", "conviviality-reservation-confirmed"), app);
        // The tab comes from EXTRA_SECTION, the same extra UtilRedirectNewsfeed sets.
        assertEquals(MainActivity.MenuSection.RELATIVE, main.getIntent().getSerializableExtra(MainActivity.EXTRA_SECTION));
        assertEquals(R.id.relative, main.binding.navigationBar.getSelectedItemId());

        // A request's state lands on the events tab.
        main = tap(Map.of("type", "extra-days-state-accepted", "requestId", "3", "requestTime", "2024-05-03"), app);
        assertEquals(R.id.events, main.binding.navigationBar.getSelectedItemId());

        // a news for another child: the tap switches to that child
        tap(Map.of("type", "news", "title", "Piscine", "createdAt", "2024-05-02", "resourceId", "5",
                "switchToChildId", "[103]"), "Piscine");
        // switchToChildId is sent as the text "[103]"; child 103 becomes the current one.
        assertEquals("103", Global.getInstance().userManager.getCurrentChildInstance(main).getId());
    }

    @Test
    public void staffNotificationsSwitchSchool() {
        // Staff, logged in with the account the dcoordo button fills in.
        logIn(R.id.dcoordo, MainActivity.class);
        MainActivity main = tap(Map.of("type", "guardian-registration-level", "createdAt", "2024-05-02", "schoolId", "2",
                "currentLevel", "children-level-ratio-0-5", "ratio", "0.5", "childrenCount", "10",
                "childrenWithRelationships", "5"), RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // schoolId "2" becomes the current school, 2.
        assertEquals(2, (int) Global.getInstance().userManager.getCurrentSchoolId(main));
    }

    @Test
    public void theDeviceTokenIsStoredForTheUserAfterLogIn() {
        logIn(R.id.dparent, MainActivity.class);
        // The token reaches the server after login without the test asking, so the test waits for
        // the record.
        await(() -> server.store.first("mobile_devices", d -> true) != null);
        JsonObject device = server.store.all("mobile_devices").get(0);
        assertEquals(ShadowFirebaseMessaging.TOKEN, device.get("token").getAsString());
        // 1 is the user the dparent button logs in.
        assertEquals(1, device.get("userId").getAsInt());
        assertEquals("android", device.get("platform").getAsString());
    }
}
