package com.teltetia.ui.activity.sondage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.MainActivityTest;
import com.teltetia.ui.activity.sondage.view.NewSondageActivity;
import com.teltetia.ui.activity.sondage.view.SondageAnswerActivity;
import com.teltetia.ui.activity.sondage.view.SondageDetailActivity;
import com.teltetia.ui.fragment.menu.MenuFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The polls list opened from the menu: a guardian answers, staff search, hide and delete. */
public class PollsTest extends AppTest {

    /**
     * The seeded polls' questions: the party poll is 601 in the store and the nap poll is 602.
     */
    static final String PARTY = "Which day for the spring party?";
    static final String NAP = "New nap room colour?";

    private NewSondageActivity openPolls(int account) {
        // Drops activities queued by an earlier login, so the polls screen followed is this
        // login's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivity main = (MainActivity) logIn(account, MainActivity.class);
        MainActivityTest.tapMenu(main, MenuFragment.MenuItemType.POLLS);
        NewSondageActivity polls = follow(main, NewSondageActivity.class);
        // The list's data has arrived once the live data holds a value.
        await(() -> polls.viewModel.getNewsFeedLiveData().getValue() != null);
        return polls;
    }

    private static RecyclerView list(NewSondageActivity polls) {
        return polls.findViewById(R.id.recyclerview);
    }

    private static View row(NewSondageActivity polls, String question) {
        return row(list(polls), question);
    }

    /**
     * The option is a zero-based index; returns the voter ids as JSON text, e.g. "[101]".
     */
    private String voters(int poll, int option) {
        return server.store.byId("polls", poll).getAsJsonArray("options").get(option).getAsJsonObject().get("voterIds").toString();
    }

    @Test
    public void staffSearchHideAndDeleteThenTheGuardianSeesNone() {
        NewSondageActivity polls = openPolls(R.id.dcoordo);
        SearchView search = (SearchView) shadowOf(polls).getOptionsMenu().findItem(R.id.app_bar_search).getActionView();
        // "NAP room" finds "New nap room colour?", so the search ignores case and matches inside
        // the question.
        search.setQuery("NAP room", false);
        idle();
        assertEquals(List.of(NAP), questions(polls));
        // An empty query brings back both polls.
        search.setQuery("", false);
        idle();
        assertEquals(2, polls.sondageAdapter.getItemCount());

        View etat = row(polls, PARTY).findViewById(R.id.etat); // a coordinator's, on the director's polls
        assertEquals(View.VISIBLE, etat.getVisibility());
        etat.setPressed(true);
        etat.performClick();
        // The switch turns the party poll off on the server.
        await(() -> !server.store.byId("polls", 601).get("enabled").getAsBoolean());

        row(polls, NAP).findViewById(R.id.edit).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Deleting goes through the row's popup and then a confirmation dialog.
        popup.getContentView().findViewById(R.id.deleteTextView).performClick();
        idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> polls.sondageAdapter.getItemCount() == 1);
        // The nap poll is removed from the store, not only hidden.
        assertTrue(server.store.where("polls", p -> p.get("id").getAsInt() == 602).isEmpty());

