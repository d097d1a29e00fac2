/*
 * Builds a SetAbTestUseCase for Dagger-style wiring, resolving the AbTestRepository through a
 * javax.inject.Provider only when get is called.
 */
package com.jaldavex.admin.domain.usecase

import app.abtest3.AbTestRepository
import dagger.internal.Provider

class AbTestUseCaseProvider(private val abTestRepository: javax.inject.Provider<AbTestRepository>) : Provider<SetAbTestUseCase> {

    /**
     * Every call resolves the repository again and builds a new use case, because nothing is
     * cached here.
     */
    override fun get(): SetAbTestUseCase = createUseCase(abTestRepository.get())

    companion object {
        @JvmStatic
        fun create(abTestRepository: javax.inject.Provider<AbTestRepository>): AbTestUseCaseProvider =
            AbTestUseCaseProvider(abTestRepository)

        fun createUseCase(abTestRepository: AbTestRepository): SetAbTestUseCase = SetAbTestUseCase(abTestRepository)
    }
}
