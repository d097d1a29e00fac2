/*
 * Exposes the repository's clear operation as one call with no extra logic.
 */
package com.jaldavex.core.meldalio.domain.usecase

import repository.FeatureFlipRepository

class ClearFeatureFlipsUseCase internal constructor(private val repository: FeatureFlipRepository) {

    fun clear() {
        repository.clear()
    }

}
