/*
 * Forwards each media-scan completion to DownloadFileKt.onMediaScanned, passing the Uri first and
 * the scanned path second.
 */
package com.LanveVio.TaskTracker.GeneralClass;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        DownloadFileKt.onMediaScanned(uri, str);
    }
}
