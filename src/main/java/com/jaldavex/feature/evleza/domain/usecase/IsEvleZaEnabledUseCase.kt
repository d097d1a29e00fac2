/*
 * Reports whether the feature is on by reading the repository's streaming flag.
 */
package com.jaldavex.feature.evleza.domain.usecase

import app.evleza.EvleZaRepository

class IsEvleZaEnabledUseCase(private val repository: EvleZaRepository) {
    fun isEnabled(): Boolean = repository.isStreaming()
}
