/*
 * Supplies a LoadIcjeUseCase on demand, resolving the repository from its javax.inject provider
 * each time get is called.
 */
package com.jaldavex.feature.icje.domain.usecase

import domain.IcjeRepository
import dagger.internal.Provider

class IcjeUseCaseProvider(private val repository: javax.inject.Provider<IcjeRepository>) :
    Provider<LoadIcjeUseCase> {

    /**
     * Every call builds a fresh use case around a fresh repository lookup, and nothing is cached
     * here.
     */
    override fun get() = createUseCase(repository.get())

    companion object {
        @JvmStatic
        fun create(repository: javax.inject.Provider<IcjeRepository>) =
            IcjeUseCaseProvider(repository)

        fun createUseCase(repository: IcjeRepository) = LoadIcjeUseCase(repository)
    }
}
