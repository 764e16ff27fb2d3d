/*
 * Host stand-in for Firebase's cloud delivery, which can't be had here: it hands a push, built
 * with RemoteMessage.Builder from the payload's data, to the app's FirebaseMessagingService as the
 * system does when a message for this device arrives.
 */
package standin.host;

import com.google.firebase.messaging.RemoteMessage;
import com.teltetia.service.PushNotificationsService;

import org.robolectric.Robolectric;

import java.util.Map;

public final class PushDeliverer {

    private PushDeliverer() {
    }

    /** Delivers a data message with these fields to the app's push service. */
    public static void deliver(Map<String, String> data) {
        RemoteMessage message = new RemoteMessage.Builder(ShadowFirebaseMessaging.TOKEN + "@fcm.googleapis.com")
                .setData(data)
                .build();
        // This service's onCreate is never called, unlike a real delivery.
        PushNotificationsService service = Robolectric.buildService(PushNotificationsService.class).get();
        service.onMessageReceived(message);
    }
}
