package com.teltetia.ui.activity.post;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.database.TeltetiaDatabase;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.album.PhotosGridActivity;
import com.teltetia.ui.activity.sharings.SharingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import standin.server.StandInServer;

/** Publishing from the new-post screen: a post shared with one section, edited, then deleted; a poll and an album as the feed serves them. */
public class NewPostActivityTest extends AppTest {

    @Before
    public void freshDatabase() throws Exception {
        resetStatic(TeltetiaDatabase.class, "INSTANCE");
    }

    private MainActivity main;

    /** Logs in as the teacher and opens the new-post screen with the news tab's button. */
    private NewPostActivity openNewPost() {
        main = (MainActivity) logIn(R.id.dteacher, MainActivity.class);
        View button = MainActivity.getCurrentFragment().requireView().findViewById(R.id.newPostButton);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        return follow(main, NewPostActivity.class);
    }

    /** The news tab's list. */
    private static RecyclerView feed() {
        return MainActivity.getCurrentFragment().requireView().findViewById(R.id.recyclerView);
    }

    /** Opens the sharing screen from the post, ticks the row with this name and confirms. */
    private void shareWith(NewPostActivity post, String name) {
        post.findViewById(R.id.sharedListBar).performClick();
        Intent asked = shadowOf(post).getNextStartedActivityForResult().intent;
        SharingActivity sharing = follow(post, SharingActivity.class);
        RecyclerView list = sharing.findViewById(R.id.recyclerview);
        await(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = shown(list, i);
            if (row != null && texts(row).contains(name) && row.findViewById(R.id.selection) != null) {
                row.performClick();
                break;
            }
        }
        idle();
        shadowOf(sharing).clickMenuItem(R.id.confirm);
        assertTrue(sharing.isFinishing());
        shadowOf(post).receiveResult(asked, shadowOf(sharing).getResultCode(), shadowOf(sharing).getResultIntent());
    }

    /** The share list names the sections in the school's order, the first one first. */
    @Test
    public void sectionsAreListedInTheirOrder() {
        NewPostActivity post = openNewPost();
        post.findViewById(R.id.sharedListBar).performClick();
        RecyclerView list = follow(post, SharingActivity.class).findViewById(R.id.recyclerview);
        await(() -> row(list, "Babies") != null);
        List<String> shown = rowTexts(list);
        assertTrue(shown.indexOf("Babies") < shown.indexOf("Toddlers"));
    }

    /** A section picked, hidden by a search, then "share with all", then another section: the screen names only the last. */
    @Test
    public void shareWithAllForgetsTheNamesOfTheClearedPicks() {
        NewPostActivity post = openNewPost();
        post.findViewById(R.id.sharedListBar).performClick();
        SharingActivity sharing = follow(post, SharingActivity.class);
        RecyclerView list = sharing.findViewById(R.id.recyclerview);
        await(() -> row(list, "Babies") != null);
        row(list, "Babies").performClick();
        ((TextView) sharing.findViewById(R.id.searchEditText)).setText("Todd");
        await(() -> list.getAdapter().getItemCount() == 1);
        sharing.findViewById(R.id.shareWithAllLayout).performClick();
        idle();
        row(list, "Toddlers").performClick();
        idle();
        shadowOf(sharing).clickMenuItem(R.id.confirm);
        Intent result = shadowOf(sharing).getResultIntent();
        assertEquals("[2]", result.getIntegerArrayListExtra("sections").toString());
        assertEquals("Toddlers,", result.getStringExtra("sharingString"));
    }

