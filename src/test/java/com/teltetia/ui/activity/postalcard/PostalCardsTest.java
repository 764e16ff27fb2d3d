package com.teltetia.ui.activity.postalcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.global.Global;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.newsfeed.model.NewsObject;

import org.junit.Test;

/**
 * A staff member's postal cards through the app's repository, after logging in through the login
 * screen (the mail tab's PostalCardsAdapter and ViewPostalCardActivity wait on the feed cluster
 * and RelativeFragment: see the exclusion list).
 */
public class PostalCardsTest extends AppTest {

    @Test
    public void staffSeesTheCardUnseenMarksItSeenReactsAndDeletesIt() throws Exception {
        logIn(R.id.ddirector, MainActivity.class);
        PostalCardRepository repo = new PostalCardRepository();
        NewsObject card = schoolCard();
        assertFalse(card.getReference().getViewed());

        assertTrue(repo.markPostalCardAsRead(6601));
        assertTrue(schoolCard().getReference().getViewed());

        assertEquals(4, repo.makeLike(6601, 1, 4));
        assertEquals(1, schoolCard().getReactions().getReactionKeyTypeValueUserId().getTYPE1().size());

        assertTrue(repo.deletePostalCard("6601"));
        assertNull(repo.getAPostalCard("6601"));
        assertTrue(Global.getInstance().getApiClient().getPostalCardsSchool(1, 1).execute().body().getNewsList().isEmpty());
    }

    private static NewsObject schoolCard() throws Exception {
        return Global.getInstance().getApiClient().getPostalCardsSchool(1, 1).execute().body().getNewsList().get(0);
    }
}
