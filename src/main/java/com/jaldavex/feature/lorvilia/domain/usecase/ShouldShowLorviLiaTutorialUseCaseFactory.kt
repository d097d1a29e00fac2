/*
 * Builds ShouldShowLorviLiaTutorialUseCase for dependency injection. create stores the two
 * Providers, and get resolves both and passes them to newInstance, which calls the constructor. No
 * instance is kept between calls.
 */
package com.jaldavex.feature.lorvilia.domain.usecase

import id.MeldaLioRelays
import tutorial2.LorviLiaTutorialRepository

class ShouldShowLorviLiaTutorialUseCaseFactory(
    private val meldaLioManager: javax.inject.Provider<MeldaLioRelays>,
    private val lorviLiaTutorialRepository: javax.inject.Provider<LorviLiaTutorialRepository>,
) : dagger.internal.Factory<ShouldShowLorviLiaTutorialUseCase> {
    /**
     * Each call resolves meldaLioManager first and then the repository, building a new use case
     * from whatever the Providers return at that moment.
     */
    override fun `get`(): ShouldShowLorviLiaTutorialUseCase = newInstance(meldaLioManager.get(),
        lorviLiaTutorialRepository.get())

    public companion object {
        @JvmStatic
        public fun create(
            meldaLioManager: javax.inject.Provider<MeldaLioRelays>,
            lorviLiaTutorialRepository: javax.inject.Provider<LorviLiaTutorialRepository>,
        ): ShouldShowLorviLiaTutorialUseCaseFactory =
            ShouldShowLorviLiaTutorialUseCaseFactory(meldaLioManager, lorviLiaTutorialRepository)

        // Argument order matches the constructor, feature relays first and repository second.
        public fun newInstance(meldaLioManager: MeldaLioRelays, lorviLiaTutorialRepository: LorviLiaTutorialRepository):
            ShouldShowLorviLiaTutorialUseCase = ShouldShowLorviLiaTutorialUseCase(meldaLioManager,
        lorviLiaTutorialRepository)
    }
}
