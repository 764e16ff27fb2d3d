package com.teltetia.ui.activity.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.fragment.menu.MenuFragmentTest;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Albums: the list by scope, opening one into the photo grid, and deleting a gallery. */
public class AlbumTest extends AppTest {

    /** Robolectric does not create the manifest's providers; Picasso needs its own. */
    @Before
    public void picasso() {
        // The authority must be the one the app's Picasso looks up, or image loading has no
        // context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.teltetia.local.com.squareup.picasso");
    }

    /** Logs in and opens the albums from the menu. */
    private AlbumActivity open(int account) {
        MainActivity main = (MainActivity) logIn(account, MainActivity.class);
        MenuFragmentTest.tap(main, "Albums");
        return follow(main, AlbumActivity.class);
    }

    private RecyclerView list(AlbumActivity albums) {
        return albums.findViewById(R.id.albumRecycler);
    }

    /** The row of the album with this title, laid out. */
    private View row(AlbumActivity albums, String title) {
        RecyclerView list = list(albums);
        // Only rows that are laid out are looked at, so an album off screen reads as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void guardianOpensAnAlbumAndSeesItsPhotos() {
        AlbumActivity albums = open(R.id.dparent);
        // Albums load asynchronously.
        await(() -> row(albums, "Spring outing") != null);
        // the child's section's album only: not another section's, not another school's
        assertEquals(1, list(albums).getAdapter().getItemCount());
        assertTrue(texts(row(albums, "Spring outing")).contains("3 " + albums.getString(R.string.photos) + " / 1 Mar 2024"));
        // A guardian gets no delete button.
        assertEquals(View.GONE, row(albums, "Spring outing").findViewById(R.id.deleteButton).getVisibility());

        row(albums, "Spring outing").findViewById(R.id.albumCardView).performClick();
        PhotosGridActivity grid = follow(albums, PhotosGridActivity.class);
        RecyclerView photos = grid.findViewById(R.id.recyclerview);
        await(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 3);
        assertTrue(texts(grid.binding.getRoot()).contains("Spring outing"));

        // the grid's download button queues every photo with the system's downloads, once allowed
        shadowOf(grid).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grid.binding.downloadButton.performClick();
        android.app.DownloadManager manager = (android.app.DownloadManager) grid.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // One download request for each of the three photos.
        assertEquals(3, shadowOf(manager).getRequestCount());
        assertTrue(shadowOf(shadowOf(manager).getRequest(0)).getUri().toString().contains("spring"));
    }

    @Test
    public void teacherDeletesOwnGalleryButNotTheDirectors() {
        AlbumActivity albums = open(R.id.dteacher);
        await(() -> row(albums, "Spring outing") != null && row(albums, "Carnival") != null);
        // A gallery the teacher did not create shows no delete button.
        assertEquals(View.GONE, row(albums, "Carnival").findViewById(R.id.deleteButton).getVisibility());

        row(albums, "Spring outing").findViewById(R.id.deleteButton).performClick();
        // Lets the confirmation dialog show.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the list to refresh without the deleted gallery.
        await(() -> row(albums, "Carnival") != null && row(albums, "Spring outing") == null);
        assertTrue(server.requests().contains("DELETE /api/apizz/galleries/51"));
        assertNull(server.store.first("galleries", g -> g.get("id").getAsInt() == 511));
        assertFalse(list(albums).getAdapter().getItemCount() > 1);
    }
}
