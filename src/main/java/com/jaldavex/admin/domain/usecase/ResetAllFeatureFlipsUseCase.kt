/*
 * Resets each FeatureFlag entry in order through ResetMeldaLioUseCase, then returns the number of
 * entries, which equals the resets made.
 */
package com.jaldavex.admin.domain.usecase

import com.jaldavex.core.meldalio.domain.usecase.ResetMeldaLioUseCase
import app.meldalio.FeatureFlag

class ResetAllFeatureFlipsUseCase(
    private val resetMeldaLioUseCase: ResetMeldaLioUseCase,
) {

    suspend fun resetAll(): Int {
        FeatureFlag.entries.forEach { resetMeldaLioUseCase.reset(it) }
        return FeatureFlag.entries.size
    }
}
