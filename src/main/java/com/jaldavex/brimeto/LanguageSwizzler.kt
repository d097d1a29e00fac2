/*
 * Clears and writes Restring's translation tables, taking the language list from
 * RegulationLanguages.
 */
package com.jaldavex.brimeto

import dev.b3nedikt.restring.PluralKeyword
import dev.b3nedikt.restring.Restring
import app.languages.RegulationLanguages
import java.util.Locale

internal class LanguageSwizzler(
    private val regulationBehavior: RegulationLanguages
) {

    /**
     * Puts empty maps for each listed language plus the device default. Duplicates are removed
     * first, so a default already in the list, such as en in [en, de], is written once. Both
     * shared repository maps are then cleared.
     */
    fun resetTranslations() {
        regulationBehavior.languages
            .toMutableList()
            .plus(Locale.getDefault().language)
            .distinct()
            .forEach {
                val locale = Locale(it)
                applyStrings(locale, emptyMap())
                applyQuantityStrings(locale, emptyMap())
            }

        val restringRepository = Restring.stringRepository
        restringRepository.quantityStrings.clear()
        restringRepository.strings.clear()
    }

    fun applyQuantityStrings(locale: Locale, quantityStrings: Map<String, Map<PluralKeyword, String>>) {
        Restring.putQuantityStrings(locale, quantityStrings)
    }

    fun applyStrings(locale: Locale, strings: Map<String, String>) {
        Restring.putStrings(locale, strings)
    }
}
