package com.teltetia.ui.activity.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.fragment.menu.MenuFragmentTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * The documents (staff's tab, guardians' menu entry): folders and directories of the scope, search,
 * entering a directory, download.
 * A tall screen, as the main screen's stacked views leave its container no height on the default one.
 */
@Config(qualifiers = "h1500dp")
public class DocumentsFragmentTest extends AppTest {

    /** The guardian's bar is full: the menu shows the documents in the main screen. */
    private DocumentsFragment open() {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        MenuFragmentTest.tap(main, "Documents");
        // The action bar title shows the documents opened inside the main screen.
        assertEquals(main.getString(R.string.documents), main.getSupportActionBar().getTitle().toString());
        return (DocumentsFragment) MainActivity.getCurrentFragment();
    }

    private static List<String> shown(DocumentsFragment f) {
        return texts(f.requireView().findViewById(R.id.recyclerView));
    }

    private static View row(DocumentsFragment f, String title) {
        RecyclerView list = f.requireView().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void listsTheScopesFoldersSearchNarrowsAndADocumentDownloads() throws Exception {
        DocumentsFragment documents = open();
        await(() -> shown(documents).contains("Menu of the week") && shown(documents).contains("Health"));
        assertTrue(shown(documents).contains("School rules"));
        // Another section's newsletter is outside this guardian's scope.
        assertFalse(shown(documents).contains("Lutins newsletter"));

        // the row's URL is resolved from the media key, then the tap downloads it (before a search
        // rebinds the rows: a recycled row keeps its last listener until its own URL comes)
        await(() -> row(documents, "Menu of the week").findViewById(R.id.container).hasOnClickListeners());
        row(documents, "Menu of the week").findViewById(R.id.container).performClick();
        DownloadManager manager = (DownloadManager) documents.requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        await(() -> shadow.getRequestCount() == 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(0));
        // The file is saved under the Download directory with the document's own file name.
        assertTrue(request.getDestination().getPath().endsWith("/Download/menu.pdf"));
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            // The bytes served at the request's URI are the seeded document body.
            assertEquals("%PDF-1.4 menu of the week", new String(in.readAllBytes()));
        }

        ((EditText) documents.requireView().findViewById(R.id.searchEditText)).setText("MENU");
        // Uppercase "MENU" still finds "Menu of the week", so the search ignores case.
        await(() -> !shown(documents).contains("School rules"));
        assertTrue(shown(documents).contains("Menu of the week"));
        assertFalse(shown(documents).contains("Health"));
    }

    @Test
    public void aDirectoryOpensWithItsFoldersAndBackReturnsToTheRoot() {
        // staff have no family tab: the documents have one
        MainActivity main = (MainActivity) logIn(R.id.dteacher, MainActivity.class);
        main.binding.navigationBar.setSelectedItemId(R.id.documents);
        DocumentsFragment documents = (DocumentsFragment) MainActivity.getCurrentFragment();
        await(() -> row(documents, "Health") != null);
        row(documents, "Health").findViewById(R.id.container).performClick();
        await(() -> shown(documents).contains("Vaccination form"));
        assertFalse(shown(documents).contains("Menu of the week"));

        // Back leaves the directory and lists the root again.
        documents.requireView().findViewById(R.id.back).performClick();
        await(() -> shown(documents).contains("Menu of the week"));
    }

    /** A directory of more than a page: its end asks for the next page, listed below the first. */
    @Test
    public void aDirectoryLongerThanAPageListsTheNextPageBelowTheFirst() {
        // Eleven copies of folder 613, each without its id and retitled "Form 1" to "Form 11".
        for (int i = 1; i <= 11; i++) {
            JsonObject form = server.store.byId("folders", 613).deepCopy();
            form.remove("id");
            form.getAsJsonObject("reference").addProperty("title", "Form " + i);
            server.store.insert("folders", form);
        }
        MainActivity main = (MainActivity) logIn(R.id.dteacher, MainActivity.class);
        main.binding.navigationBar.setSelectedItemId(R.id.documents);
        DocumentsFragment documents = (DocumentsFragment) MainActivity.getCurrentFragment();
        await(() -> row(documents, "Health") != null);
        row(documents, "Health").findViewById(R.id.container).performClick();
        RecyclerView list = documents.requireView().findViewById(R.id.recyclerView);
        // "Form 11" is the last copy, so it can only show once the next page is listed.
        await(() -> row(list, "Form 11") != null);
        // Twelve rows: the eleven forms plus "Vaccination form", so the first page is kept below
        // the second.
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(rowTexts(list).contains("Vaccination form"));
    }
}
