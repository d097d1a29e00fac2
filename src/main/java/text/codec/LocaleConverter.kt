/*
 * Converts a Locale to and from a language tag string, and delegates both directions to
 * LocaleLanguageTags.
 */
package text.codec

import java.util.Locale
import locale.util.LocaleLanguageTags

internal object LocaleConverter : TextConverter<Locale> {

    override fun parse(value: String): Locale {
        return LocaleLanguageTags.fromLanguageTag(value)
    }

    override fun format(value: Locale): String {
        return LocaleLanguageTags.toLanguageTag(value)
    }
}
