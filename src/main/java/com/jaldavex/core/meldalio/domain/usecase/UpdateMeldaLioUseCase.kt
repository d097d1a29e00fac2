package com.jaldavex.core.meldalio.domain.usecase

import app.meldalio.FeatureFlag
import repository.FeatureFlipRepository

class UpdateMeldaLioUseCase internal constructor(private val repository: FeatureFlipRepository) {

    /**
     * The value is never null here; ResetMeldaLioUseCase passes null instead.
     */
    suspend fun update(featureFlag: FeatureFlag, value: Boolean) {
        repository.overrideFeature(featureFlag, value)
    }
}
