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

import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * The documents tab: folders and directories of the scope, search, entering a directory, download.
 * A tall screen, as the main screen's stacked views leave its container no height on the default one.
 */
@Config(qualifiers = "h1500dp")
public class DocumentsFragmentTest extends AppTest {

    private DocumentsFragment open() {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        DocumentsFragment documents = new DocumentsFragment();
        main.getSupportFragmentManager().beginTransaction()
                .replace(main.binding.container.getId(), documents).commitNow();
        return documents;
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
    public void aDirectoryOpensWithItsFoldersAndBackReturnsToTheRoot() {
        DocumentsFragment documents = open();
        await(() -> row(documents, "Health") != null);
        row(documents, "Health").findViewById(R.id.container).performClick();
        await(() -> shown(documents).contains("Vaccination form"));
        assertFalse(shown(documents).contains("Menu of the week"));

        documents.requireView().findViewById(R.id.back).performClick();
        await(() -> shown(documents).contains("Menu of the week"));
    }
}
