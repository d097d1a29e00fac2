/*
 * Passes the on or off choice straight to the repository's streaming-enabled setter.
 */
package com.jaldavex.feature.evleza.domain.usecase

import app.evleza.EvleZaRepository

class SetEvleZaEnabledUseCase(private val repository: EvleZaRepository) {
    fun setEnabled(enabled: Boolean) = repository.setStreamingEnabled(enabled)
}
