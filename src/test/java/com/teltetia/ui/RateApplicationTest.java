package com.teltetia.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.LauncherActivity2;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.MainActivityTest;
import com.teltetia.ui.fragment.menu.MenuFragment;

import org.junit.Test;

/** The rate prompt's schedule, moved on by each opening of the app, and the rate screen. */
public class RateApplicationTest extends AppTest {

    /**
     * One day in milliseconds. The backdated starts below add a millisecond so they land just past
     * a whole number of days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** The app started again from its launcher: what the main screen started at once. */
    private Intent opening() throws Exception {
        // A new process keeps only what was saved, so the schedule is read back from the
        // preferences as on a real restart.
        newProcess();
        LauncherActivity2 launcher = start(LauncherActivity2.class);
        // The prompt, when due, is the first screen the main screen starts; null means nothing was
        // due at this opening.
        return shadowOf(awaitNext(launcher, MainActivity.class)).getNextStartedActivity();
    }

    @Test
    public void promptFollowsItsScheduleAndARatingRecordsIt() throws Exception {
        // Logging in counts as the first opening.
        Activity app = logIn(R.id.dparent, MainActivity.class);
        SharedPreferences prefs = app.getSharedPreferences("ratedate", Context.MODE_PRIVATE);
        assertNull("the first opening only records the start", shadowOf(app).getNextStartedActivity());
        assertTrue(prefs.getLong("first", 0) > 0);

        // Backdating the start by just over one day must not prompt yet; just over two days must.
        prefs.edit().putLong("first", System.currentTimeMillis() - DAY - 1).apply();
        assertNull("one day is not more than one", opening());

        prefs.edit().putLong("first", System.currentTimeMillis() - 2 * DAY - 1).apply();
        Intent prompt = opening();
        assertEquals(RateApplicationActivity.class.getName(), prompt.getComponent().getClassName());
        // The same backdated start must not prompt again right after: each later step has its own
        // delay.
        assertNull("the next step waits its own days", opening());

        RateApplicationActivity rate = start(RateApplicationActivity.class, prompt);
        // Any star closes the screen and stores when the rating was given.
        rate.findViewById(R.id.star3).performClick();
        assertTrue(rate.isFinishing());
        assertTrue(prefs.getLong("rated", 0) > 0);
        // Even with a later step backdated 20 days, a recorded rating holds the prompt back.
        prefs.edit().putLong("fourth", System.currentTimeMillis() - 20 * DAY).apply();
        assertNull("once rated, only after 90 days", opening());
    }

    private RateApplicationActivity openRate(MainActivity main) {
        MainActivityTest.tapMenu(main, MenuFragment.MenuItemType.RATE);
        return follow(main, RateApplicationActivity.class);
    }

    @Test
    public void rateScreenSendsFeedbackToSupportAndCloses() {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        RateApplicationActivity rate = openRate(main);
        rate.findViewById(R.id.send_feedback).performClick();
        Intent chooser = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"hello@nestling.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(rate.isFinishing());

        RateApplicationActivity again = openRate(main);
        again.findViewById(R.id.close_view).performClick();
        assertTrue(again.isFinishing());
    }
}
