package com.teltetia.ui.activity.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.database.TeltetiaDatabase;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.sharings.SharingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import standin.server.StandInServer;

/** Publishing from the new-post screen: a post shared with one section, edited, then deleted. */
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

    /** The news tab's texts, its list laid out tall enough for every row. */
    private static List<String> feed() {
        RecyclerView list = MainActivity.getCurrentFragment().requireView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return texts(list);
    }

    /** Opens the sharing screen from the post, ticks the row with this name and confirms. */
    private void shareWith(NewPostActivity post, String name) {
        post.findViewById(R.id.sharedListBar).performClick();
        Intent asked = shadowOf(post).getNextStartedActivityForResult().intent;
        SharingActivity sharing = follow(post, SharingActivity.class);
        RecyclerView list = sharing.findViewById(R.id.recyclerview);
        await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(name) && row.findViewById(R.id.selection) != null) {
                row.performClick();
                break;
            }
        }
        idle();
        shadowOf(sharing).clickMenuItem(R.id.confirm);
        assertTrue(sharing.isFinishing());
        shadowOf(post).receiveResult(asked, shadowOf(sharing).getResultCode(), shadowOf(sharing).getResultIntent());
    }

    /** Adds a photo from the gallery (the system picker answers with a picture file). */
    private void pickPhoto(NewPostActivity post) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picnic.png");
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, 0x806040);
        ImageIO.write(image, "png", png);
        post.findViewById(R.id.addImage).performClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent picker = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        assertEquals(1, post.viewModel.getDocumentPath().size());
    }

    private void submit(Activity post) {
        shadowOf(post).clickMenuItem(R.id.submit);
        await(() -> {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            return post.isFinishing();
        });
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
        pickPhoto(post);
        submit(post);

        JsonObject stored = only(server);
        JsonObject photo = stored.getAsJsonArray("attachments").get(0).getAsJsonObject();
        String key = photo.get("prefix_url").getAsString() + photo.get("filename").getAsString();
        assertTrue(server.store.blob(key).length > 0);
        assertEquals("Post", stored.get("referenceType").getAsString());
        assertEquals("Picnic tomorrow", stored.get("content").getAsString());
        assertEquals("[1]", stored.getAsJsonObject("sharings").get("sectionIds").toString());
        assertEquals("[]", stored.getAsJsonObject("sharings").get("schoolIds").toString());

        // a guardian whose child is in the Babies sees it in the news tab
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity guardian = logIn(R.id.dparent, MainActivity.class);
        await(() -> MainActivity.getCurrentFragment().requireActivity() == guardian && feed().contains("Picnic tomorrow"));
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
}
