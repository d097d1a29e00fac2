/*
 * Reports whether the injected regulation is FR. Every other listed regulation gives false.
 */
package com.jaldavex.feature.personalinformation.domain.usecase

import build.constants.AppRegulation

class IsFranceRegulation(
    private val appRegulation: AppRegulation
) {
    /**
     * The when has no else branch, so each AppRegulation value must be listed here.
     */
    fun isFrance(): Boolean = when (appRegulation) {
        AppRegulation.FR -> true
        AppRegulation.CI, AppRegulation.COM, AppRegulation.PL, AppRegulation.PT -> false
    }
}
