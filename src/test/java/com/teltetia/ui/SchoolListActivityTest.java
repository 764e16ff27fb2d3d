package com.teltetia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.MainActivityTest;
import com.teltetia.ui.fragment.menu.MenuFragment;

import org.junit.Test;

import java.util.List;

/** Staff of several schools switch school from the menu: brand and modules are read for the new one. */
public class SchoolListActivityTest extends AppTest {

    @Test
    public void switchingSchoolReloadsBrandAndModules() {
        MainActivity main = (MainActivity) logIn(R.id.dcoordo, MainActivity.class);
        assertTrue(main.userManager.getCurrentAccount().isMealEnabled());
        assertTrue(MainActivityTest.menu(main).contains("Les Petits Pas"));
        ListView menu = ((MenuFragment) MainActivity.getCurrentFragment()).getView().findViewById(R.id.menuListView);
        // The first menu row opens this account's school list.
        menu.performItemClick(null, 0, 0);
        SchoolListActivity schools = follow(main, SchoolListActivity.class);

        // Counted first so that only the requests caused by the switch are checked.
        int before = server.requests().size();
        ListView list = schools.findViewById(R.id.schoolList);
        // Row 1 is the other school, whose modules have no meals, so the meal flag must turn off.
        list.performItemClick(null, 1, 0);
        MainActivity next = awaitNext(schools, MainActivity.class);
        List<String> requests = server.requests().subList(before, server.requests().size());
        assertTrue(requests.toString(), requests.contains("GET /api/brand") && requests.contains("GET /api/apizz/user/activated-features"));
        assertEquals("Les Lutins", MainActivity.getSelectedSchool().getName());
        // Read from the new main screen's account, which is only filled in after the reload.
        assertFalse(next.userManager.getCurrentAccount().isMealEnabled());
    }
}
