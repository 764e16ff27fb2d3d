package com.teltetia.ui.activity.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.service.PushNotificationsService;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.events.detail.EditEventActivity;
import com.teltetia.ui.activity.events.detail.EventActivity;
import com.teltetia.ui.activity.events.model.EventObject;
import com.teltetia.util.DateFormats;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The events tab: staff create events shared with sections; guardians see them in the month;
 * staff open, edit and delete them (the seeded weekly "Music" event of section 2, by the director).
 */
public class EventsTest extends AppTest {

    private EventFragment openEvents(Activity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigationBar)).setSelectedItemId(R.id.events);
        idle();
        EventFragment events = (EventFragment) MainActivity.getCurrentFragment();
        await(() -> events.eventViewModel.getEvents().getValue() != null);
        return events;
    }

    /**
     * Pull to refresh: the month's events are asked again. The layout tells its listener once its
     * spinner has settled, which Robolectric never draws: the test tells it.
     */
    private static void refresh(EventFragment events) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(events.getBinding().swipeRefreshLayout)).onRefresh();
        await(() -> !events.getBinding().swipeRefreshLayout.isRefreshing());
    }

    /** The month's occurrences of the event with this title. */
    private static List<EventObject> titled(EventFragment events, String title) {
        return events.eventViewModel.getEvents().getValue().stream()
                .filter(e -> title.equals(e.getEvent().getTitle())).collect(Collectors.toList());
    }

    /** Taps the month's row of this occurrence and returns the detail it opens. */
    private EventActivity open(Activity main, EventFragment events, EventObject event) {
        RecyclerView list = events.getBinding().slotRecyclerView;
        int row = events.eventViewModel.getEvents().getValue().indexOf(event);
        shown(list, row).performClick();
        return follow(main, EventActivity.class);
    }

    private static String shownTitle(EventActivity detail) {
        return ((TextView) detail.findViewById(R.id.eventTitleTextView)).getText().toString();
    }

    private static void pickFirstOfMonth(Activity screen, int button) {
        screen.findViewById(button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        YearMonth month = YearMonth.now();
        picker.updateDate(month.getYear(), month.getMonthValue() - 1, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void pickHour(Activity screen, int button, int hour) {
        screen.findViewById(button).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void directorCreatesWeeklySectionEventShownOnEachWeek() throws Exception {
        Activity main = logIn(R.id.ddirector, MainActivity.class);
        EventFragment events = openEvents(main);
        // The main screen hands its add button to the shown tab.
        events.animateFAB(main.findViewById(R.id.communAction));
        main.findViewById(R.id.communAction).performClick();
        EditEventActivity edit = follow(main, EditEventActivity.class);

        ((EditText) edit.findViewById(R.id.titleField)).setText("Swimming");
        pickFirstOfMonth(edit, R.id.startDay);
        pickFirstOfMonth(edit, R.id.endDay);
        // the times too: the form's own (the next hour and one more) cross midnight late in the evening
        pickHour(edit, R.id.startTime, 10);
        pickHour(edit, R.id.endTime, 11);
        ((Spinner) edit.findViewById(R.id.spinnerRecurrence)).setSelection(2);
        edit.findViewById(R.id.sharedListBar).performClick();
        Intent sharing = shadowOf(edit).getNextStartedActivity();
        Intent chosen = new Intent().putIntegerArrayListExtra("sections", new ArrayList<>(Arrays.asList(1)));
        shadowOf(edit).receiveResult(sharing, Activity.RESULT_OK, chosen);
        shadowOf(edit).clickMenuItem(R.id.confirm);
        await(edit::isFinishing);

        int weeks = (YearMonth.now().lengthOfMonth() + 6) / 7;
        refresh(events);
        assertEquals(weeks, titled(events, "Swimming").size());

        // A guardian whose child is in that section sees each week; one of another section none.
        assertEquals(weeks, titled(openEvents(logIn(R.id.dparent, MainActivity.class)), "Swimming").size());
        server.store.byId("users", 8).getAsJsonObject("childCgu").addProperty("106", true);
        EventFragment other = openEvents(logIn("julie.petit@app.example", "JULIE_PASSWORD_PLACEHOLDER", MainActivity.class));
        assertFalse(titled(other, "Music").isEmpty());
        assertTrue(titled(other, "Swimming").isEmpty());
    }

    @Test
    public void deletingOneOccurrenceLeavesTheOthersThenDeletingAllRemovesIt() throws Exception {
        Activity main = logIn(R.id.ddirector, MainActivity.class);
        EventFragment events = openEvents(main);
        List<EventObject> before = titled(events, "Music");
        EventActivity detail = open(main, events, before.get(1));
        idle();
        assertEquals("Music", shownTitle(detail));
        assertTrue(shadowOf(detail).getOptionsMenu().findItem(R.id.delete).isVisible());

        shadowOf(detail).clickMenuItem(R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(detail::isFinishing);
        refresh(events);
        List<String> after = titled(events, "Music").stream().map(EventObject::getStartsAt).collect(Collectors.toList());
        assertEquals(before.size() - 1, after.size());
        assertFalse(after.contains(before.get(1).getStartsAt()));
        assertTrue(after.contains(before.get(0).getStartsAt()));

        // Deleting all occurrences removes the event.
        EventActivity first = open(main, events, titled(events, "Music").get(0));
        idle();
        shadowOf(first).clickMenuItem(R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(first::isFinishing);
        refresh(events);
        assertTrue(titled(events, "Music").isEmpty());
    }

    @Test
    public void anEventOpenedByItsIdOffersItsEditMenuOnceLoaded() {
        openEvents(logIn(R.id.ddirector, MainActivity.class));
        final EventActivity detail;
        synchronized (server.store) { // the server answers after the first frame has made the menu, as on a phone
            detail = start(EventActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), EventActivity.class).putExtra("id", 301));
            awaitClockRunning(() -> shadowOf(detail).getOptionsMenu() != null);
        }
        await(() -> "Music".equals(shownTitle(detail)));
        idle();
        assertTrue(shadowOf(detail).getOptionsMenu().findItem(R.id.edit).isVisible());
    }

    @Test
    public void pushOpensTheEventAndItsEditedTitleAndReminderShowInTheDetail() throws Exception {
        logIn(R.id.ddirector, MainActivity.class);
        // A push tap names the event and the events tab (PushNotificationsService).
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(PushNotificationsService.EXTRA_EVENT, 301)
                .putExtra(MainActivity.EXTRA_SECTION, MainActivity.MenuSection.EVENTS));
        EventActivity detail = follow(main, EventActivity.class);
        await(() -> "Music".equals(shownTitle(detail)));

        // Edited from the detail opened in the month (the one from the push may load before the month's users that its menu needs).
        EventFragment events = (EventFragment) MainActivity.getCurrentFragment();
        await(() -> events.eventViewModel.getEvents().getValue() != null);
        EventActivity fromMonth = open(main, events, titled(events, "Music").get(0));
        idle();
        assertTrue(shadowOf(fromMonth).getOptionsMenu().findItem(R.id.edit).isVisible());
        shadowOf(fromMonth).clickMenuItem(R.id.edit);
        EditEventActivity edit = follow(fromMonth, EditEventActivity.class);
        await(() -> ((TextView) edit.findViewById(R.id.shareDetails)).getText().toString().contains("Toddlers"));
        ((EditText) edit.findViewById(R.id.titleField)).setText("Music club");
        ((EditText) edit.findViewById(R.id.numberEditText)).setText("2");
        ((Spinner) edit.findViewById(R.id.spinnerTimeUnit)).setSelection(1); // hours
        shadowOf(edit).clickMenuItem(R.id.confirm);
        await(edit::isFinishing);

        refresh(events);
        assertTrue(titled(events, "Music").isEmpty());
        EventActivity again = open(main, events, titled(events, "Music club").get(0));
        idle();
        assertEquals("Music club", shownTitle(again));
        // the reminder fires two hours before the start
        Date alert = new Date(DateFormats.parseNewsFeedDate(server.store.byId("events", 301).get("starts_at").getAsString()).getTime() - 2 * 3600_000);
        assertTrue(again.findViewById(R.id.alertEventLayout).isShown());
        assertEquals(DateFormats.format24H(alert, true, again.getResources().getConfiguration().locale),
                ((TextView) again.findViewById(R.id.alertEventTextView)).getText().toString());
    }

    @Test
    public void scrollingTheMonthToItsEndKeepsItsRows() {
        EventFragment events = openEvents(logIn(R.id.ddirector, MainActivity.class));
        RecyclerView list = events.getBinding().slotRecyclerView;
        int rows = list.getAdapter().getItemCount();
        assertTrue(rows > 0);
        list.scrollBy(0, 10_000);
        idle();
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** On a phone, the new event screen shows its title field in the window before any scroll, above the start date. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp-xxhdpi")
    public void newEventShowsItsTitleFirstOnAPhone() {
        Activity main = logIn(R.id.ddirector, MainActivity.class);
        openEvents(main).animateFAB(main.findViewById(R.id.communAction));
        main.findViewById(R.id.communAction).performClick();
        EditEventActivity edit = follow(main, EditEventActivity.class);

        View title = edit.findViewById(R.id.titleField);
        assertTrue("the title field lies outside the visible screen", wholeOnScreen(title));
        int[] titleAt = new int[2];
        int[] startAt = new int[2];
        title.getLocationInWindow(titleAt);
        edit.findViewById(R.id.startDay).getLocationInWindow(startAt);
        assertTrue("the title field is not above the start date", titleAt[1] + title.getHeight() <= startAt[1]);
    }
}
