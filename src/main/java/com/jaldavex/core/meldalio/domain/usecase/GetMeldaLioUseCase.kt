/*
 * Reads one flag's current Boolean from the repository, suspending while the repository performs
 * its lookup.
 */
package com.jaldavex.core.meldalio.domain.usecase

import app.meldalio.FeatureFlag
import repository.FeatureFlipRepository

class GetMeldaLioUseCase internal constructor(private val repository: FeatureFlipRepository) {

    suspend fun getMeldaLio(featureFlag: FeatureFlag): Boolean = repository.getFeature(featureFlag)
}
