package com.teltetia.ui.activity.advisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.data.model.Child;
import com.teltetia.database.TeltetiaDatabase;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.MainActivityTest;
import com.teltetia.ui.activity.newsfeed.NewsFeedRepository;
import com.teltetia.ui.activity.schoolAdvisor.SchoolAdvisorActivity;
import com.teltetia.ui.activity.schoolAdvisor.SchoolAdvisorActivityDetails;
import com.teltetia.ui.activity.schoolAdvisor.SchoolAdvisorMonitoringActivity;
import com.teltetia.ui.fragment.menu.MenuFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The school advisor: a guardian answers the satisfaction questionnaire and the eBoost; a
 * coordinator follows the rating statistics from the menu. The guardian's questionnaire is offered
 * by the news feed's header; the staff's opens by itself from the feed.
 */
public class AdvisorTest extends AppTest {

    /**
     * Runs the main looper's queued work for this much simulated time.
     */
    private static void pass(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Sends the page's answer, waits for the server's answer and lets the screen move on. */
    private static void send(View page) {
        // Counted first, so that only a new toast, shown on the server's answer, ends the wait.
        int shown = ShadowToast.shownToastCount();
        page.findViewById(R.id.sendButton).performClick();
        await(() -> ShadowToast.shownToastCount() > shown);
        // Gives the pager time to move on after the answer.
        pass(1500);
    }

    /** The pager's page that asks {@code question}. */
    private static View page(AnswerActivity answer, String question) {
        ViewGroup pager = answer.findViewById(R.id.view_pager);
        // Only the pages the pager has created are searched; the method throws when none asks the
        // question.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView q = pager.getChildAt(i).findViewById(R.id.question);
            if (q != null && question.equals(q.getText().toString())) return pager.getChildAt(i);
        }
        throw new AssertionError("no page asks " + question);
    }

    /** Logs in as the guardian and opens the questions the news tab's strip offers (two of them). */
    private AnswerActivity openQuestions() {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        View feed = MainActivity.getCurrentFragment().requireView();
        await(() -> feed.findViewById(R.id.rateClassHeaderLayout).getVisibility() == View.VISIBLE);
        // The strip offers two questions.
        assertEquals("2", ((TextView) feed.findViewById(R.id.numberTextView)).getText().toString());
        feed.findViewById(R.id.rateClassHeaderLayout).performClick();
        return follow(main, AnswerActivity.class);
    }

    @Test
    public void guardianAnswersACampaignThatIsThenNoLongerOffered() {
        // Sets an external review address on school 1's brand so that validating the eBoost opens
        // it.
        server.store.byId("schools", 1).getAsJsonObject("brand").addProperty("externalRatingRedirectUrl", "https://reviews.example/1");
        AnswerActivity answer = openQuestions();

        View rate = page(answer, "How satisfied are you with the care given to your child?");
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(5);
        send(rate);
        View text = page(answer, "What could the team do better?");
        ((EditText) text.findViewById(R.id.comment)).setText("More outings please");
        send(text);
        // The fixture holds two answers; the two sent make four, and index 2 is the rating.
        assertEquals(4, server.store.all("advisor_answers").size());
        JsonObject stored = server.store.all("advisor_answers").get(2);
        // The answer carries the selected child's id.
        assertEquals(101, stored.get("childId").getAsInt());
        assertEquals(5, stored.get("rating").getAsInt());

        // the last answer turns the page into the eBoost (average 5 of at least 4.5), which is validated
        answer.findViewById(R.id.shareButton).performClick();
        await(answer::isFinishing);
        assertEquals("https://reviews.example/1", shadowOf(answer).getNextStartedActivity().getDataString());
        // Validating stores the school on the user, so the eBoost is not offered again.
        assertEquals(JsonParser.parseString("[1]"), server.store.byId("users", 1).get("validatedEboostSchools"));
        // No questions are left in the offline store, so the campaign is no longer offered.
        assertTrue(repository().getQuestions().isEmpty());
    }

    /** On a phone, the question's not-concerned switch and Send show whole on its page, Send disabled until answered. */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    public void onAPhoneAQuestionsSendIsOnScreen() {
        View page = page(openQuestions(), "How satisfied are you with the care given to your child?");
        assertTrue(wholeOnScreen(page.findViewById(R.id.switchlayout)));
        assertTrue(wholeOnScreen(page.findViewById(R.id.sendButton)));
        assertFalse("nothing to send before a star, a text or not concerned", page.findViewById(R.id.sendButton).isEnabled());
    }

    private static NewsFeedRepository repository() {
        // Reads the same on-device database the app writes to.
        return new NewsFeedRepository(TeltetiaDatabase.getInstance(RuntimeEnvironment.getApplication()).OfflinePublicationDAO());
    }

