/*
 * Builds File handles in the app's internal files directory, optionally replacing an existing
 * file, and names and removes timestamped JPEG temp files.
 */
package com.jaldavex.androidusermodule.core.helper

import android.content.Context

import java.io.File

import logger.core.Logger

object FileStorageHelper {
    private const val TEMP_FILENAME = "temp"
    private const val TEMP_EXTENSION = ".jpg"

    @Throws(FileException::class)
    fun createFileInternalStorage(
        context: Context,
        filename: String,
        overwrite: Boolean
    ): File {
        // Only a File handle is made here; nothing is created on disk. If deleting an existing
        // file fails, that is logged and the same handle is still returned.
        val file = File(context.filesDir, filename)

        if (file.exists()) {
            if (overwrite) {
                if (!file.delete()) {
                    Logger.error("File could not be deleted")
                }
            } else {
                throw FileException("Could not create file, already exists.")
            }
        }

        return file
    }

    @Throws(FileException::class)
    fun getTempFile(context: Context): File {
        // Names take the form temp_<millis>.jpg. Because overwrite is true, two calls in the same
        // millisecond share one name and the second resets it.
        return createFileInternalStorage(context, "${TEMP_FILENAME}_${System.currentTimeMillis()}$TEMP_EXTENSION", true)
    }

    fun deleteTempFile(tempFile: File) {
        if (tempFile.exists()) {
            if (!tempFile.delete()) {
                Logger.error("Could not delete temp file")
            }
        }
    }

    class FileException(message: String) : Exception(message)
}
