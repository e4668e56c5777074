/*
 * Copies the content behind a content Uri into the app's private files directory, optionally
 * inside a named subdirectory, and returns the new file's path. The display name from the content
 * resolver becomes the file name, and the bytes are streamed from the resolver's input stream into
 * the new file.
 */
package com.LanveVio.TaskTracker.GeneralClass;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class CopyFiles {
    public final String copyFileToInternalStorage(Context context, Uri uri, String newDirName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(newDirName, "newDirName");
        Cursor returnCursor = context.getContentResolver()
                .query(uri, new String[]{"_display_name", "_size"}, null, null, null);
        // Throws if the resolver returns no cursor, before any file is created.
        Intrinsics.checkNotNull(returnCursor);
        int nameIndex = returnCursor.getColumnIndex("_display_name");
        int sizeIndex = returnCursor.getColumnIndex("_size");
        returnCursor.moveToFirst();
        // Wrapping the display name in a File and taking getName keeps only its last path part, so
        // a name like a/b.txt becomes b.txt.
        String name = new File(String.valueOf(returnCursor.getString(nameIndex))).getName();
        Long.toString(returnCursor.getLong(sizeIndex));
        File output;
        // An empty directory name puts the file straight into the files directory.
        if (!Intrinsics.areEqual(newDirName, "")) {
            File dir = new File(context.getFilesDir().toString() + "/" + newDirName);
            if (!dir.exists()) {
                dir.mkdir();
            }
            output = new File(context.getFilesDir().toString() + "/" + newDirName + "/" + name);
        } else {
            output = new File(context.getFilesDir().toString() + "/" + name);
        }
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            Intrinsics.checkNotNull(inputStream);
            FileOutputStream outputStream = new FileOutputStream(output);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 only at end of stream; each earlier chunk of up to 1024 bytes is
                // written with its actual length.
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            String message = String.valueOf(e.getMessage());
            Log.e("Exception", message);
            // A failed copy leaves no partial file behind and gives no path.
            output.delete();
            return null;
        }
        return output.getPath();
    }
}
