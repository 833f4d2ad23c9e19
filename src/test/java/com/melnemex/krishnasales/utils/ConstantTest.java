/*
 * Tests that Constant.createDirectoryAndSaveFile writes a small solid red bitmap as a JPEG with a
 * timestamped name into the running activity's external Pictures folder. It then reads the saved
 * file's header back to check its type and width.
 */
package com.melnemex.krishnasales.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import com.melnemex.krishnasales.AppTestCase;
import com.melnemex.krishnasales.activity.CartItemActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * Native graphics makes Bitmap encoding and BitmapFactory decoding work on real pixel data, which
 * the header checks below rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConstantTest extends AppTestCase {

    @Test
    public void savesTheBitmapAsAJpegInTheRunningScreensPicturesFolder() throws Exception {
        CartItemActivity screen = Robolectric.buildActivity(CartItemActivity.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);

        File file = Constant.createDirectoryAndSaveFile(bitmap);

        assertEquals(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), file.getParentFile());
        assertTrue(file.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding only the bounds fills in the MIME type and dimensions without allocating any
        // pixels.
        options.inJustDecodeBounds = true;
        byte[] jpeg = Files.readAllBytes(file.toPath());
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(8, options.outWidth);
    }
}