    /** Adds photos from the gallery with the button (the system picker answers with picture files). */
    private void pickPhotos(NewPostActivity post, int button, int count) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int before = post.viewModel.getDocumentPath().size();
        ClipData picked = null;
        for (int i = 0; i < count; i++) {
            File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picnic" + i + ".png");
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, 0x806040 + i);
            ImageIO.write(image, "png", png);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(png));
            if (picked == null) picked = new ClipData("photos", new String[] {"image/png"}, item);
            else picked.addItem(item);
        }
        post.findViewById(button).performClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent picker = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        Intent answer = new Intent();
        answer.setClipData(picked);
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, answer);
        idle();
        assertEquals(before + count, post.viewModel.getDocumentPath().size());
    }

    private void submit(Activity post) {
        shadowOf(post).clickMenuItem(R.id.submit);
        awaitClockRunning(post::isFinishing);
    }

    /** The post the test published (the last one stored; the seeded posts come first). */
    private static JsonObject only(StandInServer server) {
        List<JsonObject> posts = server.store.all("posts");
        return posts.get(posts.size() - 1);
    }

    @Test
    public void teacherPublishesPostSharedWithOneSection() throws Exception {
        NewPostActivity post = openNewPost();
        ((TextView) post.findViewById(R.id.contentEditText)).setText("Picnic tomorrow");
        shareWith(post, "Babies");
        pickPhotos(post, R.id.addImage, 1);
        submit(post);

        JsonObject stored = only(server);
        JsonObject photo = stored.getAsJsonArray("attachments").get(0).getAsJsonObject();
        String key = photo.get("prefix_url").getAsString() + photo.get("filename").getAsString();
        assertTrue(server.store.blob(key).length > 0);
        assertEquals("Post", stored.get("referenceType").getAsString());
        assertEquals("Picnic tomorrow", stored.get("content").getAsString());
        assertEquals("[1]", stored.getAsJsonObject("sharings").get("sectionIds").toString());
        assertEquals("[]", stored.getAsJsonObject("sharings").get("schoolIds").toString());

        // the teacher is moderated: the post waits in the director's validation panel, out of the guardians' feed
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        logIn(R.id.ddirector, MainActivity.class);
        RecyclerView pending = MainActivity.getCurrentFragment().requireView().findViewById(R.id.validationRecyclerView);
        await(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 2); // the seeded one, and this one
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity guardian = logIn(R.id.dparent, MainActivity.class);
        await(() -> MainActivity.getCurrentFragment().requireActivity() == guardian
                && row(feed(), "The nursery is closed on Friday for the holiday.") != null);
        assertNull(row(feed(), "Picnic tomorrow"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp-xxhdpi") // the rows the phone lays out
    public void directorsNewPostShowsInTheFeedOnReturnWithoutAPull() {
        main = (MainActivity) logIn(R.id.ddirector, MainActivity.class);
        await(() -> feed().getAdapter() != null && feed().getAdapter().getItemCount() > 0);
        MainActivity.getCurrentFragment().requireView().findViewById(R.id.newPostButton).performClick();
        NewPostActivity post = follow(main, NewPostActivity.class);
        ((TextView) post.findViewById(R.id.contentEditText)).setText("Sports day on Monday");
        submit(post);
        backTo(main);
        await(() -> row(feed(), "Sports day on Monday") != null);
    }

    /** Opens the stored publication in the editor, as the feed's edit menu does with its news object. */
    private NewPostActivity openEditor(JsonObject stored) {
        JsonObject news = new JsonObject();
        news.add("id", stored.get("id"));
        news.add("referenceType", stored.get("referenceType"));
        JsonObject reference = new JsonObject();
        reference.add("id", stored.get("id"));
        reference.add("content", stored.get("content"));
        news.add("reference", reference);
        news.add("attachments", stored.get("attachments"));
        news.add("sharings", stored.get("sharings"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("newsObject", news.toString()).commit();
        return start(NewPostActivity.class);
    }

    @Test
    public void editingChangesTheText() {
        NewPostActivity post = openNewPost();
        ((TextView) post.findViewById(R.id.contentEditText)).setText("Picnic tomorrow");
        submit(post);

        NewPostActivity editor = openEditor(only(server));
        TextView content = editor.findViewById(R.id.contentEditText);
        assertEquals("Picnic tomorrow", content.getText().toString());
        content.setText("Picnic moved to Friday");
        submit(editor);

        assertEquals("Picnic moved to Friday", only(server).get("content").getAsString());
        assertTrue(server.requests().contains("PUT /api/apizz/posts/update"));
    }

    /** The pages of the image viewer shown over the screen. */
    private static ViewPager pager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager pager = pager(((ViewGroup) v).getChildAt(i));
            if (pager != null) return pager;
        }
        return null;
    }

    /** In the editor, the viewer opened on a new photo and swiped back to the post's own: deleting that one leaves the post with the new photo only. */
    @Test
    public void aPhotoDeletedFromTheViewerAfterSwipingToItLeavesThePost() throws Exception {
        NewPostActivity post = openNewPost();
        ((TextView) post.findViewById(R.id.contentEditText)).setText("Picnic tomorrow");
        pickPhotos(post, R.id.addImage, 1);
        submit(post);
        int first = only(server).getAsJsonArray("attachments").get(0).getAsJsonObject().get("id").getAsInt();

        NewPostActivity editor = openEditor(only(server));
        await(() -> editor.viewModel.getDocumentPath().size() == 1);
        pickPhotos(editor, R.id.addImage, 1);
        shown(editor.findViewById(R.id.recyclerView), 1).findViewById(R.id.imageView).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        pager(viewer.getWindow().getDecorView()).setCurrentItem(0);
        viewer.findViewById(R.id.delete).performClick();
        submit(editor);

        JsonArray photos = only(server).getAsJsonArray("attachments");
        assertEquals(1, photos.size());
        assertNotEquals(first, photos.get(0).getAsJsonObject().get("id").getAsInt());
    }

    /** A photo moved to another place, then tapped, opens in the viewer, whose delete removes it. */
    @Test
    public void aMovedPhotoOpensInTheViewer() throws Exception {
        NewPostActivity post = openNewPost();
        pickPhotos(post, R.id.addImage, 2);
        List<String> photos = new ArrayList<>(post.viewModel.getDocumentPath());
        View first = shown(post.findViewById(R.id.recyclerView), 0);
        post.adapter.onItemMove(0, 1);
        idle();
        first.findViewById(R.id.imageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        assertEquals(List.of(photos.get(1)), post.viewModel.getDocumentPath());
    }

    @Test
    public void deletingRemovesIt() {
        NewPostActivity post = openNewPost();
        ((TextView) post.findViewById(R.id.contentEditText)).setText("Picnic tomorrow");
        submit(post);

        NewPostActivity editor = openEditor(only(server));
        shadowOf(editor).clickMenuItem(R.id.delete);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(editor::isFinishing);
        assertTrue(server.store.all("posts").stream().noneMatch(p -> p.get("content").getAsString().equals("Picnic tomorrow")));
    }

    @Test
    public void withoutConnectionThePostIsQueuedThenSentWhenItReturns() throws Exception {
        NewPostActivity post = openNewPost();
        ((TextView) post.findViewById(R.id.contentEditText)).setText("Picnic tomorrow");
        shareWith(post, "Toddlers");
        int port = server.port();
        server.stop();
        shadowOf(post).clickMenuItem(R.id.submit);
        await(post::isFinishing);

        try (Cursor queued = TeltetiaDatabase.getInstance(post).getOpenHelper().getReadableDatabase()
                .query("SELECT createPostEntity FROM PostDtoToPublish")) {
            assertTrue(queued.moveToFirst());
            JsonObject dto = JsonParser.parseString(queued.getString(0)).getAsJsonObject();
            assertEquals("Picnic tomorrow", dto.get("content").getAsString());
            assertEquals("[2]", dto.getAsJsonObject("sharings").get("sectionIds").toString());
        }
        assertEquals(post.getString(R.string.no_internet_connection), shadowOf(
                (NotificationManager) post.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()
                .get(0).extras.getString(Notification.EXTRA_TITLE));

        // the connection returns: the news tab, shown again, sends the queued post
        server.start(port);
        backTo(main);
        await(() -> only(server).get("content").getAsString().equals("Picnic tomorrow"));
        assertEquals("[2]", only(server).getAsJsonObject("sharings").get("sectionIds").toString());
    }

    /** A post with a photo, queued offline, whose photo is refused when the connection returns is kept and sent at the next log-in. */
    @Test
    public void aQueuedPostWhosePhotoIsRefusedIsSentAtTheNextLogIn() throws Exception {
        NewPostActivity post = openNewPost();
        ((TextView) post.findViewById(R.id.contentEditText)).setText("Picnic tomorrow");
        pickPhotos(post, R.id.addImage, 1);
        int port = server.port();
        server.stop();
        shadowOf(post).clickMenuItem(R.id.submit);
        await(post::isFinishing);

        server.endSessions(2); // the teacher's session ends meanwhile: the photo's upload is refused
        server.start(port);
        backTo(main);
        await(() -> server.requests().contains("GET /api/apizz/media-attachment/new/assume-role"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        logIn(R.id.dteacher, MainActivity.class);
        await(() -> only(server).get("content").getAsString().equals("Picnic tomorrow"));
        assertEquals(1, only(server).getAsJsonArray("attachments").size());
    }

    /** The teacher's poll, from what the screen shows, closes the screen once stored and reaches the guardians' feed, where it is answered for the child. */
    @Test
    public void aPollMadeInTheAppIsAnsweredInTheGuardiansFeed() {
        NewPostActivity post = openNewPost();
        post.findViewById(R.id.sondageImageButton).performClick();
        idle();
        ((TextView) post.findViewById(R.id.titleQuestion)).setText("Pyjama day on Monday?");
        ((TextView) post.findViewById(R.id.prop1)).setText("Yes");
        ((TextView) post.findViewById(R.id.prop2)).setText("No");
        submit(post);
        List<JsonObject> polls = server.store.all("polls");
        assertEquals(3, polls.size()); // the two seeded, and this one once

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        logIn(R.id.dparent, MainActivity.class);
        await(() -> row(feed(), "Pyjama day on Monday?") != null);
        row(feed(), "Pyjama day on Monday?").findViewById(R.id.option2p).performClick();
        JsonObject no = polls.get(2).getAsJsonArray("options").get(1).getAsJsonObject();
        await(() -> no.get("voterIds").toString().equals("[101]")); // for Lea
    }

    /** An album of four photos the teacher makes opens from a guardian's feed in the photo grid, whose download queues each at its address. */
    @Test
    public void anAlbumMadeInTheAppDownloadsItsPhotosFromTheGrid() throws Exception {
        NewPostActivity post = openNewPost();
        pickPhotos(post, R.id.albumImageButton, 4);
        ((TextView) post.findViewById(R.id.albumTitleEditText)).setText("Picnic photos");
        submit(post);

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivity guardian = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        await(() -> row(feed(), "Picnic photos") != null);
        row(feed(), "Picnic photos").findViewById(R.id.album).performClick();
        PhotosGridActivity grid = awaitNext(guardian, PhotosGridActivity.class);
        RecyclerView photos = grid.findViewById(R.id.recyclerview);
        await(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 4);
        shadowOf(grid).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grid.binding.downloadButton.performClick();
        DownloadManager downloads = (DownloadManager) grid.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(4, shadowOf(downloads).getRequestCount());
        List<JsonObject> galleries = server.store.all("galleries");
        JsonObject first = galleries.get(galleries.size() - 1).getAsJsonArray("attachments").get(0).getAsJsonObject();
        try (InputStream photo = new URL(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString()).openStream()) {
            assertArrayEquals(server.store.blob(first.get("prefix_url").getAsString() + first.get("filename").getAsString()), photo.readAllBytes());
        }
    }
}
