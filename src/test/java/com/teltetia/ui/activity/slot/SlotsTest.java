package com.teltetia.ui.activity.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.kizitonwose.calendarview.CalendarView;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.events.EventFragment;
import com.teltetia.ui.activity.slot.absence.DeclareAbsenceActivity;
import com.teltetia.ui.activity.slot.absence.EditAbsenceActivity;
import com.teltetia.ui.activity.slot.extraDay.DeclareExtraDayActivity;
import com.teltetia.ui.activity.slot.extraDay.EditExtraDayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.TimeZone;
import java.util.function.Predicate;

/** Absences and extra days of a guardian's child, from the events tab's requests view. */
public class SlotsTest extends AppTest {

    private Activity main;
    private EventFragment events;

    /** Logs the guardian in and opens the events tab's requests view. */
    private void openRequests() {
        main = logIn(R.id.dparent, MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.navigationBar)).setSelectedItemId(R.id.events);
        idle();
        events = (EventFragment) MainActivity.getCurrentFragment();
        events.getBinding().requestMaterialButton.performClick();
        idle();
    }

    /** Taps the requests button and the popup's card, and returns the screen it opens. */
    private <T extends Activity> T newRequest(int card, Class<T> screen) {
        events.getBinding().requestButton.performClick();
        popup().findViewById(card).performClick();
        return follow(main, screen);
    }

    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /** Shows the day's month in the calendar and taps that day's cell. */
    private static void tapDay(CalendarView calendar, LocalDate day) {
        calendar.scrollToMonth(YearMonth.from(day));
        idle();
        View cell = find(calendar, String.valueOf(day.getDayOfMonth()));
        while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
        cell.performClick();
        idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View byId(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byId(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Shows the day's month in the tab and pulls to refresh; returns the list. */
    private RecyclerView listOf(LocalDate day) {
        while (!shownMonth().equals(YearMonth.from(day))) {
            events.getBinding().nextMonthTextView.performClick();
            idle();
        }
        events.onRefresh();
        await(() -> !events.getBinding().swipeRefreshLayout.isRefreshing());
        return events.getBinding().slotRecyclerView;
    }

    /** The list's row that holds the view, the list scrolled to it, once the list lays one out (the clock running). */
    private static View row(RecyclerView list, int id) {
        View[] found = new View[1];
        awaitClockRunning(() -> {
            for (int i = 0; found[0] == null && i < list.getAdapter().getItemCount(); i++) {
                View row = shown(list, i);
                if (row != null && byId(row, id) != null) found[0] = row;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private YearMonth shownMonth() {
        return events.getBinding().calendarView.findFirstVisibleMonth().getYearMonth();
    }

    /** No seeded closing day from that day to the Friday after. */
    private boolean openWeek(LocalDate from) {
        return server.store.where("closing_days", c -> {
            LocalDate d = LocalDate.parse(c.get("date").getAsString());
            return !d.isBefore(from) && !d.isAfter(from.plusDays(3));
        }).isEmpty();
    }

    private void closed(LocalDate day) {
        JsonObject closing = new JsonObject();
        closing.addProperty("schoolId", 1);
        closing.addProperty("date", day.toString());
        server.store.insert("closing_days", closing);
    }

    @Test
    public void absenceOverAClosingDayIsDeclaredListedOpenedAndCancelled() {
        // A week from next week: Tuesday to Friday, Thursday closed (Lea's contract: Mon, Tue, Thu, Fri).
        LocalDate tuesday = LocalDate.now().plusDays(7).with(TemporalAdjusters.nextOrSame(DayOfWeek.TUESDAY));
        while (!openWeek(tuesday)) tuesday = tuesday.plusWeeks(1);
        closed(tuesday.plusDays(2));
        openRequests();
        DeclareAbsenceActivity declare = newRequest(R.id.cardView_absence, DeclareAbsenceActivity.class);
        await(() -> !declare.getClosingDaysList().isEmpty());

        declare.findViewById(R.id.button_date_start).performClick();
        tapDay(declare.getCalendarViewStartDate(), tuesday);
        declare.findViewById(R.id.button_date_end).performClick();
        // The closing day can't end the absence; the day after it can, and only open contract days count.
        tapDay(declare.getCalendarViewEndDate(), tuesday.plusDays(2));
        assertEquals(tuesday, declare.getDateTo());
        tapDay(declare.getCalendarViewEndDate(), tuesday.plusDays(3));
        assertEquals(tuesday.plusDays(3), declare.getDateTo());
        await(() -> ((TextView) declare.findViewById(R.id.textView_duration)).getText().toString().contains("2"));

        declare.findViewById(R.id.button_reason).performClick();
        popup().findViewById(R.id.button_illness).performClick();
        declare.findViewById(R.id.button_validate).performClick();
        await(declare::isFinishing);

        RecyclerView list = listOf(tuesday);
        await(() -> events.getAbsenceList().size() == 1);
        row(list, R.id.deleteButton).performClick();
        EditAbsenceActivity edit = follow(main, EditAbsenceActivity.class);
        assertTrue(texts(edit.getWindow().getDecorView()).contains("ILLNESS"));

        byId(row(list, R.id.deleteButton), R.id.deleteButton).performClick(); // the row as laid out now
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> server.store.all("child_slots").size() == 1);
        listOf(tuesday);
        await(() -> events.getAbsenceList().isEmpty());
    }

    @Test
    public void extraAfternoonIsAskedOnlyOnAPossibleDayThenListedOpenedAndCancelled() throws Exception {
        // Lea's contract has Monday, not Wednesday: only the Wednesday is a possible extra day.
        LocalDate monday = LocalDate.now().plusDays(1).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        while (!openWeek(monday)) monday = monday.plusWeeks(1);
        LocalDate wednesday = monday.plusDays(2);
        openRequests();
        DeclareExtraDayActivity declare = extraDayOn(monday);
        declare.findViewById(R.id.button_validate).performClick();
        String refused = declare.getString(R.string.error_E122);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && refused.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        assertTrue(server.store.where("child_slots", o -> "extra_day".equals(o.get("type").getAsString())).isEmpty());

        tapDay(declare.getCalendarViewStartDate(), wednesday);
        // the afternoon alone: Full day off, then Afternoon
        declare.findViewById(R.id.switch_full_day_date_start).performClick();
        declare.findViewById(R.id.button_afternoon).performClick();
        JsonObject asked = asked(declare, wednesday);
        assertFalse(asked.get("isAmFrom").getAsBoolean());
        assertTrue(asked.get("isPmTo").getAsBoolean());
        awaitClockRunning(() -> shadowOf(declare).peekNextStartedActivity() != null);
        // the main screen it opens comes back on the events tab's requests
        main = follow(declare, MainActivity.class);
        events = (EventFragment) MainActivity.getCurrentFragment();
        assertTrue(events.getBinding().requestMaterialButton.isChecked());

        RecyclerView list = listOf(wednesday);
        await(() -> events.getExtraDayList().size() == 1);
        row(list, R.id.deleteButton).performClick();
        EditExtraDayActivity edit = follow(main, EditExtraDayActivity.class);
        assertTrue(texts(edit.getWindow().getDecorView()).contains("PENDING"));

        // cancelled with the network gone: an error shows; then cancelled
        int port = server.port();
        server.stop();
        byId(row(list, R.id.deleteButton), R.id.deleteButton).performClick(); // the row as laid out now
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> main.getString(R.string.error_E500).equals(ShadowToast.getTextOfLatestToast()));
        server.start(port);
        byId(row(list, R.id.deleteButton), R.id.deleteButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "canceled".equals(server.store.first("child_slots", o -> "extra_day".equals(o.get("type").getAsString())).get("status").getAsString()));
        await(() -> texts(listOf(wednesday)).contains(main.getString(R.string.extra_day_status_canceled)));
    }

    /** The absence confirmed over an accepted extra day, or validated, with the network gone: an error shows. */
    @Test
    public void absenceThatCantBeSentShowsAnError() {
        LocalDate tuesday = LocalDate.now().plusDays(7).with(TemporalAdjusters.nextOrSame(DayOfWeek.TUESDAY));
        while (!openWeek(tuesday)) tuesday = tuesday.plusWeeks(1);
        JsonObject extra = new JsonObject();
        extra.addProperty("type", "extra_day");
        extra.addProperty("status", "accepted");
        extra.addProperty("childId", 101);
        extra.addProperty("dateFrom", tuesday.toString());
        server.store.insert("child_slots", extra);
        openRequests();
        DeclareAbsenceActivity declare = newRequest(R.id.cardView_absence, DeclareAbsenceActivity.class);
        declare.findViewById(R.id.button_date_start).performClick();
        tapDay(declare.getCalendarViewStartDate(), tuesday);
        declare.findViewById(R.id.button_reason).performClick();
        popup().findViewById(R.id.button_illness).performClick();
        declare.findViewById(R.id.button_validate).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        server.stop();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shows(declare.getString(R.string.error_E500)));
        // validated again: the check before the creation fails too
        Dialog failed = ShadowDialog.getLatestDialog();
        failed.dismiss();
        declare.findViewById(R.id.button_validate).performClick();
        await(() -> ShadowDialog.getLatestDialog() != failed && shows(declare.getString(R.string.error_E500)));
    }

    /** An extra day asked with the network gone: an error shows. */
    @Test
    public void extraDayThatCantBeSentShowsAnError() {
        openRequests();
        DeclareExtraDayActivity declare = newRequest(R.id.cardView_extra_day, DeclareExtraDayActivity.class);
        server.stop();
        declare.findViewById(R.id.button_validate).performClick();
        await(() -> shows(declare.getString(R.string.error_E500)));
    }

    private static boolean shows(String message) {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog
                && message.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()));
    }

    private static boolean checked(Activity screen, int button) {
        return ((android.widget.Checkable) screen.findViewById(button)).isChecked();
    }

    /** Opens the extra-day request with this day picked in its calendar. */
    private DeclareExtraDayActivity extraDayOn(LocalDate day) {
        DeclareExtraDayActivity extra = newRequest(R.id.cardView_extra_day, DeclareExtraDayActivity.class);
        extra.findViewById(R.id.button_date_start).performClick();
        tapDay(extra.getCalendarViewStartDate(), day);
        return extra;
    }

    /** Validates the request and returns the child's slot the server stored for the day. */
    private JsonObject asked(Activity screen, LocalDate day) {
        screen.findViewById(R.id.button_validate).performClick();
        Predicate<JsonObject> onDay = o -> day.toString().equals(o.get("dateFrom").getAsString());
        await(() -> server.store.first("child_slots", onDay) != null);
        return server.store.first("child_slots", onDay);
    }

    @Test
    public void oneDayHalvesAreAskedAsShownAndFullDayTurnedBackOnAsksTheWholeDay() {
        // next week's Tuesday, one of Lea's contract days, and its Wednesday, a possible extra day
        LocalDate monday = LocalDate.now().plusDays(1).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        while (!openWeek(monday) || !openWeek(monday.plusWeeks(1))) monday = monday.plusWeeks(1);
        LocalDate tuesday = monday.plusDays(1), wednesday = monday.plusDays(2);
        openRequests();
        DeclareAbsenceActivity absence = newRequest(R.id.cardView_absence, DeclareAbsenceActivity.class);
        absence.findViewById(R.id.button_date_start).performClick();
        tapDay(absence.getCalendarViewStartDate(), tuesday);
        // Full day off, Morning, then Afternoon: each group shows the one half, twinned in the other
        absence.findViewById(R.id.switch_full_day_date_start).performClick();
        absence.findViewById(R.id.button_morning).performClick();
        assertTrue(checked(absence, R.id.button_morning) && checked(absence, R.id.button_end_morning));
        absence.findViewById(R.id.button_afternoon).performClick();
        assertTrue(checked(absence, R.id.button_afternoon) && checked(absence, R.id.button_end_evening));
        assertFalse(checked(absence, R.id.button_morning) || checked(absence, R.id.button_end_morning));
        absence.findViewById(R.id.button_reason).performClick();
        popup().findViewById(R.id.button_illness).performClick();
        JsonObject afternoon = asked(absence, tuesday);
        assertFalse(afternoon.get("isAmFrom").getAsBoolean());
        assertTrue(afternoon.get("isPmTo").getAsBoolean());

        // the extra day: Full day off, Afternoon, Full day on again
        DeclareExtraDayActivity extra = extraDayOn(wednesday);
        extra.findViewById(R.id.switch_full_day_date_start).performClick();
        extra.findViewById(R.id.button_afternoon).performClick();
        extra.findViewById(R.id.switch_full_day_date_start).performClick();
        JsonObject whole = asked(extra, wednesday);
        assertTrue(whole.get("isAmFrom").getAsBoolean() && whole.get("isPmTo").getAsBoolean());

        // the next Wednesday: Full day off, Afternoon, on, off again: the morning is shown and asked
        DeclareExtraDayActivity again = extraDayOn(wednesday.plusWeeks(1));
        again.findViewById(R.id.switch_full_day_date_start).performClick();
        again.findViewById(R.id.button_afternoon).performClick();
        again.findViewById(R.id.switch_full_day_date_start).performClick();
        again.findViewById(R.id.switch_full_day_date_start).performClick();
        assertTrue(checked(again, R.id.button_morning) && !checked(again, R.id.button_afternoon));
        JsonObject morning = asked(again, wednesday.plusWeeks(1));
        assertTrue(morning.get("isAmFrom").getAsBoolean() && !morning.get("isPmTo").getAsBoolean());
    }

    @Test
    public void todayCanBeAskedBeforeTheDaysCutoff() {
        // the device's clock at 8:45 (its time zone set so), before the default cutoff of 9:30
        TimeZone zone = TimeZone.getDefault();
        int utc = LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60;
        int offset = Math.floorMod(8 * 60 + 45 - utc + 12 * 60, 24 * 60) - 12 * 60;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offset * 60)));
        try {
            openRequests();
            DeclareExtraDayActivity declare = newRequest(R.id.cardView_extra_day, DeclareExtraDayActivity.class);
            assertEquals(LocalDate.now(), declare.getDateFrom());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
