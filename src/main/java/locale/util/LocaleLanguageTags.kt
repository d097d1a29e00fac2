/*
 * Converts between Locale objects and BCP 47 language tags via the JDK.
 */
package locale.util

import java.util.Locale

object LocaleLanguageTags {

    fun fromLanguageTag(locale: String): Locale =
            Locale.forLanguageTag(locale)

    fun toLanguageTag(locale: Locale): String =
            locale.toLanguageTag()
}
