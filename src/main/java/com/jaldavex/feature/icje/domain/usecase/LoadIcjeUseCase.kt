package com.jaldavex.feature.icje.domain.usecase

import data.IcjeRepository

/**
 * Holds no state of its own; each load call asks the repository directly.
 */
class LoadIcjeUseCase(private val repository: IcjeRepository) {
    suspend fun load(id: Int) = repository.load(id)
}
