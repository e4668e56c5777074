/*
 * Downsamples an image file in place and returns it. The bounds are read first, then a
 * power-of-two sample size is picked. The image is decoded at that size and the same file is
 * overwritten as a JPEG at quality 100. Any exception yields null.
 */
package com.LanveVio.TaskTracker.GeneralClass;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class ImageCompresser {
    public final File saveBitmapToFile(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without loading pixels.
            options.inJustDecodeBounds = true;
            options.inSampleSize = 6;
            FileInputStream fileInputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(fileInputStream, null, options);
            fileInputStream.close();
            int i = 1;
            while (true) {
                // The loop doubles i until half the sampled width or height drops below 75. For
                // 1200x900, i=8 gives 900/8/2=56, so the image is decoded at about 150x112. An
                // unreadable file leaves outWidth at -1, which stops at i=1.
                if (options.outWidth / i / 2 < 75 || options.outHeight / i / 2 < 75) {
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inSampleSize = i;
                    FileInputStream fileInputStream2 = new FileInputStream(file);
                    Bitmap decodeBitmap = BitmapFactory.decodeStream(fileInputStream2, null, options2);
                    fileInputStream2.close();
                    file.createNewFile();
                    // Opening the stream truncates the original file before the compressed bytes
                    // are written.
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // A failed decode gives null here, and the exception this throws is caught
                    // below, so the method returns null.
                    Intrinsics.checkNotNull(decodeBitmap);
                    decodeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    return file;
                } else {
                    i *= 2;
                }
            }
        } catch (Exception e) {
            return null;
        }
    }
}
