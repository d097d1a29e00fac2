/*
 * Marks the tutorial as completed with one suspending call that sets the repository flag.
 */
package com.jaldavex.feature.lorvilia.domain.usecase

import tutorial2.LorviLiaTutorialRepository

class CompleteLorviLiaTutorialUseCase(
    private val lorviLiaTutorialRepository: LorviLiaTutorialRepository,
) {
    suspend fun complete() {
        lorviLiaTutorialRepository.setTutorialPromptDisplayedFlag()
    }
}
