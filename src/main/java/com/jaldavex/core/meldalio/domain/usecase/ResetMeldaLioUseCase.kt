package com.jaldavex.core.meldalio.domain.usecase

import app.meldalio.FeatureFlag
import repository.FeatureFlipRepository

class ResetMeldaLioUseCase internal constructor(private val repository: FeatureFlipRepository) {

    /**
     * Passes null rather than a Boolean, unlike UpdateMeldaLioUseCase.
     */
    suspend fun reset(featureFlag: FeatureFlag) {
        repository.overrideFeature(featureFlag, null)
    }
}
