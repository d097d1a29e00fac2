/*
 * observe returns the repository's exclusion-error stream as it is, with no state or processing in
 * this class.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import repository.ExclusionRepository

class ObserveExclusionUseCase(
    private val exclusionRepository: ExclusionRepository,
) {
    // Returns the repository's io.reactivex.Single stream
    fun observe() = exclusionRepository.observeExclusionErrors()
}
