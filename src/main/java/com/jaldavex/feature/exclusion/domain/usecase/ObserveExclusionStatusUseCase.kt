/*
 * observe passes on the repository's exclusion-request stream unchanged and adds no state or
 * transformation of its own.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import repository.ExclusionRepository

class ObserveExclusionStatusUseCase(
    private val exclusionRepository: ExclusionRepository,
) {
    // Returns the repository's io.reactivex.Observable stream
    fun observe() = exclusionRepository.observeExclusionRequests()
}
