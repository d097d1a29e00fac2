/*
 * Wraps a Locale and bases equality, hash code and string form on its formatted language tag, so
 * different Locale objects with the same tag count as equal.
 */
package text.intl

import java.util.Locale

class LocaleItem(val locale: Locale) {
    constructor(languageTag: String) : this(LocaleProviderHolder.provider.resolveLocale(languageTag))

    val languageTag: String
        get() = LanguageTagFormatter.format(locale)

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleItem) return false
        if (this === other) return true
        return this.languageTag == other.languageTag
    }

    override fun hashCode(): Int = languageTag.hashCode()

    override fun toString(): String = languageTag

    companion object
}
