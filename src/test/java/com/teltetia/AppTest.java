package com.teltetia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltetia.R;
import com.teltetia.global.Global;
import com.teltetia.ui.NewSignUpActivity;
import com.teltetia.ui.activity.helper.AvatarHelper;
import com.teltetia.ui.activity.login.LoginActivity;
import com.teltetia.ui.activity.newsfeed.NewsFeedFragment;
import com.teltetia.ui.activity.newsfeed.adapter.NewsFeedAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;
import standin.server.UploadRoutes;

/**
 * Base of the app's tests: a fresh stand-in server on this machine for each test, the app's "url"
 * setting pointing at it, and helpers to start screens, follow the screens they start and wait for
 * the network answers to reach the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StandInServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // A new server for each test, so data one test stores never reaches the next.
        server = new StandInServer().start(0).answerConnectivityChecks();
        // the S3 SDK's region endpoints: the stand-in storage
        System.setProperty("com.amazonaws.regions.RegionUtils.fileOverride", UploadRoutes.regionsFile());
        // Before the setting and Global.init, so Global is built afresh from this test's url and
        // not kept from a test before.
        newProcess();
        // commit writes at once, so the url is in place before Global.init below.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("url", server.url()).commit();
        // Before the app builds any Retrofit, as the platform is chosen once.
        androidRetrofit();
        // as at the app's start (BaseActivity), with the setting in place
        Global.init(RuntimeEnvironment.getApplication());
        // Robolectric creates no manifest provider by itself: Picasso's gives Picasso.get() its context
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    @After
    public void stopServer() {
        // Every started screen is torn down; one that fails is ignored, so the rest and the server
        // still stop.
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        server.stop();
    }

    /**
     * Retrofit chooses its platform by the VM's name: on Android it delivers callbacks on the main
     * looper, elsewhere on OkHttp's threads. The app runs as on Android; OkHttp keeps its JVM
     * platform (chosen first, under the real name).
     */
    private static void androidRetrofit() {
        // OkHttp picks and keeps its platform now, while the VM name is still the real one.
        okhttp3.internal.platform.Platform.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Building one makes Retrofit pick and keep its Android platform while the name reads
            // Dalvik.
            new retrofit2.Retrofit.Builder();
        } finally {
            // The real name comes back even when the builder throws.
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Forgets what lives only in memory, as when the app's process starts again. */
    protected static void newProcess() throws Exception {
        resetStatic(Global.class, "instance");
        resetStatic(Global.class, "cookieJarTeltetia");
        // the avatars' links by id
        AvatarHelper.getAvatarMap().clear();
        // the news tab's process-wide loading and paging flags
        NewsFeedFragment.Companion.setIsloading(false);
        NewsFeedFragment.Companion.setReloadNewsFeed(false);
        NewsFeedFragment.Companion.setReloadPendingNews(false);
        NewsFeedFragment.Companion.setLetters(0);
        NewsFeedFragment.Companion.setLoadingCp(false);
        NewsFeedFragment.Companion.setNomorecp(false);
        NewsFeedFragment.Companion.setCurrentPageCP(0);
        NewsFeedAdapter.Companion.setNoMore(false);
        NewsFeedAdapter.Companion.setIsloadingmore(false);
        NewsFeedAdapter.Companion.setCurrentPage(0);
    }

    protected static void resetStatic(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        // Only a field of object type can be reset so; a primitive field throws
        // IllegalArgumentException.
        f.set(null, null);
    }

    /** Starts the activity as the system would for this intent (created, started, resumed). */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        // Kept so stopServer tears it down after the test.
        started.add(c);
        // Runs what the screen posted while starting, before the test looks at it.
        idle();
        return c.get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the screen that {@code from} asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent, so a second call sees the screen started
        // after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            fail("started " + next.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return start(expected, next);
    }

    /** Waits until the next screen is asked for from {@code from}, then starts it. */
    protected <T extends Activity> T awaitNext(Activity from, Class<T> expected) {
        // The next screen may be started from the application rather than the activity, so both
        // are watched; peek removes nothing.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(from).peekNextStartedActivity() != null);
        // The activity's own request comes first; follow then takes it.
        Intent next = shadowOf(from).peekNextStartedActivity();
        if (next == null) {
            // Taken off the application's list so it is not seen a second time.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(next);
            if (!expected.getName().equals(next.getComponent().getClassName())) {
                fail("started " + next.getComponent().getClassName() + ", expected " + expected.getName());
            }
            return start(expected, next);
        }
        return follow(from, expected);
    }

    /** Pauses and resumes a started screen, as when a screen it opened closes. */
    protected void backTo(Activity screen) {
        for (ActivityController<?> c : started) {
            // Only pause and resume: the screen is not stopped, so onStop and onStart do not run.
            if (c.get() == screen) c.pause().resume();
        }
        idle();
    }

    /**
     * Logs in through the login screen with the account a debug button fills in (R.id.dparent,
     * dteacher, ddirector, dcoordo, dSponsor) and returns the screen the app opens next.
     */
    protected Activity logIn(int debugButton, Class<? extends Activity> expected) {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(debugButton).performClick();
        login.findViewById(R.id.loginButton).performClick();
        return awaitNext(login, expected);
    }

    /** Logs in with the given email and password typed into the login screen's fields. */
    protected Activity logIn(String email, String password, Class<? extends Activity> expected) {
        LoginActivity login = start(LoginActivity.class);
        ((TextView) login.findViewById(R.id.emailTextInputEditText)).setText(email);
        ((TextView) login.findViewById(R.id.passwordTextInputEditText)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        return awaitNext(login, expected);
    }

    /** Waits until the sign-up shows the step and returns its view. */
    protected static View step(NewSignUpActivity signUp, Class<? extends Fragment> step) {
        // The fragment may be in place before its view is created, so both are waited for.
        await(() -> step.isInstance(signUp.getSupportFragmentManager().findFragmentById(R.id.frame))
                && signUp.getSupportFragmentManager().findFragmentById(R.id.frame).getView() != null);
        return signUp.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
    }

    protected static void idle() {
        // Runs only what is due now; posts with a delay wait for the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    protected static void await(BooleanSupplier condition) {
        // Ten seconds in all; a condition already true returns after one idle, without sleeping.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // Gives other threads time to post their answers to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** As await, the main looper's clock running a second a round, for what the screen posts with a delay. */
    protected static void awaitClockRunning(BooleanSupplier condition) {
        await(() -> {
            // One second a round: a post delayed by 3 s has run by the third round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }

    /** Every row's texts, in order, the list scrolled to each row in turn as the screen lays it out. */
    protected static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The count is read on each pass, so rows added while scrolling are visited too; a null
        // adapter gives an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = shown(list, i);
            // A position where the list laid out no row is skipped.
            if (row != null) out.addAll(texts(row));
        }
        return out;
    }

    /** The row that shows this text, the list scrolled to it; null if no row shows it. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = shown(list, i);
            if (row != null && texts(row).contains(text)) return row;
        }
        return null;
    }

    /** Scrolls the list to the row at this position and returns the row the list laid out there. */
    protected static View shown(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Whether the view shows whole inside its window, as the screen lays it out. */
    protected static boolean wholeOnScreen(View v) {
        android.graphics.Rect shown = new android.graphics.Rect();
        // False when nothing shows; equal sizes mean no part is cut. A 100 px high row with 30 px
        // cut shows 70 and fails.
        return v.isShown() && v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight() && shown.width() == v.getWidth();
    }

    /** Every text shown in the view tree, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view hides its whole subtree, so its children are skipped too.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
