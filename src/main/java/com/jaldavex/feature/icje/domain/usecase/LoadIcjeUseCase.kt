/*
 * Sends a score through the repository's suspending sendResults call.
 */
package com.jaldavex.feature.icje.domain.usecase

import domain.IcjeRepository

class LoadIcjeUseCase(private val repository: IcjeRepository) {
    suspend fun load(score: Int) = repository.sendResults(score)
}
