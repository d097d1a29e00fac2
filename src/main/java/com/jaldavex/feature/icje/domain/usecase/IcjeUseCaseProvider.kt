package com.jaldavex.feature.icje.domain.usecase

import data.IcjeRepository
import factory.Provider

class IcjeUseCaseProvider(private val repository: provider.Provider<IcjeRepository>) :
    Provider<LoadIcjeUseCase> {

    /**
     * Each call builds a new use case around whatever repository the provider returns at that
     * moment.
     */
    override fun get() = createUseCase(repository.get())

    companion object {
        @JvmStatic
        fun create(repository: provider.Provider<IcjeRepository>) =
            IcjeUseCaseProvider(repository)

        fun createUseCase(repository: IcjeRepository) = LoadIcjeUseCase(repository)
    }
}
