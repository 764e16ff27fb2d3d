package com.teltetia.ui.activity.transmission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.database.TeltetiaDatabase;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.newsfeed.NewsFeedRepository;
import com.teltetia.ui.activity.newsfeed.NewsFeedViewModel;
import com.teltetia.ui.activity.transmission.model.DailyCheckIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The morning word (check-in) a guardian gives from the main screen's button. */
public class MorningWordTest extends AppTest {

    /**
     * The activity finishing is taken as the sign that the word was sent; the read-back below
     * relies on it.
     */
    @Test
    public void guardianSendsTheMorningWordAndItIsReadBack() throws Exception {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        View button = main.findViewById(R.id.morningWordLayout);
        await(() -> button.getVisibility() == View.VISIBLE);
        // the news tab names the current child as the feed's scope (NewsFeedFragment: the feed cluster)
        NewsFeedViewModel.Companion.setUserScopeId(101);
        button.performClick();
        MorningWordActivity word = follow(main, MorningWordActivity.class);
        word.findViewById(R.id.mood_2_card).performClick();
        word.findViewById(R.id.sleep_1_card).performClick();
        ((TextView) word.findViewById(R.id.noteEdit)).setText("Coughed a little tonight");
        word.findViewById(R.id.switch2).performClick();
        word.findViewById(R.id.pointage).performClick();
        await(word::isFinishing);

        // The word is looked up under today's date as yyyy-MM-dd, so a run that crosses midnight
        // looks up the wrong day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        DailyCheckIn back = new NewsFeedRepository(TeltetiaDatabase.getInstance(RuntimeEnvironment.getApplication())
                .OfflinePublicationDAO()).morningWord(101, today).getCheckIn();
        assertEquals("Coughed a little tonight", back.getComment());
        assertEquals(Integer.valueOf(2), back.getMood());
        assertEquals(Integer.valueOf(1), back.getSleep());
        // Food was never tapped, so it is expected back as 0, not null.
        assertEquals(Integer.valueOf(0), back.getFood());
        assertTrue(back.getHasMedical());
    }

    @Test
    public void theButtonIsHiddenWhenCheckInIsClosedToGuardians() {
        JsonObject params = server.store.byId("schools", 1).getAsJsonObject("features")
                .getAsJsonObject("daily").getAsJsonObject("params");
        // This is set on the stored school before login, so the login already sees check-in closed
        // to guardians.
        params.addProperty("checkInOpenToGuardians", false);
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        // the daily module is on (the login shows the button), the main screen's rule then hides it
        await(() -> main.findViewById(R.id.morningWordLayout).getVisibility() == View.GONE);
    }
}
