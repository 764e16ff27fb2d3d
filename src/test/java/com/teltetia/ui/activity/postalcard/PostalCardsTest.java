package com.teltetia.ui.activity.postalcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.newsfeed.adapter.PostalCardsAdapter;
import com.teltetia.ui.view.CustomVideoView;
import com.varunest.sparkbutton.SparkButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** Postal cards: a guardian sends a photo or a video one from the relatives tab; the staff read, react to and delete them from the mail tab. */
public class PostalCardsTest extends AppTest {

    /** The guardian's relatives tab with its button menu open. */
    private MainActivity relativesMenu() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        await(() -> main.userManager.getCurrentAccount().modules != null);
        main.binding.navigationBar.setSelectedItemId(R.id.relative);
        idle();
        main.binding.communAction.performClick();
        return main;
    }

    static View tab() {
        return MainActivity.getCurrentFragment().requireView();
    }

    /** The last card stored, once the uploads and the card's request are through. */
    private JsonObject sentCard() {
        awaitClockRunning(() -> server.store.all("postal_cards").size() == 2);
        List<JsonObject> cards = server.store.all("postal_cards");
        return cards.get(1);
    }

    @Test
    public void guardianSendsAPhotoCardWithAText() throws Exception {
        MainActivity main = relativesMenu();
        tab().findViewById(R.id.postalCardActionButton).performClick();
        CreatePostalCardActivity create = follow(main, CreatePostalCardActivity.class);
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "garden.png");
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, 0x3060C0);
        ImageIO.write(image, "png", png);
        create.findViewById(R.id.addImage).performClick();
        Intent chooser = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ((TextView) create.findViewById(R.id.edittext)).setText("Hugs from the garden");
        shadowOf(create).clickMenuItem(R.id.confirm);

        PreviewPostalCardActivity preview = follow(create, PreviewPostalCardActivity.class);
        assertEquals("Hugs from the garden", ((TextView) preview.findViewById(R.id.edittext)).getText().toString());
        ImageView picture = preview.findViewById(R.id.mainImage);
        await(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 600);
        preview.findViewById(R.id.sendCardButton).performClick();

        JsonObject card = sentCard();
        assertEquals("Hugs from the garden", card.get("content").getAsString());
        assertEquals("[101]", card.get("childIds").toString()); // Lea, the current child
        assertEquals(1, card.get("ownerId").getAsInt());
        JsonObject media = server.store.byId("media_attachments", card.get("mediaAttachment").getAsInt());
        assertNotNull(server.store.blob(media.get("path").getAsString()));
        // the guardian lands on the relatives tab
        awaitClockRunning(() -> {
            Intent next = shadowOf(preview).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
    }

    private static RecyclerView mail() {
        return tab().findViewById(R.id.recyclerViewCP);
    }

    @Test
    public void staffOpenTheUnseenCardReactAndDeleteIt() {
        MainActivity main = (MainActivity) logIn(R.id.ddirector, MainActivity.class);
        await(() -> ((TabLayout) tab().findViewById(R.id.tabLayout)).getTabCount() == 2);
        TabLayout tabs = tab().findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(1));
        await(() -> mail().getAdapter().getItemCount() == 1 && mail().getChildCount() == 1);
        View row = shown(mail(), 0);
        assertTrue(texts(row).containsAll(List.of("Claire Martin", main.getString(R.string.card_send_to, "Lea Martin"))));
        assertEquals(View.VISIBLE, row.findViewById(R.id.rightIcon).getVisibility()); // unseen

        row.performClick();
        ViewPostalCardActivity card = follow(main, ViewPostalCardActivity.class);
        // the debug button's director is user 7
        await(() -> server.store.byId("postal_cards", 6601).get("seenBy").toString().equals("[7]"));
        assertEquals("A kiss from the garden", ((TextView) card.findViewById(R.id.edittext)).getText().toString());
        card.findViewById(R.id.jaime).performClick();
        await(() -> server.store.byId("postal_cards", 6601).getAsJsonObject("reactions").toString().contains("\"TYPE1\":[7]"));

        card.findViewById(R.id.action).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitClockRunning(card::isFinishing);
        assertTrue(server.store.all("postal_cards").isEmpty());
    }

    /** A card that the family answered with a heart and a thumb opens showing the heart, its reactions left as they were. */
    @Test
    public void staffOpenACardWithTwoKindsOfReaction() {
        String reactions = "{\"TYPE1\":[1],\"TYPE2\":[2],\"TYPE3\":[]}";
        server.store.byId("postal_cards", 6601).add("reactions", JsonParser.parseString(reactions));
        MainActivity main = (MainActivity) logIn(R.id.ddirector, MainActivity.class);
        await(() -> ((TabLayout) tab().findViewById(R.id.tabLayout)).getTabCount() == 2);
        TabLayout tabs = tab().findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(1));
        await(() -> mail().getAdapter().getItemCount() == 1 && mail().getChildCount() == 1);
        shown(mail(), 0).performClick();

        ViewPostalCardActivity card = follow(main, ViewPostalCardActivity.class);
        SparkButton heart = card.findViewById(R.id.jaime);
        await(heart::isChecked);
        assertEquals(1, ((ViewGroup) card.findViewById(R.id.buttons)).getChildCount());
        assertEquals(reactions, server.store.byId("postal_cards", 6601).get("reactions").toString());
    }

    @Test
    public void guardianRecordsAVideoCardThatArrivesWithItsVideo() {
        MainActivity main = relativesMenu();
        tab().findViewById(R.id.videoActionButton).performClick();
        CreateVideoCardActivity video = follow(main, CreateVideoCardActivity.class);
        View record = video.findViewById(R.id.record);
        record.performClick(); // a countdown, then the recording
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        record.performClick();
        idle();
        TextView send = video.findViewById(R.id.send);
        send.performClick(); // to the recipients
        send.performClick();

        JsonObject card = sentCard();
        assertEquals("[101]", card.get("childIds").toString());
        JsonObject media = server.store.byId("media_attachments", card.get("mediaAttachment").getAsInt());
        assertTrue(media.get("content_type").getAsString().startsWith("video/"));
        assertEquals("RIFF", new String(server.store.blob(media.get("path").getAsString()), 0, 4));
        awaitClockRunning(video::isFinishing);
        // back on the relatives tab, the card is listed as a video and opens with it
        backTo(main);
        RecyclerView cards = tab().findViewById(R.id.postalCardsRecyclerView);
        await(() -> cards.getAdapter().getItemCount() == 2);
        View row = shown(cards, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.video).getVisibility());
        row.performClick();
        ViewPostalCardActivity open = follow(main, ViewPostalCardActivity.class);
        CustomVideoView player = open.findViewById(R.id.videoLayoutcp);
        String key = URLEncoder.encode(media.get("path").getAsString(), StandardCharsets.UTF_8);
        await(() -> player.dataSourceObjects != null && String.valueOf(player.getCurrentUrl()).endsWith("media-files/" + key));
        assertEquals(View.VISIBLE, player.getVisibility());
    }

    /** The director's mail tab, once its first cards are listed. */
    private MainActivity mailTab() {
        MainActivity main = (MainActivity) logIn(R.id.ddirector, MainActivity.class);
        await(() -> ((TabLayout) tab().findViewById(R.id.tabLayout)).getTabCount() == 2);
        TabLayout tabs = tab().findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(1));
        await(() -> mail().getAdapter().getItemCount() > 0 && mail().getChildCount() > 0);
        return main;
    }

    @Test
    public void aCardWithoutItsReferenceIsListedAndOpensNothing() {
        server.store.byId("postal_cards", 6601).add("reference", JsonNull.INSTANCE); // the card it named is gone
        MainActivity main = mailTab();
        View row = shown(mail(), 0);
        assertTrue(texts(row).contains(main.getString(R.string.card_send_to, "Lea Martin")));
        row.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The seeded card and twelve more like it sent on the days after: the mail tab's cards, newest first. */
    private List<JsonObject> cards() {
        JsonObject seeded = server.store.byId("postal_cards", 6601);
        List<JsonObject> cards = new ArrayList<>();
        for (int day = 14; day >= 3; day--) {
            JsonObject card = seeded.deepCopy();
            card.remove("id");
            card.addProperty("createdAt", String.format("2024-05-%02dT09:15:00.000Z", day));
            cards.add(server.store.insert("postal_cards", card));
        }
        cards.add(seeded);
        return cards;
    }

    /**
     * Shows the card at this position while the server holds every answer (it answers under its
     * store's lock), then scrolls the list up until that card's row shows another card, and returns
     * the row's picture.
     */
    private ImageView rowShownAgainWhileTheServerWaits(int position) {
        synchronized (server.store) {
            ImageView preview = shown(mail(), position).findViewById(R.id.preview);
            while (shown(mail(), --position).findViewById(R.id.preview) != preview);
            return preview;
        }
    }

    /** The list shows another card in the row before the first card's picture is found: the row keeps the card it shows. */
    @Test
    public void aRowShownAgainForAnotherCardKeepsItsPicture() {
        cards().get(12).addProperty("mediaAttachment", 701);
        mailTab();
        PostalCardsAdapter adapter = (PostalCardsAdapter) mail().getAdapter();
        ImageView preview = rowShownAgainWhileTheServerWaits(12);
        Drawable card = preview.getDrawable();
        await(() -> adapter.getMediaAttachmentUrl().containsKey(701));
        assertSame(card, preview.getDrawable());
    }

    /** The colour of the picture the view shows, once loaded. */
    private static int colour(ImageView view) {
        Drawable shown = view.getDrawable();
        if (shown instanceof TransitionDrawable) shown = ((TransitionDrawable) shown).getDrawable(1);
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getPixel(1, 1) : 0;
    }

    @Test
    public void aCardWithTwoPicturesShowsItsFirst() {
        JsonArray media = new JsonArray();
        media.add(702); // green
        media.add(701);
        server.store.byId("postal_cards", 6601).add("mediaAttachment", media);
        mailTab();
        ImageView preview = shown(mail(), 0).findViewById(R.id.preview);
        await(() -> colour(preview) == 0xFF3CA03C);
    }

    /**
     * A card's picture is still on its way when its row shows a card without pictures: the row
     * keeps the postal card, while a card with the same picture, shown next to it, gets it.
     */
    @Test
    public void aRowShownAgainForACardWithoutPicturesWhileTheLastOneLoadsKeepsThePostalCard() {
        List<JsonObject> cards = cards();
        for (int position : new int[] {2, 6, 12}) cards.get(position).addProperty("mediaAttachment", 701); // red
        mailTab();
        PostalCardsAdapter adapter = (PostalCardsAdapter) mail().getAdapter();
        rowShownAgainWhileTheServerWaits(12); // the picture's address is found, nothing is loaded
        await(() -> adapter.getMediaAttachmentUrl().containsKey(701));
        ImageView preview = rowShownAgainWhileTheServerWaits(6); // card 6's picture on its way, the row shows card 1
        Drawable card = preview.getDrawable();
        ImageView same = shown(mail(), 2).findViewById(R.id.preview); // card 2, below it, waits for the same picture
        await(() -> colour(same) == 0xFFC83C3C);
        assertSame(card, preview.getDrawable());
    }
}
