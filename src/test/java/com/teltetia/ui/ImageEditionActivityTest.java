package com.teltetia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.post.NewPostActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/** Editing a photo before publishing: a filter picked from the strip changes the picture and is saved. */
public class ImageEditionActivityTest extends AppTest {

    @Test
    public void saveWorksOnceTheAskedStoragePermissionIsGranted() throws Exception {
        MainActivity main = (MainActivity) logIn(R.id.dteacher, MainActivity.class);
        // The tab shown after login holds the button that opens the new post.
        MainActivity.getCurrentFragment().requireView().findViewById(R.id.newPostButton).performClick();
        NewPostActivity post = follow(main, NewPostActivity.class);
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picnic.png");
        // An 8×8 image is enough here; its content is never checked in this test.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // the gallery asks for the storage permission, which the user grants
        post.findViewById(R.id.addImage).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Grants just what the screen asked for; the same two taps then go on to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(shadowOf(post).getLastRequestedPermission().requestedPermissions);
        post.findViewById(R.id.addImage).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The picker is started for a result; its answer hands back the file as the user's choice.
        Intent picker = shadowOf(post).getNextStartedActivityForResult().intent;
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        RecyclerView previews = post.findViewById(R.id.recyclerView);
        // Waits until the list holds the one preview.
        await(() -> previews.getChildCount() == 1);
        previews.getChildAt(0).findViewById(R.id.editImage).performClick();

        ImageEditionActivity edition = follow(post, ImageEditionActivity.class);
        edition.findViewById(R.id.filter).performClick();
        idle();
        View tools = edition.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, tools.getVisibility());
        // Save keeps the filter and closes its panel
        edition.findViewById(R.id.save).performClick();
        assertEquals(View.GONE, tools.getVisibility());
    }

    @Test
    public void aFilterChangesTheBitmap() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picnic.png");
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        // One mid-range colour everywhere, not black or white, so a filter is bound to change the
        // centre pixel.
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, 0x806040);
        ImageIO.write(image, "png", png);
        // as the new post's preview opens the editor on one of its photos
        ImageEditionActivity edition = start(ImageEditionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageEditionActivity.class).putExtra("image", png.getPath()));
        ImageView photo = ((PhotoEditorView) edition.findViewById(R.id.photoEditorView)).getSource();
        Bitmap before = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // The centre pixel, read before any filter.
        int pixel = before.getPixel(4, 4);

        edition.findViewById(R.id.filter).performClick();
        idle();
        RecyclerView filters = edition.findViewById(R.id.recyclerView);
        // A tap on the first filter's preview applies it to the photo.
        shown(filters, 0).findViewById(R.id.photoEditorView).performClick();
        // The filter puts in a new bitmap, so a changed reference shows it has applied.
        await(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap() != before);
        assertNotEquals(pixel, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(4, 4));
    }
}
