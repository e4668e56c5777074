/*
 * Two file tests for listing: the first accepts visible directories, the second accepts visible
 * regular files.
 */
package com.LanveVio.TaskTracker.GeneralClass

import java.io.File

object FileUtils {
    @JvmStatic
    fun matchesPrimaryFilter(file: File): Boolean = file.isDirectory && !file.isHidden

    @JvmStatic
    fun matchesSecondaryFilter(file: File): Boolean = file.isFile && !file.isHidden
}
