package com.teltetia.ui.activity.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import java.util.List;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.stfalcon.chatkit.messages.MessageInput;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.service.WebSocket;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.topics.adapter.TopicAdapter;
import io.socket.client.IO;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import standin.server.TopicRoutes;

/** Topics: the list, a topic's chat, and what another participant does reaching the open topic live. */
public class TopicsTest extends AppTest {

    /** The teacher of the seeded topic, acting on the server as the other participant. */
    private final OkHttpClient http = new OkHttpClient();
    private String teacherCookie;

    @Before
    public void socketHost() {
        IO.setDefaultOkHttpWebSocketFactory(TopicRoutes.socketClient());
    }

    private String call(String method, String path, JsonObject body) throws Exception {
        if (teacherCookie == null) {
            JsonObject login = new JsonObject();
            login.addProperty("email", "fixtures+teacher2-sec1-2-s1@app.example");
            login.addProperty("password", "TEACHER_PASSWORD_PLACEHOLDER");
            teacherCookie = "";
            try (okhttp3.Response r = http.newCall(new Request.Builder().url(server.url() + "api/login")
                    .post(RequestBody.create(MediaType.get("application/json"), login.toString())).build()).execute()) {
                teacherCookie = r.header("Set-Cookie").split(";")[0];
            }
        }
        RequestBody requestBody = body == null ? null : RequestBody.create(MediaType.get("application/json"), body.toString());
        try (okhttp3.Response r = http.newCall(new Request.Builder().url(server.url() + path.substring(1))
                .header("Cookie", teacherCookie).method(method, requestBody).build()).execute()) {
            return r.body().string();
        }
    }

    /** Taps the row of the list that shows this name. */
    private static void tap(RecyclerView list, String name) {
        View row = row(list, name);
        if (row == null) throw new AssertionError("no row " + name);
        row.performClick();
    }

    private TopicDetailsActivity openSeededTopic() {
        return openSeededTopic(R.id.dparent);
    }

