/*
 * Static helpers for legacy Java callers, exposed through @JvmStatic: opening a URL in another app
 * and loading a font resource.
 */
package app.common.util.context

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

object ContextUtils {
    /** Opens url in the browser; a null url or no browser does nothing. */
    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        if (url == null) return
        // startActivity throws ActivityNotFoundException when no app handles the view intent; it
        // is caught and logged so the caller does not crash.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            timber.log.Timber.w(e, "No activity opens %s", url)
        }
    }

    @JvmStatic
    fun getFont(context: Context, @FontRes font: Int): Typeface? = ResourcesCompat.getFont(context, font)
}
