/*
 * Writes bitmaps as PNG files into a directory, registers each file with the media scanner, and
 * builds one ACTION_SEND_MULTIPLE intent that carries all the resulting URIs. shareImages drives
 * the flow from saving to scanning to collecting. ImageSharerFactory resolves the target directory
 * first.
 */
package screenshot

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.content.FileProvider
import app.errorhandling.ErrorReporter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream

class ImageSharer(
    private val appContext: Context,
    private val baseFileName: String,
    private val directoryPath: String,
    private val appId: String,
) {

    /**
     * @param images images to share
     * @return an intent to share all the images at once
     */
    fun shareImages(images: List<Bitmap>): Single<Intent> =
        Observable.fromArray(*images.saveBitmaps().toTypedArray())
            .flatMapSingle { it.scanFileToUri() }
            // Waiting for all the files to be scanned before emitting the intent to share them at once.
            .toList()
            .map { createShareIntent(ArrayList(it)) }
            .subscribeOn(Schedulers.computation())

    /**
     * The type matches the PNG files saveBitmaps writes, and the grant flags let the receiving app
     * read the content URIs.
     */
    private fun createShareIntent(list: ArrayList<Uri>) = Intent().apply {
        action = Intent.ACTION_SEND_MULTIPLE
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, list)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        type = "image/png"
    }

    private fun File.scanFileToUri(): Single<Uri> = Single.create { emitter -> scanFile(this, emitter) }

    /**
     * This runs while shareImages assembles the Observable, so the writes happen on the calling
     * thread before subscribeOn applies.
     */
    private fun List<Bitmap>.saveBitmaps(): List<File> {
        return mapIndexed { index, bitmap ->
            val file = File("$directoryPath/${baseFileName}_$index.png")
            val out = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
            try {
                // PNG is a lossless format, the compression factor (100) is ignored
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            } finally {
                // Closing in finally releases the stream even if compress or flush throws, and
                // that exception then leaves shareImages.
                out.close()
            }
            file
        }
    }

    /**
     * The Single completes only in this callback, and because flatMapSingle merges results, the
     * collected URIs may not keep the input order.
     */
    private fun scanFile(file: File, emitter: SingleEmitter<Uri>) = MediaScannerConnection.scanFile(
        appContext, arrayOf(file.absolutePath), arrayOf("image/png"),
    ) { _, uri ->
        // Falls back to a FileProvider uri when the media scanner didn't return one.
        emitter.onSuccess(uri ?: FileProvider.getUriForFile(appContext, "$appId.provider", file))
    }

    class ImageSharerFactory(
        private val appContext: Context,
    ) {
        /**
         * If getExternalFilesDir returns null, the error is reported and the raw directory
         * argument is used as the path.
         */
        fun create(filename: String, directory: String, appId: String) =
            appContext.getExternalFilesDir(directory)?.let { dir ->
                ImageSharer(appContext, filename, dir.path, appId)
            } ?: run {
                ErrorReporter.report(IllegalStateException("Can't access to external storage"))
                ImageSharer(appContext, filename, directory, appId)
            }

        fun createSingle(filename: String, directory: String, appId: String): Single<ImageSharer> =
            Single.fromCallable { create(filename, directory, appId) }.subscribeOn(Schedulers.io())
    }

    companion object
}