    private TopicDetailsActivity openSeededTopic(int account) {
        MainActivity main = (MainActivity) logIn(account, MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.navigationBar)).setSelectedItemId(R.id.messages);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        await(() -> rowTexts(list).contains("Sortie au parc"));
        // the tab's socket has started and its listener is set (the tab stays resumed here, so a later
        // start would replace the listeners the opened topic sets), and the socket is connected
        TopicsViewModel tab = new ViewModelProvider(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TopicsFragment).findFirst().get()).get(TopicsViewModel.class);
        await(() -> tab.getInitiated() && WebSocket.Companion.getMSocket() != null
                && WebSocket.Companion.getMSocket().connected()
                && WebSocket.Companion.getMSocket().hasListeners("NEW_CHAT_MESSAGE"));
        shown(list, 0).performClick();
        TopicDetailsActivity topic = awaitNext(main, TopicDetailsActivity.class);
        await(() -> rowTexts(topic.binding.recyclerView).contains("Merci, nous serons là."));
        return topic;
    }

    @Test
    public void chatWithAnotherParticipantLive() throws Exception {
        TopicDetailsActivity topic = openSeededTopic();
        RecyclerView root = topic.binding.recyclerView;

        MessageInput input = topic.binding.input;
        input.getInputEditText().setText("A demain");
        input.getButton().performClick();
        await(() -> rowTexts(root).contains("A demain"));
        assertEquals(View.GONE, row(root, "A demain").findViewById(R.id.check2).getVisibility());
        // the teacher reads the topic: the second check mark shows with the topic still open
        assertTrue(call("GET", "/api/apizz/chat/messages/900", null).contains("A demain"));
        await(() -> row(root, "A demain").findViewById(R.id.check2).getVisibility() == View.VISIBLE);

        JsonObject message = new JsonObject();
        message.addProperty("channelId", 900);
        message.addProperty("text", "Prevoyez un gouter");
        int id = JsonParser.parseString(call("POST", "/api/apizz/chat/message", message)).getAsJsonObject().get("id").getAsInt();
        await(() -> rowTexts(root).contains("Prevoyez un gouter"));

        message.addProperty("text", "Prevoyez un gouter et un chapeau");
        call("PUT", "/api/apizz/chat/message/" + id, message);
        await(() -> rowTexts(root).contains("Prevoyez un gouter et un chapeau"));

        call("DELETE", "/api/apizz/chat/message/" + id, null);
        await(() -> !rowTexts(root).contains("Prevoyez un gouter et un chapeau"));

        // a heart on the first message is counted, on the server and on the screen
        shown(root, 0).findViewById(R.id.jaime).performClick();
        await(() -> ((TextView) shown(root, 0).findViewById(R.id.likecount)).getText().toString().equals("1"));
        assertTrue(call("GET", "/api/apizz/chat/message/901", null).contains("\"reactionType\":\"heart\""));
    }

    /** A topic's screen, closed and gone, leaves none of its listeners on the socket. */
    @Test
    public void closedTopicLeavesNoListenerOnTheSocket() {
        TopicDetailsActivity topic = openSeededTopic();
        assertTrue(WebSocket.Companion.getMSocket().hasListeners("UPDATE_CHAT_MESSAGE_REACTION"));
        topic.finish();
        topic.getViewModelStore().clear(); // as the screen's destruction does
        assertFalse(WebSocket.Companion.getMSocket().hasListeners("UPDATE_CHAT_MESSAGE_REACTION"));
        assertFalse(WebSocket.Companion.getMSocket().hasListeners("CHAT_MESSAGE_NEW_VIEW"));
    }

    @Test
    public void blockedUserIsListedAndItsMessagesHiddenChatCanBeTurnedOffAndTheUserUnblocked() throws Exception {
        // Julie Petit, Tom's father in the store, was blocked before
        JsonObject julie = new JsonObject();
        julie.addProperty("userId", 1);
        julie.addProperty("blockedUserId", 8);
        server.store.insert("chat_blocks", julie);
        JsonObject anne = new JsonObject(); // and Anne Bernard, the director
        anne.addProperty("userId", 1);
        anne.addProperty("blockedUserId", 3);
        server.store.insert("chat_blocks", anne);
        TopicDetailsActivity topic = openSeededTopic();
        topic.onOptionsItemSelected(new RoboMenuItem(2));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(topic::isFinishing);
        assertEquals(topic.getString(R.string.block_user_confirm_toast), ShadowToast.getTextOfLatestToast());

        JsonObject message = new JsonObject();
        message.addProperty("channelId", 900);
        message.addProperty("text", "Vous ne me lisez plus");
        call("POST", "/api/apizz/chat/message", message);
        TopicDetailsActivity again = openSeededTopic();
        List<String> shown = rowTexts(again.binding.recyclerView);
        assertFalse(shown.contains("Vous ne me lisez plus") || shown.contains("Bonjour, la sortie est demain."));

        // the chat settings: turning messaging off is stored for the user; the blocked user is listed
        // (they read the messages tab's scope, once it has come with the blocked user)
        await(() -> TopicAdapter.Companion.getUserscope().getChatUser().chatProhibitedUsers != null
                && TopicAdapter.Companion.getUserscope().getChatUser().chatProhibitedUsers.size() == 3);
        TopicSettingsActivity settings = start(TopicSettingsActivity.class);
        settings.findViewById(R.id.activationLayout).performClick();
        await(() -> server.store.first("chat_options", o -> o.get("userId").getAsInt() == 1 && !o.get("chatEnabled").getAsBoolean()) != null);
        settings.findViewById(R.id.blockLayout).performClick();
        RecyclerView list = follow(settings, TopicBlockedUsersActivity.class).findViewById(R.id.recycler);
        await(() -> rowTexts(list).contains("Paul Durand"));
        assertFalse("a teacher has no family line", texts(row(list, "Paul Durand")).stream().anyMatch(text -> text.startsWith("(")));
        assertTrue(rowTexts(list).contains("(Pére de Tom Petit)"));
        // turning a row's switch off unblocks that user on the server and drops that row: the first, then the second
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) names.add(((TextView) shown(list, i).findViewById(R.id.nameField)).getText().toString());
        shown(list, 0).findViewById(R.id.selection).performClick();
        idle();
        shown(list, 0).findViewById(R.id.selection).performClick();
        await(() -> server.store.all("chat_blocks").size() == 1);
        assertEquals(names.get(2), ((TextView) shown(list, 0).findViewById(R.id.nameField)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private MainActivity messagesTab() {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.navigationBar)).setSelectedItemId(R.id.messages);
        await(() -> main.findViewById(R.id.newTopic).getVisibility() == View.VISIBLE);
        return main;
    }

    /** Topic settings shows on the messages tab, which wires it, and goes with the tab: tapped after a tab change it opens the settings. */
    @Test
    public void topicSettingsShowsOnTheMessagesTabOnly() {
        MainActivity main = messagesTab();
        BottomNavigationView tabs = main.findViewById(R.id.navigationBar);
        tabs.setSelectedItemId(R.id.news);
        idle();
        assertFalse(main.findViewById(R.id.messageTools).isShown());
        tabs.setSelectedItemId(R.id.messages);
        idle();
        assertTrue(wholeOnScreen(main.findViewById(R.id.messageTools)));
        main.findViewById(R.id.messageTools).performClick();
        follow(main, TopicSettingsActivity.class);
    }

    /** Starts a new topic from the messages tab with the people of these names picked. */
    private CreateTopicActivity newTopicWith(MainActivity main, String... names) {
        main.findViewById(R.id.newTopic).performClick();
        TopicParticipantsActivity pick = follow(main, TopicParticipantsActivity.class);
        RecyclerView people = pick.findViewById(R.id.recyclerview);
        await(() -> rowTexts(people).contains("Anne Bernard"));
        for (String name : names) tap(people, name);
        pick.onOptionsItemSelected(new RoboMenuItem(R.id.confirm));
        return follow(pick, CreateTopicActivity.class);
    }

    /** One person picked opens the one-to-one topic with that person: created once, then the same one (the server answers it exists). */
    @Test
    public void messagingOnePersonOpensTheSameOneToOneTopic() {
        MainActivity main = messagesTab();
        int[] ids = new int[2];
        for (int i = 0; i < 2; i++) {
            TopicDetailsActivity topic = follow(newTopicWith(main, "Anne Bernard"), TopicDetailsActivity.class);
            await(() -> topic.getChannelId() != 0);
            ids[i] = topic.getChannelId();
        }
        assertEquals(ids[0], ids[1]);
        assertEquals(2, server.store.all("chat_channels").size());
    }

    @Test
    public void topicWithTwoParticipantsIsListedForBoth() throws Exception {
        CreateTopicActivity create = newTopicWith(messagesTab(), "Paul Durand", "Anne Bernard");
        ((TextView) create.findViewById(R.id.titleField)).setText("Kermesse");
        create.onOptionsItemSelected(new RoboMenuItem(R.id.confirm));
        TopicDetailsActivity topic = follow(create, TopicDetailsActivity.class);
        await(() -> topic.getChannelId() != 0);
        String teacherTopics = call("GET", "/api/apizz/chat/channel", null);
        assertTrue(teacherTopics.contains("Kermesse") && teacherTopics.contains("\"id\":3"));
    }

    @Test
    public void photoDocumentAndVoiceNoteShowForTheOtherParticipant() throws Exception {
        TopicDetailsActivity topic = openSeededTopic();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        File png = new File(topic.getFilesDir(), "picnic.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        File pdf = new File(topic.getFilesDir(), "programme.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        int[] sent = {server.store.all("chat_messages").size()};
        for (File file : new File[] {png, pdf}) {
            topic.binding.input.getAttachmentButton().performClick();
            Intent picker = shadowOf(topic).getNextStartedActivity();
            shadowOf(topic).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            topic.binding.input.getButton().performClick();
            sent[0]++;
            await(() -> server.store.all("chat_messages").size() == sent[0]);
        }
        // a voice note: the record button held for two seconds
        topic.binding.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        topic.binding.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        await(() -> server.store.all("chat_messages").size() == sent[0] + 1);

        // the teacher logs in on the device and opens the topic
        RecyclerView rows = openSeededTopic(R.id.dteacher).binding.recyclerView;
        int last = rows.getAdapter().getItemCount() - 1;
        await(() -> shown(rows, last - 2).findViewById(R.id.mediaAttachment).getVisibility() == View.VISIBLE
                && texts(shown(rows, last - 1)).contains("programme.pdf")
                && shown(rows, last).findViewById(R.id.audioplayer).getVisibility() == View.VISIBLE);
        JsonObject voice = server.store.byId("media_attachments", server.store.all("chat_messages").get(sent[0]).get("mediaAttachmentId").getAsInt());
        assertTrue(new String(server.store.blob(voice.get("path").getAsString()), "ISO-8859-1").startsWith("ftyp3gp4", 4));
    }

    @Test
    public void topicRenamedWithOneMoreParticipant() throws Exception {
        TopicDetailsActivity topic = openSeededTopic();
        topic.onOptionsItemSelected(new RoboMenuItem(1));
        Intent asked = shadowOf(topic).peekNextStartedActivityForResult().intent;
        CreateTopicActivity edit = follow(topic, CreateTopicActivity.class);
        ((TextView) edit.findViewById(R.id.titleField)).setText("Sortie au zoo");
        edit.findViewById(R.id.addParticipants).performClick();
        Intent askedPeople = shadowOf(edit).peekNextStartedActivityForResult().intent;
        TopicParticipantsActivity pick = follow(edit, TopicParticipantsActivity.class);
        RecyclerView people = pick.findViewById(R.id.recyclerview);
        await(() -> rowTexts(people).contains("Anne Bernard"));
        tap(people, "Anne Bernard");
        pick.onOptionsItemSelected(new RoboMenuItem(R.id.confirm));
        shadowOf(edit).receiveResult(askedPeople, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.confirm));
        await(edit::isFinishing);
        shadowOf(topic).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("Sortie au zoo", topic.getSupportActionBar().getTitle().toString());
        String teacherTopics = call("GET", "/api/apizz/chat/channel/900", null);
        assertTrue(teacherTopics, teacherTopics.contains("Sortie au zoo") && teacherTopics.contains("Anne"));
    }

    /** On a phone, an open topic shows each message's text whole, inside the visible part of the list. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp-xxhdpi")
    public void openTopicShowsAMessageTextWithinTheList() {
        RecyclerView list = openSeededTopic().binding.recyclerView;
        Rect shownList = new Rect();
        assertTrue(list.getGlobalVisibleRect(shownList));
        for (String message : new String[] {"Merci, nous serons là.", "Bonjour, la sortie est demain."}) {
            View row = row(list, message);
            assertTrue("no row shows " + message, row != null);
            TextView text = row.findViewById(R.id.messageText);
            assertTrue(text.isShown() && text.getHeight() > 0);
            Rect shownText = new Rect();
            assertTrue(message + " lies outside the visible part of the list", text.getGlobalVisibleRect(shownText));
            assertTrue(shownText + " is not inside " + shownList, shownList.contains(shownText));
            assertEquals(message + " is cut", text.getHeight(), shownText.height());
            assertEquals(message + " is cut", text.getWidth(), shownText.width());
            // the message's row is on screen whole, not a screen of empty boxes around its text
            assertTrue(wholeOnScreen(row));
        }
    }
}