    /** Opens the advisor entry of the staff menu. */
    private SchoolAdvisorMonitoringActivity openAdvisor(MainActivity main) {
        MainActivityTest.tapMenu(main, MenuFragment.MenuItemType.ADVISOR);
        SchoolAdvisorMonitoringActivity overview = follow(main, SchoolAdvisorMonitoringActivity.class);
        // This view shows once the statistics have loaded.
        await(() -> overview.findViewById(R.id.inferieur).getVisibility() == View.VISIBLE);
        return overview;
    }

    private static String shown(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void coordinatorStatisticsFollowTheAnswersGiven() {
        MainActivity main = (MainActivity) logIn(R.id.dcoordo, MainActivity.class);
        SchoolAdvisorMonitoringActivity overview = openAdvisor(main);
        // The coordinator's overview combines all three schools.
        assertEquals("3 structure(s)", shown(overview, R.id.structure_name));
        assertEquals("1", shown(overview, R.id.note_total2));
        assertEquals("4.0", shown(overview, R.id.moyenne_question));

        // Lea's guardian rates the school 2 with a comment
        JsonObject given = JsonParser.parseString("{\"userId\": 1, \"profile\": \"GUARDIAN\", \"childId\": 101, \"schoolId\": 1,"
                + " \"campaignId\": 1, \"questionId\": 11, \"rating\": 2, \"comment\": \"Too few outings\", \"date\": \"2024-06-03\"}")
                .getAsJsonObject();
        // Inserted straight into the store, as if given elsewhere; reopening the screen reloads
        // the figures.
        server.store.insert("advisor_answers", given);
        overview = openAdvisor(main);
        assertEquals("2", shown(overview, R.id.note_total2));
        // (4 + 2) / 2 = 3.0: the new rating joins the single answer counted before.
        assertEquals("3.0", shown(overview, R.id.moyenne_question));
        assertEquals("3", shown(overview, R.id.note_comment));

        ((ListView) overview.findViewById(R.id.list)).performItemClick(null, 0, 0);
        SchoolAdvisorActivity school = follow(overview, SchoolAdvisorActivity.class);
        await(() -> school.findViewById(R.id.inferieur).getVisibility() == View.VISIBLE);
        assertEquals("Les Petits Pas", shown(school, R.id.structure_name));
        ListView children = school.findViewById(R.id.list);
        assertEquals(2, children.getAdapter().getCount());
        // The child is item 1 of the two listed.
        Child lea = (Child) children.getAdapter().getItem(1);
        assertEquals("Lea Martin", lea.getName());
        children.performItemClick(null, 1, 0);
        SchoolAdvisorActivityDetails details = follow(school, SchoolAdvisorActivityDetails.class);
        // Only this child's answers count: the single rating of 2 gives 2.0.
        assertEquals("2.0", shown(details, R.id.moyenne_question));
        ListView comments = details.findViewById(R.id.list_parents);
        assertNotNull(comments.getAdapter());
        assertTrue(texts(comments.getAdapter().getView(0, null, comments)).containsAll(List.of("Too few outings", "Claire Martin")));
    }

    /**
     * Staff answer their own questionnaire for the school, which families' statistics leave out;
     * an average under 4.5 offers no eBoost. A director sees the school from the menu.
     */
    @Test
    public void directorAnswersForTheSchoolAndSeesItsStatistics() {
        // A staff campaign for school 1 is added before login so that the feed finds it.
        server.store.all("advisor_campaigns").add(JsonParser.parseString("{\"id\": 3, \"type\": 2, \"profile\": \"PRO\", \"schoolIds\": [1],"
                + " \"questions\": [{\"id\": 31, \"content\": {\"0\": \"How do you rate the team's working conditions?\"}}]}").getAsJsonObject());
        MainActivity main = (MainActivity) logIn(R.id.ddirector, MainActivity.class);
        // the feed opens the staff questionnaire by itself
        AnswerActivity answer = awaitNext(main, AnswerActivity.class);
        View rate = page(answer, "How do you rate the team's working conditions?");
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(3);
        send(rate);
        assertTrue(answer.isFinishing());
        // The fixture's two answers plus this one, stored against school 1.
        assertEquals(3, server.store.all("advisor_answers").size());
        assertEquals(1, server.store.all("advisor_answers").get(2).get("schoolId").getAsInt());
        assertTrue(repository().getQuestions().isEmpty());

        MainActivityTest.tapMenu(main, MenuFragment.MenuItemType.ADVISOR);
        SchoolAdvisorActivity school = follow(main, SchoolAdvisorActivity.class);
        await(() -> school.findViewById(R.id.inferieur).getVisibility() == View.VISIBLE);
        assertEquals("Les Petits Pas", shown(school, R.id.structure_name));
        // Still one answer: the staff's own answer is left out of the school's figures.
        assertEquals("1", shown(school, R.id.note_total2));
        assertEquals("How satisfied are you with the care given to your child?", shown(school, R.id.timeField));
    }
}
