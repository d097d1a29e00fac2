package com.jaldavex.feature.exclusion.domain.usecase

import exclusiondata.ExclusionRepository
import exclusion.model.ExclusionType

class SetExclusionUseCase(
    private val exclusionRepository: ExclusionRepository
) {
    /**
     * Returns whatever the repository's setExclusion returns; reactivationDate is passed on
     * unchecked.
     */
    operator fun invoke(exclusionType: ExclusionType, reactivationDate: String) =
        exclusionRepository.setExclusion(exclusionType, reactivationDate)
}
