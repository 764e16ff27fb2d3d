package com.teltetia.ui.activity.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.album.PhotosGridActivity;
import com.teltetia.database.TeltetiaDatabase;
import com.teltetia.ui.activity.newsfeed.model.NewsFeed;
import com.teltetia.ui.activity.newsfeed.model.NewsObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The news tab as a guardian and a teacher see it, and the polls answered in it or listed from the menu. */
public class FeedAndPollsTest extends AppTest {

    static final String SECTION_POST = "The Babies painted with their fingers today.";
    static final String SCHOOL_POST = "The nursery is closed on Friday for the holiday.";
    static final String OTHER_SECTION_POST = "Walk to the park with the Toddlers.";
    static final String PENDING_POST = "Drums and songs for the Babies next week.";

    /** The news tab's list, laid out tall enough for every row (Robolectric leaves layout to the test). */
    static RecyclerView feed(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    public static RecyclerView feed() {
        return feed(((NewsFeedFragment) MainActivity.getCurrentFragment()).requireView().findViewById(R.id.recyclerView));
    }

    static List<String> shown() {
        return texts(feed());
    }

    public static View row(String text) {
        RecyclerView list = feed();
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    private MainActivity guardianFeed() {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        await(() -> shown().contains(SECTION_POST) && shown().contains("Spring outing"));
        return main;
    }

    @Test
    public void guardianSeesThePostsOfTheChildsSectionAndSchoolOnly() {
        guardianFeed();
        assertTrue(shown().contains(SCHOOL_POST));
        assertFalse(shown().contains(OTHER_SECTION_POST));
        assertFalse(shown().contains(PENDING_POST));
    }

    /** Taps the row's menu entry and confirms its dialog. */
    private static void menu(String text, int entry) {
        row(text).findViewById(R.id.menuButton).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void hiddenPostAndBlockedAuthorsPostsDisappear() {
        guardianFeed();
        menu(SECTION_POST, R.id.hidePostTextView);
        menu(SCHOOL_POST, R.id.blockUserTextView); // the director: her poll goes too
        start(MainActivity.class);
        await(() -> shown().contains("Spring outing") && !shown().contains(SECTION_POST));
        assertFalse(shown().contains(SCHOOL_POST));
        assertFalse(shown().contains("Which day for the spring party?"));
    }

    @Test
    public void teacherSeesThePendingPostToValidate() {
        logIn(R.id.dteacher, MainActivity.class);
        RecyclerView pending = ((NewsFeedFragment) MainActivity.getCurrentFragment()).requireView()
                .findViewById(R.id.validationRecyclerView);
        await(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 1);
        assertTrue(texts(feed(pending)).contains(PENDING_POST));
    }

    @Test
    public void withTheServerStoppedTheCachedFeedShows() {
        guardianFeed();
        server.stop();
        start(MainActivity.class);
        idle();
        assertTrue(shown().contains(SECTION_POST));
        assertTrue(shown().contains(SCHOOL_POST));
    }

    @Test
    public void guardianAnswersAPollInTheFeed() {
        guardianFeed();
        row("Which day for the spring party?").findViewById(R.id.option2p).performClick();
        await(() -> server.store.byId("polls", 601).getAsJsonArray("options").get(1).getAsJsonObject()
                .toString().contains("\"voterIds\":[1]"));
    }

    @Test
    public void theFeedsAlbumOpensItsPhotos() {
        guardianFeed();
        row("Spring outing").findViewById(R.id.album).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ViewPager pager = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewPager.class);
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void aLargerAlbumOpensTheGridWhoseTappedPhotoOpensTheViewer() {
        JsonArray photos = server.store.byId("galleries", 511).getAsJsonArray("attachments");
        JsonObject fourth = photos.get(2).getAsJsonObject().deepCopy();
        fourth.addProperty("id", 704);
        photos.add(fourth);
        MainActivity main = guardianFeed();
        row("Spring outing").findViewById(R.id.album).performClick();
        PhotosGridActivity grid = awaitNext(main, PhotosGridActivity.class);
        RecyclerView list = feed(grid.findViewById(R.id.recyclerview));
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertTrue(texts(grid.binding.getRoot()).contains("Spring outing"));
        feed(list).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.photoImageView).performClick();
        ViewPager pager = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewPager.class);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(3, pager.getCurrentItem());
    }

    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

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
    public void aReactionIsAddedThenRemoved() {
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
}
