package com.teltetia.ui.fragment.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.LauncherActivity2;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.MainActivityTest;
import com.teltetia.ui.activity.conciergerie.ConciergerieActivity;
import com.teltetia.ui.activity.helper.AvatarHelper;
import com.teltetia.ui.activity.login.LoginActivity;
import com.teltetia.ui.activity.newsfeed.FeedAndPollsTest;
import com.teltetia.ui.activity.sondage.view.SondageDetailActivity;
import com.teltetia.ui.activity.topics.TopicDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import io.socket.client.IO;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.List;

import standin.server.TopicRoutes;

/** The menu's own jobs: the avatar, the child's code and logging out. */
public class MenuFragmentTest extends AppTest {

    /** Opens the menu tab and taps the entry with this text. */
    public static void tap(MainActivity main, String entry) {
        // This opens the menu tab; the texts are kept only for the failure message.
        List<String> texts = MainActivityTest.menu(main);
        ListView list = ((MenuFragment) MainActivity.getCurrentFragment()).getView().findViewById(R.id.menuListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(((MenuFragment.Item) list.getAdapter().getItem(i)).getText())) {
                // The entry is tapped by position, with no view and an id of 0.
                list.performItemClick(null, i, 0);
                return;
            }
        }
        // The failure lists the entries actually shown.
        throw new AssertionError(entry + " not in " + texts);
    }

    @Test
    public void childCodeIsShown() {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        tap(main, "My child's code");
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("LEA-0001", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void entryOpensItsScreen() {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        tap(main, "Conciergerie");
        follow(main, ConciergerieActivity.class);
    }

    @Test
    public void logOutReturnsToLogin() {
        MainActivity main = (MainActivity) logIn(R.id.dteacher, MainActivity.class);
        tap(main, "Log out");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitNext(main, LoginActivity.class);
        // Confirming must also clear the stored login, not only change the screen.
        assertFalse(main.userManager.isLoggedIn());
    }

    /** Claire picks her picture in the menu; returns the link it is served from once stored. */
    private String uploadAvatar(MainActivity main) throws Exception {
        MainActivityTest.menu(main);
        File picture = new File(main.getFilesDir(), "me.png");
        // Only a few bytes, starting like a PNG; the upload is checked by stored size, not by
        // decoding the picture.
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        MainActivity.getCurrentFragment().requireView().findViewById(R.id.editImageView).performClick();
        // The edit tap starts a picker for a result, and that same intent is answered with the
        // file.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        JsonObject user = server.store.byId("users", 1);
        // The upload is done once the server's user 1 carries an avatar media id.
        awaitClockRunning(() -> user.has("mediaAttachmentAvatarId"));
        String path = server.store.byId("media_attachments", user.get("mediaAttachmentAvatarId").getAsInt()).get("path").getAsString();
        assertTrue(server.store.blob(path).length > 0);
        // URLEncoder encodes "/" as %2F and a space as "+", so the path "a/b c.png" gives
        // "media-files/a%2Fb+c.png".
        return server.url() + "media-files/" + URLEncoder.encode(path, StandardCharsets.UTF_8);
    }

    @Test
    public void newAvatarIsUploadedAndSaved() throws Exception {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        String link = uploadAvatar(main);
        int media = server.store.byId("users", 1).get("mediaAttachmentAvatarId").getAsInt();
        // The account held in memory must carry the same media id as the server's user 1.
        assertEquals(Integer.valueOf(media), main.userManager.getCurrentAccount().getUser().getMediaAttachmentAvatarId());
        // the header loads the uploaded picture's link, not initials
        await(() -> link.equals(AvatarHelper.getAvatarMap().get(1)));

        // after a new start, the toolbar's Lea (a child: no user has her id) leaves the header Claire's picture, not "LM"
        newProcess();
        // This clears the earlier starts so awaitNext only sees screens opened after the new
        // process.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivityTest.menu(awaitNext(start(LauncherActivity2.class), MainActivity.class));
        await(() -> link.equals(AvatarHelper.getAvatarMap().get(1)));
    }

    /** The teacher sees Claire's picture, not her initials: in a topic's messages, among a post's viewers, on a poll's details. */
    @Test
    public void uploadedAvatarShowsToOthers() throws Exception {
        String link = uploadAvatar((MainActivity) logIn(R.id.dparent, MainActivity.class)); // her feed counts as her view
        // This clears Claire's started screens so the teacher's login follows only its own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivity main = (MainActivity) logIn(R.id.dteacher, MainActivity.class);
        AvatarHelper.getAvatarMap().clear(); // the teacher's phone holds no link of hers
        // This is set before the topic opens, so its socket connects through this factory.
        IO.setDefaultOkHttpWebSocketFactory(TopicRoutes.socketClient());
        BottomNavigationView tabs = main.findViewById(R.id.navigationBar);
        tabs.setSelectedItemId(R.id.messages);
        RecyclerView topics = main.findViewById(R.id.recyclerView);
        await(() -> rowTexts(topics).contains("Sortie au parc"));
        // Row 0 is taken to be the topic just awaited.
        shown(topics, 0).performClick();
        awaitNext(main, TopicDetailsActivity.class);
        await(() -> link.equals(AvatarHelper.getAvatarMap().get(1)));
        tabs.setSelectedItemId(R.id.news);
        // Waiting for the poll row makes sure the feed has loaded before the map is cleared.
        await(() -> FeedAndPollsTest.row("Which day for the spring party?") != null);
        // The map is cleared before each screen, so each await shows that this screen itself put
        // her link in.
        AvatarHelper.getAvatarMap().clear();
        FeedAndPollsTest.row("The Babies painted with their fingers today.").findViewById(R.id.viewlayout).performClick();
        await(() -> link.equals(AvatarHelper.getAvatarMap().get(1)));
        AvatarHelper.getAvatarMap().clear();
        FeedAndPollsTest.row("Which day for the spring party?").findViewById(R.id.poll_detail).performClick();
        follow(main, SondageDetailActivity.class);
        await(() -> link.equals(AvatarHelper.getAvatarMap().get(1)));
    }
}
