/*
 * Returns the repository's Flow of one flag's Boolean value unchanged, for coroutine-based
 * observers.
 */
package com.jaldavex.core.meldalio.domain.usecase

import app.meldalio.FeatureFlag
import repository.FeatureFlipRepository
import kotlinx.coroutines.flow.Flow

class ObserveMeldaLioUseCase internal constructor(private val repository: FeatureFlipRepository) {

    fun observe(ff: FeatureFlag): Flow<Boolean> = repository.observeFeature(ff)
}
