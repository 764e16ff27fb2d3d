package com.teltetia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.relative.RelativeFragment;
import com.teltetia.ui.adapter.DayPagerAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** A guardian books a visit from the relatives tab, sees it in the requests tab and cancels it. */
public class VisitsTest extends AppTest {

    /**
     * Kept for backToRelatives, which returns to this screen and reads the tab's views.
     */
    private Activity main;
    private View relatives;

    /** Logs the guardian in and opens the visit calendar from the relatives tab's button menu. */
    private PlanificationActivity openVisitCalendar() {
        main = logIn(R.id.dparent, MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.navigationBar)).setSelectedItemId(R.id.relative);
        // Lets the relatives fragment attach before its view is read.
        idle();
        relatives = MainActivity.getCurrentFragment().requireView();
        main.findViewById(R.id.communAction).performClick();
        // Runs the work the opened button menu posted, so its visit button can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        relatives.findViewById(R.id.visitActionButton).performClick();
        PlanificationActivity plan = follow(main, PlanificationActivity.class);
        return plan;
    }

    @Test
    public void bookedVisitIsListedAndACancelledOneLeavesTheList() {
        PlanificationActivity plan = openVisitCalendar();

        // Today's hours may be past: the next day the calendar opens.
        ViewPager days = plan.findViewById(R.id.view_pager);
        // Waits until days after today are loaded, so there is a next day to move to.
        await(() -> days.getAdapter().getCount() > 1);
        plan.findViewById(R.id.right).performClick();
        idle();
        View grid = plan.findViewById(R.id.grid);
        await(() -> find(grid, "10:00") != null);
        View hour = find(grid, "10:00");
        while (!hour.hasOnClickListeners()) hour = (View) hour.getParent();
        hour.performClick();
        plan.findViewById(R.id.envoyer).performClick();
        await(plan::isFinishing);
        // This is the live stored object: cancelling later changes its status in place, and the
        // check after the cancel reads that change.
        JsonObject visit = server.store.all("slot_requests").get(0);
        assertEquals("pending", visit.get("status").getAsString());
        // Only the hour is checked, because the date depends on the day the test runs.
        assertTrue(visit.get("startsAt").getAsString().endsWith("T10:00:00.000Z"));

        RecyclerView requests = backToRelatives();
        assertEquals(1, requests.getAdapter().getItemCount());
        // The row's menu opens a popup; its delete item then asks for confirmation.
        shown(requests, 0).findViewById(R.id.menu).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> requests.getAdapter().getItemCount() == 0);
        assertEquals("canceled", visit.get("status").getAsString());
        // Leaving and coming back reloads the list from the server, which must still hold none.
        assertEquals(0, backToRelatives().getAdapter().getItemCount());
    }

    @Test
    public void eachDayShowsOnceInTheVisitCalendar() {
        PlanificationActivity plan = openVisitCalendar();

        ViewPager days = plan.findViewById(R.id.view_pager);
        // both slot loads the screen starts are answered
        await(() -> server.requests().stream().filter(r -> r.contains("/slot-calendar/types/visitation/slots")).count() == 2
                && days.getAdapter().getCount() > 1);
        // Waits one more second so that any late answer has arrived before the days are counted.
        long settled = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > settled);
        DayPagerAdapter adapter = (DayPagerAdapter) days.getAdapter();
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Set.add returns false on a repeat, and the message names the day that repeats.
            assertTrue(adapter.getItem(i) + " shows twice", shown.add(adapter.getItem(i)));
        }
    }

    /** Comes back to the main screen as after another screen closed; returns the requests tab's list. */
    private RecyclerView backToRelatives() {
        RelativeFragment fragment = (RelativeFragment) MainActivity.getCurrentFragment();
        // The current value is kept so that the wait below ends only when a new list arrives, not
        // on the old one.
        Object shown = fragment.getViewModel().getDemands().getValue();
        backTo(main);
        await(() -> fragment.getViewModel().getDemands().getValue() != shown);
        TabLayout tabs = relatives.findViewById(R.id.tabLayout);
        // Tab 1 is the requests tab.
        tabs.selectTab(tabs.getTabAt(1));
        return relatives.findViewById(R.id.demandsRecyclerView);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; returns
     * null when none does.
     */
    private static View find(View v, String text) {
        // contentEquals compares against any CharSequence, since getText need not return a String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
