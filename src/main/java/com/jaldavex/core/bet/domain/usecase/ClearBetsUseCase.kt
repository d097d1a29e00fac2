/*
 * Clears the bet repository's cache through a single suspending call.
 */
package com.jaldavex.core.bet.domain.usecase

import repository.BetRepository

class ClearBetsUseCase(private val betRepository: BetRepository) {
    suspend fun execute() {
        betRepository.clearCache()
    }
}
