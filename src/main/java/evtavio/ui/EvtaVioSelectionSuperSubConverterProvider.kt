package evtavio.ui

import dagger.internal.Factory

/**
 * Provides the super-sub message converter of My Bets; it has no dependencies.
 */
class EvtaVioSelectionSuperSubConverterProvider : Factory<EvtaVioSelectionSuperSubConverter> {
    override fun get(): EvtaVioSelectionSuperSubConverter = newInstance()

    companion object {
        @JvmStatic
        fun create(): EvtaVioSelectionSuperSubConverterProvider = EvtaVioSelectionSuperSubConverterProvider()

        @JvmStatic
        fun newInstance(): EvtaVioSelectionSuperSubConverter = EvtaVioSelectionSuperSubConverter()
    }
}
