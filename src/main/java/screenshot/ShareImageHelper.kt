/*
 * Saves a supplied bitmap as a PNG in an app external-files directory, has the media scanner index
 * it, and puts the resulting URI into a send intent. share chains save, scan and intent creation
 * in that order. The Builder resolves the directory before construction, on an IO thread when
 * buildAsync is used.
 */
package screenshot

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.content.FileProvider
import app.errorhandling.ErrorReporter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream

class ShareImageHelper(
    private val appContext: Context,
    private val filename: String,
    private val directoryPath: String,
    private val appId: String
) {

    /**
     * source() is called at once, not on subscription; subscribeOn sets only the thread the chain
     * is subscribed on, so saving runs on whichever thread the source emits.
     */
    fun share(source: () -> Single<Bitmap>): Single<Intent> {
        return source()
            .map(::saveBitmap)
            .flatMap(::scanFileToSingle)
            .map(::createShareIntent)
            .subscribeOn(Schedulers.computation())
    }

    private fun createShareIntent(uri: Uri): Intent =
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            type = MIME_TYPE_PNG
        }

    private fun saveBitmap(bitmap: Bitmap): File {
        // Reusing the same filename overwrites the earlier file, since FileOutputStream truncates
        // it.
        val file = File("$directoryPath/$filename")
        val out = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
        out.use {
            // The quality value has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.flush()
        }
        return file
    }

    private fun scanFileToSingle(file: File) = Single.create<Uri> { emitter ->
        MediaScannerConnection.scanFile(
            appContext,
            arrayOf(file.absolutePath), arrayOf(MIME_TYPE_PNG)
        ) { _, uri ->
            emitter.onSuccess(
                uri ?: FileProvider.getUriForFile(appContext, "$appId.provider", file)
            )
        }
    }

    class Builder(private val appContext: Context) {
        fun buildAsync(
            filename: String,
            directory: String,
            appId: String
        ): Single<ShareImageHelper> {
            // getExternalFilesDir can touch storage, so the async form runs build on the IO
            // scheduler.
            return Single.fromCallable {
                build(filename, directory, appId)
            }.subscribeOn(Schedulers.io())
        }

        fun build(
            filename: String,
            directory: String,
            appId: String
        ): ShareImageHelper {
            // A null result means external storage is unavailable; the error is reported and the
            // raw directory string is used as the path.
            val path = appContext.getExternalFilesDir(directory)?.path ?: run {
                ErrorReporter.report(IllegalStateException("Can't access to external storage"))
                directory
            }
            return ShareImageHelper(appContext, filename, path, appId)

        }

    }

    companion object {
        private const val MIME_TYPE_PNG = "image/png"
    }

}
