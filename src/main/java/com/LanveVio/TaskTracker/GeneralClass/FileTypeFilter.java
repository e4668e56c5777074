/*
 * Chooses between two file checks by a mode fixed at construction: mode 0 uses
 * FileUtils.matchesPrimaryFilter, and any other value uses matchesSecondaryFilter.
 */
package com.LanveVio.TaskTracker.GeneralClass;

import java.io.File;
import java.io.FileFilter;

public final class FileTypeFilter implements FileFilter {
    public final int filterMode;


    public FileTypeFilter(int filterMode) {
        this.filterMode = filterMode;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        switch (filterMode) {
            case 0:
                return FileUtils.matchesPrimaryFilter(file);
            default:
                return FileUtils.matchesSecondaryFilter(file);
        }
    }

}
