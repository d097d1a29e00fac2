/*
 * Maps the injected app regulation to the two-letter country code used as the IBAN default: PT, PL
 * or FR.
 */
package com.jaldavex.iban.usecase

import com.jaldavex.core.appconstant.NotSupportedAppRegulation
import build.constants.AppRegulation

class GetIbanDefaultCountryCodeUseCase(
    private val appRegulation: AppRegulation,
) {

    fun getCountryCode(): String = when (appRegulation) {
        AppRegulation.PT -> {
            "PT"
        }
        AppRegulation.PL -> {
            "PL"
        }
        AppRegulation.FR -> {
            "FR"
        }
        // CI and COM have no default and throw NotSupportedAppRegulation, and so does anything
        // built on this.
        AppRegulation.CI,
        AppRegulation.COM, -> {
            throw NotSupportedAppRegulation(appRegulation)
        }
    }
}
