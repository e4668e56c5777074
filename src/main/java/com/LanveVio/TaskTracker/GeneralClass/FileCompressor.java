/*
 * Gzip and zip helpers for single files and whole folders, plus extraction of zip archives.
 * zipFile picks between two routes: zipFolder, which recurses through subfolders and passes a
 * growing path prefix down, and zipSingleFile, which writes one entry named prefix/filename.
 * compressFile gzips a file into a sibling ".gz" file, compressFileBool writes a one-entry zip,
 * and unzip extracts an archive while rejecting entries that resolve outside the destination.
 * Streams are closed through CloseableKt.closeFinally, which closes the resource and rethrows the
 * original exception, with any close failure added to it as suppressed.
 */
package com.LanveVio.TaskTracker.GeneralClass;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class FileCompressor {
    /**
     * Walks the tree depth-first and extends the prefix at each level, so zipping "root" that
     * contains sub/a.txt gives the entry "root/sub/a.txt". Only regular files become entries, so
     * empty folders leave no trace. listFiles returns null for a non-directory or an I/O error,
     * and nothing is added in that case.
     */
    private final void zipFolder(ZipOutputStream outputStream, File sourceFolder, String parentFolderName) throws IOException {
        File[] fileArrListFiles = sourceFolder.listFiles();
        if (fileArrListFiles != null) {
            for (File file : fileArrListFiles) {
                if (file.isDirectory()) {
                    zipFolder(outputStream, file, parentFolderName + "/" + file.getName());
                } else {
                    zipSingleFile(outputStream, file, parentFolderName);
                }
            }
        }
    }

    /**
     * An empty prefix puts the entry at the archive root, which is how zipFile handles a lone
     * file.
     */
    private final void zipSingleFile(ZipOutputStream outputStream, File file, String parentFolderName) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            String str = parentFolderName.length() == 0 ? file.getName() : parentFolderName + "/" + file.getName();
            ZipEntry zipEntry = new ZipEntry(str);
            outputStream.putNextEntry(zipEntry);
            // closeEntry must run before the next putNextEntry so that this entry's data is
            // finished.
            ByteStreamsKt.copyTo(fileInputStream, outputStream, 1024);
            outputStream.closeEntry();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(fileInputStream, e);
            }
        }
        CloseableKt.closeFinally(fileInputStream, null);
    }

    /**
     * FileOutputStream truncates an existing "name.gz". The method returns null on IOException, so
     * callers must check for null.
     */
    public final File compressFile(Context context, File originalFile) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(originalFile, "originalFile");
        File compressedFile = new File(originalFile.getParent(), originalFile.getName() + ".gz");
        try {
            FileInputStream inputStream = new FileInputStream(originalFile);
            try {
                FileOutputStream outputStream = new FileOutputStream(compressedFile);
                try {
                    GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                    try {
                        // The streams close from the inside out. Closing the gzip stream first
                        // writes its trailer; closing the file stream again afterwards has no
                        // further effect.
                        ByteStreamsKt.copyTo(inputStream, gzipOutputStream, 8192);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(gzipOutputStream, e);
                        }
                    }
                    CloseableKt.closeFinally(gzipOutputStream, null);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(outputStream, e);
                    }
                }
                CloseableKt.closeFinally(outputStream, null);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(inputStream, e);
                }
            }
            CloseableKt.closeFinally(inputStream, null);
            return compressedFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns false when the source is missing or an IOException occurs. The single entry is named
     * by the file name alone, so /data/x/log.txt is stored as "log.txt".
     */
    public final boolean compressFileBool(String filePath, String outputFilePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(outputFilePath, "outputFilePath");
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        try {
            byte[] bArr = new byte[1024];
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputFilePath));
            ZipOutputStream zipOutputStream = new ZipOutputStream(bufferedOutputStream);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file), 1024);
            ZipEntry zipEntry = new ZipEntry(file.getName());
            zipOutputStream.putNextEntry(zipEntry);
            while (true) {
                int i = bufferedInputStream.read(bArr);
                // read returns -1 at end of stream, and the check for <= 0 stops the loop there.
                if (i <= 0) {
                    break;
                }
                zipOutputStream.write(bArr, 0, i);
            }
            zipOutputStream.closeEntry();
            bufferedInputStream.close();
            zipOutputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Errors are printed, not thrown, so a caller cannot tell whether extraction succeeded. mkdir
     * creates only the last level of destDirectory.
     */
    public final void unzip(String zipFilePath, String destDirectory) {
        Intrinsics.checkNotNullParameter(zipFilePath, "zipFilePath");
        Intrinsics.checkNotNullParameter(destDirectory, "destDirectory");
        File file = new File(destDirectory);
        if (!file.exists()) {
            file.mkdir();
        }
        byte[] bArr = new byte[1024];
        try {
            ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFilePath));
            // The canonical destination is the base for the containment check. An entry such as
            // "../x" resolves outside it and aborts the whole extraction with an IOException,
            // while files already written stay in place. Path.startsWith compares whole name
            // components, so "/dest2" does not count as inside "/dest".
            File destDir = new File(file, "").getCanonicalFile();
            ZipEntry nextEntry = zipInputStream.getNextEntry();
            while (nextEntry != null) {
                File file2 = new File(file, nextEntry.getName());
                if (!file2.getCanonicalFile().toPath().startsWith(destDir.toPath())) {
                    zipInputStream.close();
                    throw new IOException("Entry is outside of the target dir: " + nextEntry.getName());
                }
                // Parent folders are created before each file is written, because archives may
                // list files without separate directory entries.
                if (nextEntry.isDirectory()) {
                    file2.mkdirs();
                } else {
                    file2.getParentFile().mkdirs();
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    try {
                        while (true) {
                            // ZipInputStream.read returns -1 at the end of the current entry, so
                            // this loop copies only that entry.
                            int i = zipInputStream.read(bArr);
                            if (i <= 0) {
                                break;
                            } else {
                                fileOutputStream.write(bArr, 0, i);
                            }
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(fileOutputStream, e);
                        }
                    }
                    CloseableKt.closeFinally(fileOutputStream, null);
                }
                nextEntry = zipInputStream.getNextEntry();
            }
            zipInputStream.closeEntry();
            zipInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A folder is stored under its own name as the top-level folder, and a single file is stored
     * at the root. A missing source throws FileNotFoundException, and an existing destination is
     * overwritten. The return value is the source file argument, not the archive.
     */
    public final File zipFile(File file, String destinationZipFilePath) throws IOException {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(destinationZipFilePath, "destinationZipFilePath");
        if (!file.exists()) {
            throw new FileNotFoundException("Source File/Folder not found");
        }
        ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destinationZipFilePath)));
        try {
            if (file.isDirectory()) {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "file.name");
                zipFolder(zipOutputStream, file, name);
            } else {
                zipSingleFile(zipOutputStream, file, "");
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(zipOutputStream, e);
            }
        }
        // Closing the zip stream writes the archive's central directory, and the file is not a
        // complete zip until then.
        CloseableKt.closeFinally(zipOutputStream, null);
        return file;
    }
}
