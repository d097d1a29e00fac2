package app.common.util.locale

import android.content.Context
import android.content.res.Configuration
import app.format.LocaleOverride
import java.util.Locale

/**
 * The app locale (LocaleOverride's, else the system's) for the legacy sport screens.
 */
object LocaleHelper {
    @JvmStatic
    fun wrap(context: Context): Context = LocaleOverride.wrapContext(context)

    @JvmStatic
    fun getLocale(): Locale = LocaleOverride.localeOverride ?: Locale.getDefault()

    /** Sets locale on context's resources, so later lookups through it use that language. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun apply(context: Context, locale: Locale) {
        val resources = context.resources
        val configuration = Configuration(resources.configuration).apply { setLocale(locale) }
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
