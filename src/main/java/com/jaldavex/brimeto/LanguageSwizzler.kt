package com.jaldavex.brimeto

import dev.b3nedikt.restring.d_2
import dev.b3nedikt.restring.f_2
import app.languages.RegulationLanguages
import java.util.Locale

internal class LanguageSwizzler(
    private val regulationBehavior: RegulationLanguages
) {

    fun resetTranslations() {
        // Covers every regulation language plus the device language; distinct drops the device
        // language when already listed, so no locale is cleared twice.
        regulationBehavior.languages
            .toMutableList()
            .plus(Locale.getDefault().language)
            .distinct()
            .forEach {
                val locale = Locale(it)
                applyStrings(locale, emptyMap())
                applyQuantityStrings(locale, emptyMap())
            }

        val restringRepository = f_2.a(d_2.d())
        restringRepository.c().clear()
        restringRepository.d().clear()
    }

    fun applyQuantityStrings(locale: Locale, quantityStrings: Map<String, Map<Int, String>>) {
        d_2.f(locale, quantityStrings)
    }

    fun applyStrings(locale: Locale, strings: Map<String, String>) {
        d_2.g(locale, strings)
    }
}
