/*
 * Returns a fixed sample IBAN string for the injected app regulation, for PT, PL and FR only.
 */
package com.jaldavex.iban.usecase

import com.jaldavex.core.appconstant.NotSupportedAppRegulation
import build.constants.AppRegulation

class ExampleIbanUseCase(
    private val appRegulation: AppRegulation,
) {

    fun getExampleIban(): String = when (appRegulation) {
        AppRegulation.PT -> {
            "GB71CLRB04066800007927"
        }
        AppRegulation.PL -> {
            "PL27114020040000300201355387"
        }
        AppRegulation.FR -> {
            "FR1420041010050500013M02606"
        }
        // Under CI or COM there is no sample, and each call throws NotSupportedAppRegulation.
        AppRegulation.CI,
        AppRegulation.COM, -> {
            throw NotSupportedAppRegulation(appRegulation)
        }
    }
}
