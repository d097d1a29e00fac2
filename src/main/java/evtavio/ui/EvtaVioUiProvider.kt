package evtavio.ui

import dagger.internal.Factory

/**
 * Provides the super-sub message converter of My Bets; it has no dependencies.
 */
class EvtaVioUiProvider : Factory<EvtaVioSelectionSuperSubConverter> {
    override fun get(): EvtaVioSelectionSuperSubConverter = newInstance()

    companion object {
        @JvmStatic
        fun create(): EvtaVioUiProvider = EvtaVioUiProvider()

        @JvmStatic
        fun newInstance(): EvtaVioSelectionSuperSubConverter = EvtaVioSelectionSuperSubConverter()
    }
}
