package com.teltetia.ui.activity.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.events.detail.EditEventActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;

/** The events tab: staff create events shared with sections; guardians see them in the month. */
public class EventsTest extends AppTest {

    private EventFragment openEvents(Activity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigationBar)).setSelectedItemId(R.id.events);
        idle();
        return (EventFragment) MainActivity.getCurrentFragment();
    }

    private static void pickFirstOfMonth(Activity screen, int button) {
        screen.findViewById(button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        YearMonth month = YearMonth.now();
        picker.updateDate(month.getYear(), month.getMonthValue() - 1, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void directorCreatesWeeklySectionEventShownOnEachWeek() {
        Activity main = logIn(R.id.ddirector, MainActivity.class);
        EventFragment events = openEvents(main);
        // The main screen hands its add button to the shown tab.
        events.animateFAB(main.findViewById(R.id.communAction));
        main.findViewById(R.id.communAction).performClick();
        EditEventActivity edit = follow(main, EditEventActivity.class);

        ((EditText) edit.findViewById(R.id.titleField)).setText("Swimming");
        pickFirstOfMonth(edit, R.id.startDay);
        pickFirstOfMonth(edit, R.id.endDay);
        ((Spinner) edit.findViewById(R.id.spinnerRecurrence)).setSelection(2);
        edit.findViewById(R.id.sharedListBar).performClick();
        Intent sharing = shadowOf(edit).getNextStartedActivity();
        Intent chosen = new Intent().putIntegerArrayListExtra("sections", new ArrayList<>(Arrays.asList(1)));
        shadowOf(edit).receiveResult(sharing, Activity.RESULT_OK, chosen);
        shadowOf(edit).clickMenuItem(R.id.confirm);
        await(edit::isFinishing);

        // Pull to refresh: the month shows each weekly occurrence.
        events.onRefresh();
        await(() -> !events.getBinding().swipeRefreshLayout.isRefreshing());
        assertEquals((YearMonth.now().lengthOfMonth() + 6) / 7, events.slotAdapter.getItemCount());
    }
}
