package com.jaldavex.admin.domain.usecase

import app.abtest3.AbTestRepository
import galsavex.ui.banner.Provider

class AbTestUseCaseProvider(private val abTestRepository: inject.Provider<AbTestRepository>) : Provider<SetAbTestUseCase> {

    /**
     * Returns a new SetAbTestUseCase on each call, built from the repository resolved at that
     * moment.
     */
    override fun get(): SetAbTestUseCase = createUseCase(abTestRepository.get())

    companion object {
        @JvmStatic
        fun create(abTestRepository: inject.Provider<AbTestRepository>): AbTestUseCaseProvider =
            AbTestUseCaseProvider(abTestRepository)

        fun createUseCase(abTestRepository: AbTestRepository): SetAbTestUseCase = SetAbTestUseCase(abTestRepository)
    }
}
