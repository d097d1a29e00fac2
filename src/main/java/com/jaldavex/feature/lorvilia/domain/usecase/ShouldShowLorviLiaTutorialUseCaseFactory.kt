package com.jaldavex.feature.lorvilia.domain.usecase

import id.MeldaLioRelays
import tutorial.LorviLiaTutorialRepository

class ShouldShowLorviLiaTutorialUseCaseFactory(
    private val meldaLioManager: vq0.a_2<MeldaLioRelays>,
    private val lorviLiaTutorialRepository: vq0.a_2<LorviLiaTutorialRepository>,
) : mo0.c_2<ShouldShowLorviLiaTutorialUseCase> {
    /**
     * Each call reads both dependencies again and returns a new use case.
     */
    override fun `get`(): ShouldShowLorviLiaTutorialUseCase = newInstance(meldaLioManager.get(),
        lorviLiaTutorialRepository.get())

    public companion object {
        // Only stores the two holders; nothing is read from them until get() is called.
        @JvmStatic
        public fun create(
            meldaLioManager: vq0.a_2<MeldaLioRelays>,
            lorviLiaTutorialRepository: vq0.a_2<LorviLiaTutorialRepository>,
        ): ShouldShowLorviLiaTutorialUseCaseFactory =
            ShouldShowLorviLiaTutorialUseCaseFactory(meldaLioManager, lorviLiaTutorialRepository)

        // Takes already-resolved dependencies.
        public fun newInstance(meldaLioManager: MeldaLioRelays, lorviLiaTutorialRepository: LorviLiaTutorialRepository):
            ShouldShowLorviLiaTutorialUseCase = ShouldShowLorviLiaTutorialUseCase(meldaLioManager,
        lorviLiaTutorialRepository)
    }
}
