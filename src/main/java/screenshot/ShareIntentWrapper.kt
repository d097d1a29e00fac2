/*
 * Builds a plain-text ACTION_SEND intent with a title and text, and attaches a logo image from the
 * app cache by content URI as clip data with read permission. Title and text default to empty
 * strings, so unset values still go into the extras.
 */
package screenshot

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import timber.log.Timber
import java.io.File

class ShareIntentWrapper(
    val intent: Intent) {

    class Builder {

        private var title = ""
        private var text = ""

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setText(text: String): Builder {
            this.text = text
            return this
        }


        fun build(context: Context): ShareIntentWrapper {

            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TITLE, title)
                putExtra(Intent.EXTRA_TEXT, text)
            }

            // Only the path is formed here; the file is not created or checked for existence.
            val file = try {
                File(File(context.cacheDir, "images"), "logo.png")
            } catch (e: Exception) {
                Timber.e(e)
                null
            }

            if (file != null) {
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.applicationContext.packageName}.provider",
                    file
                )

                with(intent) {
                    // Putting the URI in clip data lets the read grant below apply to it.
                    clipData = ClipData.newUri(context.contentResolver, "icon", uri)
                    // Assigning flags replaces any flags set earlier rather than adding to them.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
            }

            return ShareIntentWrapper(intent)
        }
    }

    companion object
}
