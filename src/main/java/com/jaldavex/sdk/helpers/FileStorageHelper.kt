/*
 * Resolves file handles in the app's private files directory, optionally deleting an existing file
 * first, and removes temp files; nothing here creates the file on disk.
 */
package com.jaldavex.sdk.helpers

import android.content.Context
import timber.log.Timber
import java.io.File

object FileStorageHelper {

    @Throws(FileException::class)
    fun createFile(context: Context, filename: String, overwrite: Boolean): File {
        val path = context.filesDir
        val file = File(path, filename)
        if (file.exists()) {
            if (overwrite) {
                // A failed delete is only logged, so the returned File may still point to the old
                // content.
                if (file.delete().not()) {
                    Timber.d("File could not be deleted")
                }
            } else {
                throw FileException("Could not create file, already exists.")
            }
        }
        return file
    }

    fun deleteTempFile(tempFile: File) {
        // cleanup temp file
        if (tempFile.exists() && tempFile.delete().not()) {
            Timber.d("Could not delete temp file")
        }
    }

    fun createTempImageFile(context: Context): File{
        // Two calls in the same millisecond get the same name, and overwrite=true then deletes the
        // first file.
        return  createFile(context, "temp_"+System.currentTimeMillis()+".jpg", true)
    }

    class FileException(message: String) : Exception(message)
}
