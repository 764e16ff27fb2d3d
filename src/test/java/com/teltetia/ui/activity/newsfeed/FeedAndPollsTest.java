package com.teltetia.ui.activity.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.album.PhotosGridActivity;
import com.teltetia.ui.activity.newsfeed.adapter.NewsFeedAdapter;
import com.teltetia.ui.activity.post.NewPostActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/** The news tab as guardians and staff use it: read, react, hide, report, moderate, offline, paging, polls answered in it. */
public class FeedAndPollsTest extends AppTest {

    /**
     * Seeded post texts for the child's section, the whole school, another section, and one
     * awaiting validation. The guardian's feed shows only the first two.
     */
    static final String SECTION_POST = "The Babies painted with their fingers today.";
    static final String SCHOOL_POST = "The nursery is closed on Friday for the holiday.";
    static final String OTHER_SECTION_POST = "Walk to the park with the Toddlers.";
    static final String PENDING_POST = "Drums and songs for the Babies next week.";

    /**
     * This fails with a ClassCastException unless the news tab is the current fragment.
     */
    public static RecyclerView feed() {
        return ((NewsFeedFragment) MainActivity.getCurrentFragment()).requireView().findViewById(R.id.recyclerView);
    }

    static List<String> shown() {
        return rowTexts(feed());
    }

    public static View row(String text) {
        return row(feed(), text);
    }

