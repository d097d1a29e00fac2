package com.jaldavex.winnings.sharing.screenshot

import android.content.ContentResolver
import android.provider.MediaStore
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import screenshot.MediaStoreObserver

/**
 * Tells when the user takes a screenshot: a new image whose name says it is one reaches the media
 * store. Images the app saves itself (the shared captures) are not screenshots.
 */
class ScreenshotInterceptor(
    private val contentResolver: ContentResolver,
) {

    private val mediaStoreObserver = MediaStoreObserver(contentResolver)

    fun intercept(): Observable<Unit> =
        mediaStoreObserver.changes
            .observeOn(Schedulers.io())
            .map { latestImageName().orEmpty() }
            .filter { it.contains(SCREENSHOT, ignoreCase = true) }
            .distinctUntilChanged()
            .map { }

    /** The name of the image added last; null when there is none or it may not be read. */
    private fun latestImageName(): String? = try {
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DISPLAY_NAME),
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC",
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
    } catch (e: SecurityException) {
        null
    }

    private companion object {
        const val SCREENSHOT = "screenshot"
    }
}
