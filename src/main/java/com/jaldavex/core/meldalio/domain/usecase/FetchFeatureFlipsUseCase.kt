package com.jaldavex.core.meldalio.domain.usecase

import repository.FeatureFlipRepository

/** Asks the server for the feature flips again (the register screens refresh them on start). */
class FetchFeatureFlipsUseCase(private val repository: FeatureFlipRepository) {

    operator fun invoke() {
        repository.refresh()
    }
}
