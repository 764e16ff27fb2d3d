/*
 * Host stand-in for Firebase's token service, which needs Google's servers and can't be had here:
 * a Robolectric shadow of FirebaseMessaging (registered in src/test/resources/robolectric.properties)
 * whose getInstance() answers without a FirebaseApp and whose getToken() gives this device's token,
 * made once per run, as the real service gives one per installation.
 */
package standin.host;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.UUID;

@Implements(value = FirebaseMessaging.class, isInAndroidSdk = false)
public class ShadowFirebaseMessaging {

    /** This device's push token. */
    public static final String TOKEN = "device-" + UUID.randomUUID();

    private static FirebaseMessaging instance;

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            try {
                // the real constructor wants the FirebaseApp and its components: none run here
                Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
                f.setAccessible(true);
                instance = (FirebaseMessaging) ((sun.misc.Unsafe) f.get(null)).allocateInstance(FirebaseMessaging.class);
                // the shadow the instrumented constructor would attach, so getToken() below answers
                Field shadow = FirebaseMessaging.class.getDeclaredField("__robo_data__");
                shadow.setAccessible(true);
                shadow.set(instance, new ShadowFirebaseMessaging());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    @Implementation
    protected Task<String> getToken() {
        // Succeeds at once with one token for the whole run; the real call can fail without
        // Google's servers.
        return Tasks.forResult(TOKEN);
    }
}
