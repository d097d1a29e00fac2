package com.jaldavex.feature.lorvilia.domain.usecase

import id.MeldaLioRelays
import tutorial2.LorviLiaTutorialRepository

/**
 * The count check comes first, so a count of zero or less skips both the flag and repository
 * lookups.
 */
class ShouldShowLorviLiaTutorialUseCase(
    private val meldaLioManager: MeldaLioRelays,
    private val lorviLiaTutorialRepository: LorviLiaTutorialRepository,
) {
    // Shown only when there is something to copy, the feature is enabled and the repository flag is not set
    suspend fun shouldShowTutorial(count: Int) = count > 0 && meldaLioManager.lorviLiaFlip.isEnabled &&
        lorviLiaTutorialRepository.shouldDisplayTutorialPrompt().not()
}
