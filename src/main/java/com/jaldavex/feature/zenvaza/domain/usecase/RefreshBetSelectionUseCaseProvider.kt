package com.jaldavex.feature.zenvaza.domain.usecase

import repository.BettingSlipRepository

/**
 * The dependency is resolved on each get(), not at construction, so building this provider touches
 * no repository.
 */
class RefreshBetSelectionUseCaseProvider(
    private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
) : dagger.internal.Factory<RefreshBetSelectionUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(galsaVexRepository: javax.inject.Provider<BettingSlipRepository>): RefreshBetSelectionUseCaseProvider {
            return RefreshBetSelectionUseCaseProvider(galsaVexRepository)
        }
        /**
         * Direct construction path for callers already holding the repository.
         */
        fun newInstance(galsaVexRepository: BettingSlipRepository) = RefreshBetSelectionUseCase(galsaVexRepository)
    }

    override fun get(): RefreshBetSelectionUseCase = newInstance(galsaVexRepository.get())
}
