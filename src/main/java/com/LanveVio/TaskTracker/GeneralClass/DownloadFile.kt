/*
 * Queues a file download through the platform `DownloadManager` into the public Downloads folder.
 * The download shows a notification while running and after it completes. It also offers a
 * `Context` extension form and a logging callback for media scans.
 */
package com.LanveVio.TaskTracker.GeneralClass

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log

fun downloadFile(context: Context, uri: Uri, fileName: String) {
    val request = DownloadManager.Request(uri)
        .setTitle(fileName)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
    (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
}

/**
 * Both functions compile to static `downloadFile(Context, Uri, String)` methods in the same file
 * class. Renaming this one for the JVM keeps the two signatures from clashing.
 */
@JvmName("downloadFileFrom")
fun Context.downloadFile(uri: Uri, fileName: String) = downloadFile(this, uri, fileName)

fun onMediaScanned(uri: Uri?, path: String?) {
    Log.d("DownloadFile", "scanned $path as $uri")
}
