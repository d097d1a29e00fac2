/*
 * Its execute call passes straight to the repository's subscribeToExclusionStates and returns
 * nothing.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import repository.ExclusionRepository

class ClearExclusionUseCase(
    private val exclusionRepository: ExclusionRepository,
) {
    fun execute() {
        exclusionRepository.subscribeToExclusionStates()
    }
}
