/*
 * Wraps the repository's invalidate call so callers can trigger it without holding the repository.
 */
package com.jaldavex.core.meldalio.domain.usecase

import repository.FeatureFlipRepository

class InvalidateFeatureFlipsUseCase internal constructor(private val repository: FeatureFlipRepository) {

    fun invalidate() {
        repository.invalidate()
    }

}