        // The party poll is off and the nap poll is gone, so the guardian's list is empty and says
        // so.
        NewSondageActivity guardians = openPolls(R.id.dparent);
        assertEquals(0, guardians.sondageAdapter.getItemCount());
        assertEquals(View.VISIBLE, guardians.findViewById(R.id.nosondage).getVisibility());
    }

    /** A vote on a poll's third choice counts its child and its guardian once in the staff's list. */
    @Test
    public void aThirdChoiceVoteCountsOnceInTheStaffsList() {
        // Adds a third choice, voted by child 101 with guardian 1.
        server.store.byId("polls", 601).getAsJsonArray("options")
                .add(JsonParser.parseString("{id:3,name:'Sunday',voterIds:[101],guardianIds:[1]}"));
        NewSondageActivity polls = openPolls(R.id.dcoordo);
        // Seeded child 106 on the first choice plus 101 on the third, each counted with a
        // guardian, gives 4.
        assertTrue(texts(row(polls, PARTY)).contains("4 " + polls.getString(R.string.pool_vote_2)));
    }

    private static List<String> questions(NewSondageActivity polls) {
        List<String> out = new java.util.ArrayList<>();
        // Keeps only the two questions, so other texts in the rows don't count.
        for (String t : rowTexts(list(polls))) if (t.equals(PARTY) || t.equals(NAP)) out.add(t);
        return out;
    }

    /**
     * A guardian answers from the list, under the list's rules: one choice a poll (a new answer replaces the last, one mark shows);
     * a closed poll stays in the staff's list, marked inactive, and leaves the guardians'.
     */
    @Test
    public void guardianAnswersOneChoiceAPollAndClosedPollsShowToStaffOnly() {
        NewSondageActivity polls = openPolls(R.id.dparent);
        View party = row(polls, PARTY);
        party.findViewById(R.id.parent_card_choice_2).performClick();
        // The guardian's child, 101, is recorded on the second choice.
        await(() -> voters(601, 1).equals("[101]"));
        party.findViewById(R.id.parent_card_choice_1).performClick();
        // The new answer moves 101 to the first choice, after the seeded 106, and empties the
        // second.
        await(() -> voters(601, 0).equals("[106,101]"));
        assertEquals("[]", voters(601, 1));
        assertEquals(View.VISIBLE, party.findViewById(R.id.checkBox1).getVisibility());
        // INVISIBLE, not GONE: the unchecked mark keeps its place in the row.
        assertEquals(View.INVISIBLE, party.findViewById(R.id.checkBox2).getVisibility());
        // The nap poll is closed, so it leaves the guardian's list.
        assertFalse(questions(polls).contains(NAP));

        NewSondageActivity staff = openPolls(R.id.dcoordo);
        assertTrue(texts(row(staff, NAP)).contains(staff.getString(R.string.pool_inactive)));
        assertTrue(texts(row(staff, PARTY)).contains(staff.getString(R.string.pool_active)));
    }

    private static RecyclerView feed() {
        // The current tab's list; waits until the party poll is on it.
        RecyclerView feed = MainActivity.getCurrentFragment().requireView().findViewById(R.id.recyclerView);
        await(() -> rowTexts(feed).contains(PARTY));
        return feed;
    }

    private static int shownDrawable(View row, int image) {
        // The resource id the shown drawable was made from, for comparing with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(image)).getDrawable()).getCreatedFromResId();
    }

    /** A guardian answers in the feed for a child; the staff see the choices, the child and the guardian marked, then the guardian's answer. */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    public void staffOpenAPollsResultsFromTheFeed() {
        logIn(R.id.dparent, MainActivity.class);
        // option2p is the second choice, index 1 in the store.
        row(feed(), PARTY).findViewById(R.id.option2p).performClick();
        await(() -> voters(601, 1).equals("[101]"));

        // The teacher logs in on the same device, after the guardian's vote.
        MainActivity main = (MainActivity) logIn(R.id.dteacher, MainActivity.class);
        row(feed(), PARTY).findViewById(R.id.poll_detail).performClick();
        SondageDetailActivity detail = follow(main, SondageDetailActivity.class);
        assertEquals(PARTY, ((TextView) detail.findViewById(R.id.titlep)).getText().toString());
        // each answer counts its child and its guardian: Julie for Tom (seeded), Claire for Lea
        assertEquals("4 " + detail.getString(R.string.pool_vote_2), ((TextView) detail.findViewById(R.id.nbvote)).getText().toString());
        // on a phone, each choice's row shows whole on the screen
        RecyclerView choices = detail.findViewById(R.id.choice_recycler_view);
        // On a phone-sized screen both choices are laid out at once.
        assertEquals(2, choices.getChildCount());
        for (int i = 0; i < choices.getChildCount(); i++) assertTrue(wholeOnScreen(choices.getChildAt(i)));
        TextView guardians = detail.findViewById(R.id.guardians_count);
        await(() -> guardians.getText().toString().equals(detail.getString(R.string.guardians_poll_count_1, "1", "2")));
        RecyclerView children = detail.findViewById(R.id.recycler);
        assertEquals(3, children.getAdapter().getItemCount()); // the Babies: Lea, Noah, Zoe
        assertEquals(R.drawable.vote, shownDrawable(row(children, "Lea Martin"), R.id.child_choice));
        assertEquals(R.drawable.no_vote, shownDrawable(row(children, "Noah Martin"), R.id.child_choice));
        // A row can mark a guardian's vote while its child's mark shows none.
        assertEquals(R.drawable.vote, shownDrawable(row(children, "Noah Martin"), R.id.first_parent_choice));

        row(children, "Lea Martin").findViewById(R.id.item).performClick();
        SondageAnswerActivity answers = follow(detail, SondageAnswerActivity.class);
        assertEquals("Lea Martin", answers.getSupportActionBar().getTitle().toString());
        // The answer screen lists the guardian who answered for Lea, then the choice.
        assertEquals(List.of("Claire Martin", "Saturday"), rowTexts(answers.findViewById(R.id.recyclerView2)));
    }
}
