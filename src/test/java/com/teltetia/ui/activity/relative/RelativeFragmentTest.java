package com.teltetia.ui.activity.relative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.PlanificationActivity;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.conciergerie.ConvivialityActivity;
import com.teltetia.ui.activity.conciergerie.MealActivity;
import com.teltetia.ui.activity.conciergerie.PrestationActivity;
import com.teltetia.ui.activity.postalcard.CreatePostalCardActivity;
import com.teltetia.ui.activity.postalcard.CreateVideoCardActivity;
import com.teltetia.ui.activity.postalcard.ViewPostalCardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The guardians' relatives tab: its postal-card and requests tabs and its button menu, per module. */
public class RelativeFragmentTest extends AppTest {

    /**
     * Same entry as the postal-card tests, but no permissions are granted.
     */
    private MainActivity openTab() {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        await(() -> main.userManager.getCurrentAccount().modules != null);
        main.binding.navigationBar.setSelectedItemId(R.id.relative);
        idle();
        return main;
    }

    private static View tab() {
        return MainActivity.getCurrentFragment().requireView();
    }

    private static List<String> rows(int list) {
        return rowTexts(tab().findViewById(list));
    }

    /**
     * The position in the child dialog picks one of the guardian's children. idle() lets the tab
     * rebuild for that child.
     */
    private void switchChild(MainActivity main, int pos) {
        main.binding.childLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, pos, pos);
        idle();
    }

    @Test
    public void tabsListTheCurrentChildsCardsAndTheRequests() {
        // a visit the guardian asked for Lea, and a card for Hugo from Julie Petit
        server.store.insert("slot_requests", JsonParser.parseString("{muid:'visitation',status:'accepted',details:'',"
                + "schoolId:1,authorId:1,targetId:101,participantsNumber:2,startsAt:'2099-01-05T10:00:00.000Z',"
                + "endsAt:'2099-01-05T10:30:00.000Z'}").getAsJsonObject());
        // This card is for child 102. It must stay hidden until the guardian switches to that
        // child.
        server.store.insert("postal_cards", JsonParser.parseString("{ownerId:8,content:'',privacy:true,mediaAttachment:0,"
                + "childIds:[102],guardianIds:[],createdAt:'2024-05-03T09:15:00.000Z',seenBy:[],reactions:{}}").getAsJsonObject());

        MainActivity main = openTab();
        TabLayout tabs = tab().findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        await(() -> rows(R.id.postalCardsRecyclerView).contains("Claire Martin"));
        // Only one card is listed, because the card for another child is filtered out.
        assertEquals(1, ((RecyclerView) tab().findViewById(R.id.postalCardsRecyclerView)).getAdapter().getItemCount());
        ((RecyclerView) tab().findViewById(R.id.postalCardsRecyclerView)).getChildAt(0).performClick();
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewPostalCardActivity.class.getName(), card.getComponent().getClassName());
        // The row passes the card's id under "postalcard_id"; 6601 is the fixture card.
        assertEquals(6601, card.getIntExtra("postalcard_id", 0));

        tabs.selectTab(tabs.getTabAt(1));
        assertEquals(View.VISIBLE, tab().findViewById(R.id.demandsSwipeRefresh).getVisibility());
        await(() -> rows(R.id.demandsRecyclerView).contains(main.getString(R.string.demandeButton)));
        // The count is shown as the number, two spaces, then the word. participantsNumber 2 gives
        // "2  " + personne.
        assertTrue(rows(R.id.demandsRecyclerView).contains("2  " + main.getString(R.string.personne)));

        // the guardian switches to Hugo: the tab follows with his cards
        switchChild(main, 1);
        await(() -> rows(R.id.postalCardsRecyclerView).contains("Julie Petit"));
        // Still one card after the switch: the other child's card replaces the first.
        assertEquals(1, ((RecyclerView) tab().findViewById(R.id.postalCardsRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void buttonsFollowTheModulesAndOpenTheirScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = openTab();
        main.binding.communAction.performClick();
        // Buttons and screens are paired by index. The order matters for the i >= 2 and i > 2
        // checks below.
        int[] buttons = {R.id.postalCardActionButton, R.id.videoActionButton, R.id.visitActionButton,
                R.id.mealActionButton, R.id.prestationActionButton, R.id.convivialityActionButton};
        Class<?>[] screens = {CreatePostalCardActivity.class, CreateVideoCardActivity.class,
                PlanificationActivity.class, MealActivity.class, PrestationActivity.class, ConvivialityActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            View button = tab().findViewById(buttons[i]);
            assertEquals(View.VISIBLE, button.getVisibility());
            button.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // From index 2 on, a result is returned. Index 2 is the visit, which gets no
            // confirmation dialog; indexes 3 to 5 do.
            if (i >= 2) {
                // a meal, service or room request sent is confirmed; a visit's answer is not
                Dialog before = ShadowDialog.getLatestDialog();
                shadowOf(main).receiveResult(next, Activity.RESULT_OK, null);
                // The screen's name is the failure message, so a failing button is identified.
                assertEquals(screens[i].getSimpleName(), i > 2, ShadowDialog.getLatestDialog() != before);
            }
        }
        // The latest dialog comes from the last button, the room request.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.descriptionTextView))
                .getText().toString().startsWith("Votre demande de réservation de salle"));

        // Ines's school has none of the family services: the tab is built again without them
        switchChild(main, 2);
        // Waits on the meal flag because the tab is rebuilt from the new child's modules.
        await(() -> !main.userManager.getCurrentAccount().isMealEnabled());
        // With no family services there is no requests tab, so the whole tab layout is hidden.
        assertEquals(View.GONE, tab().findViewById(R.id.tabLayout).getVisibility());
        main.binding.communAction.performClick();
        for (int i = 0; i < buttons.length; i++) {
            // Only the two card buttons remain; the four service buttons are gone.
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, tab().findViewById(buttons[i]).getVisibility());
        }
    }
}