    /**
     * Both a post and the album are awaited, so the feed is loaded before the test goes on.
     */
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
        assertFalse(shown().contains("New nap room colour?")); // a hidden poll
    }

    /** Taps the row's menu entry and confirms its dialog. */
    private static void menu(String text, int entry) {
        row(text).findViewById(R.id.menuButton).performClick();
        // This is the application's latest popup, so the menu must have been opened just before.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
        // Idling lets the popup's click open its dialog before the dialog is looked up.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void hiddenPostAndBlockedAuthorsPostsDisappear() {
        guardianFeed();
        menu(SECTION_POST, R.id.hidePostTextView);
        menu(SCHOOL_POST, R.id.blockUserTextView); // the director: her poll goes too
        // A new MainActivity reloads the feed from the server, where the hide and the block are
        // now stored.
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
        assertTrue(rowTexts(pending).contains(PENDING_POST));
    }

    @Test
    public void withTheServerStoppedTheCachedFeedShows() {
        guardianFeed();
        // The feed loaded above is what gets cached, and the new MainActivity can only show it
        // from that cache.
        server.stop();
        start(MainActivity.class);
        idle();
        assertTrue(shown().contains(SECTION_POST));
        assertTrue(shown().contains(SCHOOL_POST));
    }

    @Test
    public void theFeedsAlbumOpensItsPhotos() {
        guardianFeed();
        row("Spring outing").findViewById(R.id.album).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // With three photos the album opens a dialog pager, not the grid.
        ViewPager pager = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewPager.class);
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void aLargerAlbumOpensTheGridWhoseTappedPhotoOpensTheViewer() {
        // A copy of the third photo with the new id 704 makes album 511 hold four photos, and at
        // four the album opens the grid instead of the dialog.
        JsonArray photos = server.store.byId("galleries", 511).getAsJsonArray("attachments");
        JsonObject fourth = photos.get(2).getAsJsonObject().deepCopy();
        fourth.addProperty("id", 704);
        photos.add(fourth);
        MainActivity main = guardianFeed();
        row("Spring outing").findViewById(R.id.album).performClick();
        PhotosGridActivity grid = awaitNext(main, PhotosGridActivity.class);
        RecyclerView list = grid.findViewById(R.id.recyclerview);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertTrue(texts(grid.binding.getRoot()).contains("Spring outing"));
        // Tapping the fourth photo (index 3) opens the viewer on item 3 of 4.
        shown(list, 3).findViewById(R.id.photoImageView).performClick();
        ViewPager pager = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewPager.class);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(3, pager.getCurrentItem());
    }

    /**
     * Depth-first search that includes the view itself. It returns the first match in child order,
     * or null if there is none.
     */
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

    /** Touches the row's react button and picks the picker's icon (0 heart, 1 thumb, 2 laugh). */
    private static void react(String text, int icon) {
        // The button reacts to a touch-down, not a click. The event is at time 0 and point (0, 0).
        row(text).findViewById(R.id.react).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) picker.getContentView()).getChildAt(icon).performClick();
        idle();
    }

    /** Taps the view and returns the texts of the list in the sheet it opens. */
    private static List<String> sheet(View opener) {
        opener.performClick();
        idle();
        // The sheet's list is the first RecyclerView found in the latest dialog.
        return rowTexts(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class));
    }

    private static String likes(String text) {
        return ((TextView) row(text).findViewById(R.id.likecount)).getText().toString();
    }

    @Test
    public void staffReactsThroughThePickerAndSeesWhoReactedAndViewed() {
        guardianFeed(); // her feed counts as her view
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo()); // the picker's sound
        // Activities started during the guardian's session are dropped, so the director's login
        // sees only its own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        logIn(R.id.ddirector, MainActivity.class);
        await(() -> shown().contains(SECTION_POST));
        // This is the stored object itself, so the awaits below see the server's changes to it.
        JsonObject reactions = server.store.byId("posts", 501).getAsJsonObject("reactions");
        assertEquals("1", likes(SECTION_POST)); // the teacher's heart
        react(SECTION_POST, 1);
        // Icon 1, the thumb, is stored under TYPE2, and the count goes from 1 to 2.
        await(() -> reactions.get("TYPE2").toString().equals("[7]") && "2".equals(likes(SECTION_POST)));
        assertEquals(List.of("Paul Durand", "Sophie Laurent"), sheet(row(SECTION_POST).findViewById(R.id.reactlayout)));
        assertTrue(sheet(row(SECTION_POST).findViewById(R.id.viewlayout))
                .containsAll(List.of("Paul Durand", "Claire Martin", "Sophie Laurent")));
        react(SECTION_POST, 1); // the same reaction again withdraws it
        await(() -> reactions.get("TYPE2").toString().equals("[]"));
        await(() -> "1".equals(likes(SECTION_POST)));
    }

    @Test
    public void reportingAPostWritesAnEmailWithItsId() {
        MainActivity main = guardianFeed();
        menu(SECTION_POST, R.id.reportPostTextView);
        // The report goes through a chooser that wraps the mail intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("News ID : 501"));
    }

    @Test
    public void moderatorApprovesThePendingPostFromTheValidationPanel() {
        MainActivity main = (MainActivity) logIn(R.id.ddirector, MainActivity.class);
        RecyclerView pending = main.findViewById(R.id.validationRecyclerView);
        await(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 1);
        shown(pending, 0).findViewById(R.id.item).performClick();
        NewPostActivity post = follow(main, NewPostActivity.class);
        assertEquals(PENDING_POST, ((TextView) post.findViewById(R.id.contentEditText)).getText().toString());
        shadowOf(post).clickMenuItem(R.id.submit);
        // Approval shows as post 504 losing its status field.
        await(() -> !server.store.byId("posts", 504).has("status"));
    }

    @Test
    public void theUnreadMessagesCountShowsOnTheMessagesTab() {
        MainActivity main = guardianFeed();
        // The badge can exist before its number is set, so both are awaited.
        await(() -> main.binding.navigationBar.getBadge(R.id.messages) != null && main.binding.navigationBar.getBadge(R.id.messages).hasNumber());
        assertEquals(1, main.binding.navigationBar.getBadge(R.id.messages).getNumber()); // the teacher's message
    }

    @Test
    public void guardianSwitchesChildAndTheFeedFollows() {
        MainActivity main = guardianFeed();
        main.binding.childLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // Hugo, in the Toddlers
        await(() -> shown().contains(OTHER_SECTION_POST));
        assertFalse(shown().contains(SECTION_POST));
        assertTrue(shown().contains(SCHOOL_POST));
    }

    /** Scrolls the news tab's list to its end (its scroll listener asks for the next page), and gives what it shows. */
    private static List<String> scrolledToTheEnd() {
        RecyclerView list = ((NewsFeedFragment) MainActivity.getCurrentFragment()).requireView().findViewById(R.id.recyclerView);
        // Scrolling to the last item lets the scroll listener ask for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return texts(list);
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void anotherChildsFeedPagesAfterTheFirstFeedReachedItsEnd() {
        // Six posts dated the 10th to the 15th of January push the feed past its first page. The
        // oldest is "Older news 10".
        for (int day = 10; day < 16; day++) post("Older news " + day, "2024-01-" + day + "T09:00:00+02:00");
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        // noMore lives on the adapter's companion, shared by every adapter, so the child switch
        // below must still page after it was set.
        await(() -> scrolledToTheEnd().contains("Older news 10") && NewsFeedAdapter.Companion.getNoMore()); // Lea's feed, to its end
        // Kept so the await below can tell when the switch has put a new fragment in place.
        Object leasFeed = MainActivity.getCurrentFragment();
        main.binding.childLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3); // Noah, in the Babies too
        await(() -> MainActivity.getCurrentFragment() != leasFeed && scrolledToTheEnd().contains("Older news 10"));
    }

    /** Stores a post of the Babies' section, published at the given time. */
    private void post(String content, String publishedAt) {
        // Owned by user 2 and shared with section 1 only, with no school or user.
        JsonObject p = JsonParser.parseString("{\"ownerId\": 2, \"sharings\": {\"schoolIds\": [], \"sectionIds\": [1], \"userIds\": []}}").getAsJsonObject();
        p.addProperty("content", content);
        p.addProperty("createdAt", publishedAt);
        p.addProperty("publishedAt", publishedAt);
        server.store.insert("posts", p);
    }

    @Test
    public void pullToRefreshShowsTheNewPost() {
        guardianFeed();
        post("Pancakes for the snack.", "2024-06-01T09:00:00+02:00");
        ((NewsFeedFragment) MainActivity.getCurrentFragment()).onRefresh(); // the swipe's listener
        await(() -> shown().contains("Pancakes for the snack."));
    }

    @Test
    public void theNextPageLoadsNearTheEndOfTheList() {
        for (int day = 10; day < 16; day++) post("Older news " + day, "2024-01-" + day + "T09:00:00+02:00");
        guardianFeed(); // the ten newest of 13 on the first page
        await(() -> shown().contains("Older news 10"));
    }
}
