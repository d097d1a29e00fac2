/*
 * Keeps an app-wide locale override. After setLocaleAndWrap stores one, wrapContext and
 * applyLocaleToConfiguration set it as the JVM default and apply it; before that, both return
 * their input unchanged.
 */
package app.format

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleOverride {

    /**
     * Only setLocaleAndWrap assigns this, and once set it stays non-null.
     */
    var localeOverride: Locale? = null
        private set

    @JvmStatic
    fun wrapContext(context: Context): Context = localeOverride?.let { locale ->
        Locale.setDefault(locale)
        // The configuration is copied, so the original context's resources keep their own locale.
        context.createConfigurationContext(Configuration(context.resources.configuration).apply {
            setLocale(Locale.getDefault())
        })
    } ?: context

    @JvmStatic
    fun applyLocaleToConfiguration(newConfig: Configuration): Configuration =
        newConfig.apply {
            // The passed Configuration is changed in place and returned.
            localeOverride?.let { locale ->
                Locale.setDefault(locale)
                setLocale(Locale.getDefault())
            }
        }

    @JvmStatic
    fun setLocaleAndWrap(context: Context, locale: Locale): Context {
        localeOverride = locale
        return wrapContext(context)
    }
}
