package com.teltetia.ui.activity.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.topics.TopicDetailsActivity;
import com.teltetia.ui.fragment.menu.MenuFragmentTest;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import io.socket.client.IO;
import standin.server.TopicRoutes;

/** The school's contacts: searched by name, a contact's message button opens the one-to-one topic. */
public class ContactsTest extends AppTest {

    @Before
    public void socketHost() {
        // A topic screen opens a socket, so its client factory points at the test server's routes
        // before any screen starts.
        IO.setDefaultOkHttpWebSocketFactory(TopicRoutes.socketClient());
    }

    @Test
    public void searchedContactsMessageButtonOpensTheOneToOneTopic() {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        MenuFragmentTest.tap(main, "Contacts");
        ContactsActivity contacts = follow(main, ContactsActivity.class);
        RecyclerView list = contacts.findViewById(R.id.contactsRecycler);
        // More than one contact, so the search has something to narrow.
        await(() -> list.getAdapter().getItemCount() > 1);

        ((EditText) contacts.findViewById(R.id.searchField)).setText("bern");
        // The lowercase "bern" finds "Bernard", so the search ignores case. Exactly one row must
        // remain.
        await(() -> list.getChildCount() == 1 && texts(list.getChildAt(0)).contains("Anne Bernard"));
        assertTrue(texts(list.getChildAt(0)).contains("Director"));
        View message = list.getChildAt(0).findViewById(R.id.sendMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        message.performClick();

        TopicDetailsActivity topic = follow(contacts, TopicDetailsActivity.class);
        // The id stays 0 until the one-to-one topic is found or created.
        await(() -> topic.getChannelId() != 0);
        JsonObject channel = server.store.byId("chat_channels", topic.getChannelId());
        assertTrue(channel.getAsJsonObject("jsonb").get("oneToOneChannel").getAsBoolean());
        // The channel holds the guardian (user 1) then the contact (user 3), in that order.
        assertEquals(List.of(1, 3), List.of(channel.getAsJsonArray("userIds").get(0).getAsInt(),
                channel.getAsJsonArray("userIds").get(1).getAsInt()));
    }
}
