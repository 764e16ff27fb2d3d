package com.teltetia.ui;

import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltetia.AppTest;
import com.teltetia.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/** Editing a photo before publishing: a filter picked from the strip changes the picture. */
public class ImageEditionActivityTest extends AppTest {

    @Test
    public void aFilterChangesTheBitmap() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picnic.png");
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, 0x806040);
        ImageIO.write(image, "png", png);
        // as the new post's preview opens the editor on one of its photos
        ImageEditionActivity edition = start(ImageEditionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageEditionActivity.class).putExtra("image", png.getPath()));
        ImageView photo = ((PhotoEditorView) edition.findViewById(R.id.photoEditorView)).getSource();
        Bitmap before = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        int pixel = before.getPixel(4, 4);

        edition.findViewById(R.id.filter).performClick();
        idle();
        RecyclerView filters = edition.findViewById(R.id.recyclerView);
        shown(filters, 0).findViewById(R.id.photoEditorView).performClick();
        await(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap() != before);
        assertNotEquals(pixel, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(4, 4));
    }
}
