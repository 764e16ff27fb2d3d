package com.teltetia.ui.activity.transmission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.newsfeed.FeedAndPollsTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;

/** A guardian reads the child's daily transmissions from the news tab, and picks another day. */
public class TransmissionTest extends AppTest {

    /**
     * These are the row texts of the screen's list, re-read on each call because the list changes
     * as days load.
     */
    private static List<String> items(TransmissionActivity screen) {
        return rowTexts(screen.findViewById(R.id.recyclerview));
    }

    /** Taps a day in the picker's calendar, as a tap on its day view does. */
    private static void pick(MaterialCalendarView calendar, int daysAgo) throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        // onDateClicked is not public, so it is reached by reflection and called with true as its
        // flag, as a tap on the day does.
        Method clicked = MaterialCalendarView.class.getDeclaredMethod("onDateClicked", CalendarDay.class, boolean.class);
        clicked.setAccessible(true);
        clicked.invoke(calendar, CalendarDay.from(day), true);
        // Lets the picker's handling and any toast run before the caller checks.
        idle();
    }

    /** Logs the guardian in and opens yesterday's transmission from its row in the feed. */
    private TransmissionActivity openYesterdays() {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        // The title is built from the same resource the feed uses, filled with "Lea", so it
        // matches whatever the wording is.
        String title = main.getString(R.string.daily_dailyTransmission_childTitle, "Lea");
        await(() -> FeedAndPollsTest.row(title) != null);
        FeedAndPollsTest.row(title).findViewById(R.id.body).performClick();
        return follow(main, TransmissionActivity.class);
    }

    @Test
    public void guardianOpensYesterdaysTransmissionFromTheFeedAndPicksAnotherDay() throws Exception {
        TransmissionActivity screen = openYesterdays();
        await(() -> items(screen).contains("Ate all the vegetables"));
        assertTrue(items(screen).containsAll(List.of("Slept well", "Laughed a lot")));
        // An item meant for staff must not reach a guardian's view.
        assertFalse(items(screen).contains("Staff only: check the cream stock"));

        screen.findViewById(R.id.timeLayout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        MaterialCalendarView calendar = picker.findViewById(R.id.calendarView);
        // two days ago has no transmission: refused, yesterday's items stay
        await(() -> {
            try {
                pick(calendar, 2);
            } catch (Exception e) {
                // The lambda may not throw checked exceptions, so the reflective failure is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
            return screen.getString(R.string.daily_noTransmission).equals(ShadowToast.getTextOfLatestToast());
        });
        assertTrue(picker.isShowing());
        assertTrue(items(screen).contains("Ate all the vegetables"));
        // three days ago has one (the days come in with the screen's first load)
        await(() -> {
            try {
                pick(calendar, 3);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return !picker.isShowing();
        });
        await(() -> items(screen).contains("Painting"));
        assertFalse(items(screen).contains("Ate all the vegetables"));
        assertEquals(View.GONE, screen.findViewById(R.id.emptystate).getVisibility());
    }

    @Test
    public void theDaysMorningWordShowsWithItsTransmission() {
        JsonObject word = new JsonObject();
        word.addProperty("childId", 101);
        // This is yesterday in ISO form, for example 2 days before the 5th gives the 3rd, so "now
        // minus 1" gives the 4th, the day openYesterdays opens.
        word.addProperty("date", LocalDate.now().minusDays(1).toString());
        word.addProperty("mood", 2);
        server.store.insert("daily_checkins", word);
        TransmissionActivity screen = openYesterdays();
        // A stored mood of 2 is expected to show as the "bad" mood text.
        String bad = screen.getString(R.string.daily_morningWord_moodStatus_bad);
        await(() -> bad.equals(((TextView) screen.findViewById(R.id.mood)).getText().toString()));
    }
}
