/*
 * Builds the Intents for capturing a photo with a camera app and for picking a JPEG, PNG or PDF
 * document.
 */
package app.format

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

object IntentFactory {

    private val IMAGE_MIME_TYPES = arrayOf("image/jpeg", "image/png", "application/pdf")

    fun createCameraIntent(context: Context, file: File, fileProviderName: String): Intent {
        // The camera app writes into the file through a content URI from the FileProvider
        // authority fileProviderName. That authority must cover the file's directory.
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(context, fileProviderName, file)
            )
    }

    fun createFilePickerIntent(): Intent {
        // CATEGORY_OPENABLE limits results to documents that can be opened as streams, and
        // EXTRA_MIME_TYPES lists the three accepted types.
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/jpeg|image/png|application/pdf")
            .putExtra(Intent.EXTRA_MIME_TYPES, IMAGE_MIME_TYPES)
    }
}
