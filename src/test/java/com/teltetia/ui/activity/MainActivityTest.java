package com.teltetia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.fragment.menu.MenuFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The main screen after log in: toolbar, tabs, menu entries per profile, child switch, banners. */
public class MainActivityTest extends AppTest {

    /** Opens the menu tab and returns its entries' texts once the modules have loaded. */
    public static List<String> menu(MainActivity main) {
        main.binding.navigationBar.setSelectedItemId(R.id.menu);
        // Modules load asynchronously and the entries depend on them, so the test waits for them
        // before reading.
        await(() -> main.userManager.getCurrentAccount().modules != null);
        // Lets the list redraw with the loaded modules.
        idle();
        return menuTexts();
    }

    /** Opens the menu tab and taps the entry of this type, as a user picks it in the list. */
    public static void tapMenu(MainActivity main, MenuFragment.MenuItemType type) {
        menu(main);
        ListView list = ((MenuFragment) MainActivity.getCurrentFragment()).getView().findViewById(R.id.menuListView);
        // There is no bound: the entry must exist, or the search runs past the end of the list.
        int row = 0;
        while (((MenuFragment.Item) list.getAdapter().getItem(row)).getType() != type) row++;
        // A click by position, as a tap on that row; no row view is needed.
        list.performItemClick(null, row, 0);
    }

    public static List<String> menuTexts() {
        ListView list = ((MenuFragment) MainActivity.getCurrentFragment()).getView().findViewById(R.id.menuListView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String text = ((MenuFragment.Item) list.getAdapter().getItem(i)).getText();
            // Rows without text are left out.
            if (text != null) out.add(text);
        }
        return out;
    }

    @Test
    public void guardianSeesChildSelectorAndFamilyMenu() {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        assertEquals(View.VISIBLE, main.binding.childLayout.getVisibility());
        assertEquals("Lea", main.binding.childNameTextView.getText().toString());
        assertTrue(main.binding.navigationBar.getMenu().findItem(R.id.messages).isVisible());
        assertTrue(main.binding.navigationBar.getMenu().findItem(R.id.relative).isVisible());
        List<String> menu = menu(main);
        assertTrue(menu.toString(), menu.contains("My child's code") && menu.contains("Conciergerie"));
        assertFalse(menu.contains("School advisor"));
        assertTrue(menu.contains("Settings") && menu.contains("Polls") && menu.contains("Log out"));
        // No dialog means the fixture's app versions force no update.
        assertNull("no update is forced", ShadowDialog.getLatestDialog());
    }

    @Test
    public void guardiansNewsTabShowsTheFeedsListOnScreenWithItsFirstPost() {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        RecyclerView list = MainActivity.getCurrentFragment().requireView().findViewById(R.id.recyclerView);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View window = main.getWindow().getDecorView();
        Rect shown = new Rect();
        // The list is laid out with a height and is at least partly visible.
        assertTrue(list.getHeight() > 0 && list.getGlobalVisibleRect(shown));
        // Its visible part lies inside the window, not pushed off screen.
        assertTrue(new Rect(0, 0, window.getWidth(), window.getHeight()).contains(shown));
        assertTrue(first.getGlobalVisibleRect(new Rect()));
        assertTrue(texts(first).contains(main.getString(R.string.daily_dailyTransmission_childTitle, "Lea"))); // the newest: yesterday's day
    }

    @Test
    public void guardiansOtherTabsKeepNoEventsTitle() {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        main.binding.navigationBar.setSelectedItemId(R.id.events);
        idle();
        assertEquals(main.getString(R.string.events), main.getSupportActionBar().getTitle().toString());
        main.binding.navigationBar.setSelectedItemId(R.id.messages);
        idle();
        // The messages tab clears the title instead of keeping the events one.
        assertEquals("", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void teacherSeesSchoolAndStaffMenu() {
        MainActivity main = (MainActivity) logIn(R.id.dteacher, MainActivity.class);
        assertEquals(View.GONE, main.binding.childLayout.getVisibility());
        assertEquals(main.getString(R.string.news), main.getSupportActionBar().getTitle().toString());
        // findItem returns null: the teacher's bar has no relatives item at all.
        assertNull(main.binding.navigationBar.getMenu().findItem(R.id.relative));
        List<String> menu = menu(main);
        assertFalse(menu.toString(), menu.contains("My child's code") || menu.contains("Conciergerie"));
        assertTrue(menu.contains("Settings") && menu.contains("Polls") && menu.contains("Log out"));
    }

    @Test
    public void choosingAnotherChildReloadsItsSchoolModules() {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        assertTrue(menu(main).contains("Conciergerie"));
        main.binding.childLayout.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, 2, 2); // Ines, at the school without conciergerie
        // The menu rebuilds once the modules for the new child's school have loaded.
        await(() -> !menuTexts().contains("Conciergerie"));
        assertEquals("Ines", main.binding.childNameTextView.getText().toString());
        assertEquals(2, main.userManager.getCurrentChildInstance(main).getSchoolId());
    }

    @Test
    public void newerForcedVersionBlocksTheApp() {
        // The first version row is raised and made mandatory so that the check must block.
        server.store.first("app_versions", v -> true).addProperty("version", "1.2");
        server.store.first("app_versions", v -> true).addProperty("forceUpdate", true);
        logIn(R.id.dparent, MainActivity.class);
        // The version check answers asynchronously.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.force_update_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void offlineBannerFollowsTheConnectionWhileTheScreenStaysOpen() throws Exception {
        MainActivity main = (MainActivity) logIn(R.id.dteacher, MainActivity.class);
        // The banner must first be hidden, so that it showing later follows the stop and not an
        // earlier state.
        await(() -> main.binding.offline.getVisibility() == View.GONE);
        // The port is kept so the server comes back at the same address the app calls.
        int port = server.port();
        server.stop();
        await(() -> main.binding.offline.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.binding.noInternet.getVisibility());

        // Once the server is reachable again, the banner must hide without reopening the screen.
        server.start(port);
        await(() -> main.binding.offline.getVisibility() == View.GONE);
    }
}
