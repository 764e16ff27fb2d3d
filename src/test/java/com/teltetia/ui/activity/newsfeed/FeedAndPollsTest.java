package com.teltetia.ui.activity.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.accesor.SondageAccessor;
import com.teltetia.data.model.User;
import com.teltetia.database.TeltetiaDatabase;
import com.teltetia.global.Global;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.newsfeed.model.NewsFeed;
import com.teltetia.ui.activity.newsfeed.model.NewsObject;
import com.teltetia.ui.activity.sondage.viewmodel.NewSondageActivityViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The feed and poll calls the news tab and the polls list make, through the app's repository,
 * accessor and view model, after logging in through the login screen. (The screens themselves
 * wait on other issues' classes: see the exclusion list.)
 */
public class FeedAndPollsTest extends AppTest {

    private NewsFeedRepository repository() {
        return new NewsFeedRepository(TeltetiaDatabase.getInstance(RuntimeEnvironment.getApplication())
                .OfflinePublicationDAO());
    }

    private static List<Integer> ids(NewsFeed feed) {
        List<Integer> out = new ArrayList<>();
        for (NewsObject o : feed.getNewsList()) out.add(o.getId());
        return out;
    }

    private NewsObject news(NewsFeed feed, int id) {
        for (NewsObject o : feed.getNewsList()) if (o.getId() == id) return o;
        return null;
    }

    @Test
    public void guardianSeesTheChildsSectionAndReactsThenUnreacts() {
        logIn(R.id.dparent, MainActivity.class);
        NewsFeedRepository repo = repository();
        NewsFeed feed = repo.getNews(1, 0, false); // child 1, section 1 of school 1
        assertTrue(ids(feed).containsAll(List.of(501, 503, 601)));
        assertFalse(ids(feed).contains(502)); // another section
        assertFalse(ids(feed).contains(504)); // pending moderation
        assertFalse(ids(feed).contains(602)); // hidden poll

        int before = news(feed, 501).getReactions().getReactionKeyTypeValueUserId().getTYPE2().size();
        assertEquals(7, repo.makeLike(501, 2, 7));
        assertEquals(before + 1, news(repo.getNews(1, 0, false), 501).getReactions()
                .getReactionKeyTypeValueUserId().getTYPE2().size());
        assertEquals(7, repo.removeLike(501, 7));
        assertEquals(before, news(repo.getNews(1, 0, false), 501).getReactions()
                .getReactionKeyTypeValueUserId().getTYPE2().size());
    }

    @Test
    public void guardianVoteReplacesTheLastAndCounts() throws Exception {
        logIn(R.id.dparent, MainActivity.class);
        NewsFeedRepository repo = repository();
        assertEquals(3, repo.voteForParent(601, 1, 1, 3));
        assertEquals(3, repo.voteForParent(601, 1, 2, 3)); // single choice: the new answer replaces it
        NewsObject poll = news(repo.getNews(1, 0, false), 601);
        assertEquals(Integer.valueOf(1), poll.getPoll().getOptionList().get(0).getAnswers());
        assertEquals(Integer.valueOf(1), poll.getPoll().getOptionList().get(1).getAnswers());
        assertTrue(poll.getPoll().getOptionOwnerIds().get("OPTION-2").contains(1));
        // a hidden (closed) poll takes no answer
        assertEquals(-1, voteOrFail(repo, 602));
    }

    private int voteOrFail(NewsFeedRepository repo, int pollId) {
        try {
            return repo.voteForParent(pollId, 1, 3, 0);
        } catch (Exception e) {
            return -2;
        }
    }

    @Test
    public void hiddenPollLeavesTheGuardiansListAndDeleteRemovesIt() throws Exception {
        logIn(R.id.ddirector, MainActivity.class);
        boolean[] done = {false};
        SondageAccessor.changeSondageState("601", 1, false, new Callback<Void>() {
            public void onResponse(Call<Void> call, Response<Void> response) { done[0] = response.isSuccessful(); }
            public void onFailure(Call<Void> call, Throwable t) { }
        });
        await(() -> done[0]);
        done[0] = false;
        SondageAccessor.deleteSondage(602, new Callback<com.google.gson.JsonElement>() {
            public void onResponse(Call<com.google.gson.JsonElement> call, Response<com.google.gson.JsonElement> r) { done[0] = r.isSuccessful(); }
            public void onFailure(Call<com.google.gson.JsonElement> call, Throwable t) { }
        });
        await(() -> done[0]);
        assertTrue(server.store.where("polls", p -> p.get("id").getAsInt() == 602).isEmpty());

        logIn(R.id.dparent, MainActivity.class);
        NewSondageActivityViewModel vm = new NewSondageActivityViewModel(RuntimeEnvironment.getApplication());
        User user = Global.getInstance().getUserManager().getCurrentAccount().user;
        vm.loadSondageList(user);
        await(() -> vm.getNoPolls().getValue() || vm.getNewsFeedLiveData().getValue() != null);
        NewsFeed list = vm.getNewsFeedLiveData().getValue();
        assertTrue(list == null || list.getNewsList().isEmpty());
    }
}
