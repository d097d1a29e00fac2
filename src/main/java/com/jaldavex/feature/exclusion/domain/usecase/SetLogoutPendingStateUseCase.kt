package com.jaldavex.feature.exclusion.domain.usecase

import repository.ExclusionRepository
import exclusion.model.ExclusionType

class SetLogoutPendingStateUseCase(
    private val exclusionRepository: ExclusionRepository
) {
    /**
     * Returns whatever the repository's requestExclusion returns; reactivationDate is passed on
     * unchecked.
     */
    operator fun invoke(exclusionType: ExclusionType, reactivationDate: String) =
        exclusionRepository.requestExclusion(exclusionType, reactivationDate)
}
