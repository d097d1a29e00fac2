// Stand-in for the Restring library (dev.b3nedikt.restring, not served by any registry), written from the app's calls:
// holds the strings downloaded at run time and serves them through wrapped Resources in place of the packaged ones.
package dev.b3nedikt.restring

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import java.util.Locale

object Restring {

    /** The locale whose run-time strings are served; the device's until the app sets one. */
    @Volatile
    var locale: Locale = Locale.getDefault()

    val stringRepository: StringRepository = StringRepository()

    /** Nothing to load: this stand-in keeps the run-time strings in memory only. */
    @Suppress("UNUSED_PARAMETER")
    fun init(context: Context) {
    }

    fun putStrings(locale: Locale, strings: Map<String, CharSequence>) = synchronized(stringRepository) {
        stringRepository.strings.getOrPut(locale) { mutableMapOf() }.putAll(strings)
    }

    fun putQuantityStrings(locale: Locale, quantityStrings: Map<String, Map<PluralKeyword, CharSequence>>) =
        synchronized(stringRepository) {
            stringRepository.quantityStrings.getOrPut(locale) { mutableMapOf() }.putAll(quantityStrings)
        }

    /** A context whose resources answer with the run-time strings first. */
    fun wrapContext(base: Context): Context = object : ContextWrapper(base) {
        private val wrapped by lazy { getResources(base, base.resources) }
        override fun getResources(): Resources = wrapped
    }

    /** [resources], answering with the run-time strings first. */
    fun getResources(context: Context, resources: Resources): Resources =
        if (resources is RestringResources) resources else RestringResources(resources, stringRepository) { locale }
}
