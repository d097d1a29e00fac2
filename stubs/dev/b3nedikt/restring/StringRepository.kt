// Stand-in for the Restring library (dev.b3nedikt.restring, not served by any registry), written from the app's calls:
// the strings put at run time, per locale, that win over the packaged string resources of the same name.
package dev.b3nedikt.restring

import java.util.Locale

class StringRepository {

    val strings: MutableMap<Locale, MutableMap<String, CharSequence>> = mutableMapOf()

    val quantityStrings: MutableMap<Locale, MutableMap<String, Map<PluralKeyword, CharSequence>>> = mutableMapOf()

    fun getString(locale: Locale, key: String): CharSequence? = synchronized(this) { strings[locale]?.get(key) }

    fun getQuantityString(locale: Locale, key: String): Map<PluralKeyword, CharSequence>? =
        synchronized(this) { quantityStrings[locale]?.get(key) }
}
