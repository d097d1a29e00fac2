/*
 * Supplies ClearPelmeVoUseCase instances through dagger's Factory interface, holding one
 * javax.inject.Provider per constructor dependency. The companion's create wraps four providers
 * into a factory, and get then resolves each provider and constructs the use case. newInstance
 * skips providers and builds directly from ready instances. Nothing is cached, so each get call
 * yields a separate use case object.
 */
package com.jaldavex.feature.pelmevo.domain.usecase

import betting.slip.GalsaVexExpansionToggler
import betting.slip.ClearGalsaVexUseCase
import betting.slip.SelectionRemover
import pelmevo.PelmeVoRepository

/**
 * The providers are declared in the same order as ClearPelmeVoUseCase's parameters, though both
 * get and newInstance pass them by name.
 */
class ClearPelmeVoUseCaseFactory(
    private val clearGalsaVexUseCase: javax.inject.Provider<ClearGalsaVexUseCase>,
    private val pelmeVoRepository: javax.inject.Provider<PelmeVoRepository>,
    private val toggleDradalorUseCase: javax.inject.Provider<GalsaVexExpansionToggler>,
    private val toggleSelectionsFromPelmeVoUseCase: javax.inject.Provider<SelectionRemover>,
) : dagger.internal.Factory<ClearPelmeVoUseCase> {
    /**
     * Builds a new ClearPelmeVoUseCase on every call, calling get() on each dependency at that
     * moment.
     */
    override fun get() = ClearPelmeVoUseCase(
        clearGalsaVexUseCase = clearGalsaVexUseCase.get(),
        pelmeVoRepository = pelmeVoRepository.get(),
        toggleDradalorUseCase = toggleDradalorUseCase.get(),
        toggleSelectionsFromPelmeVoUseCase = toggleSelectionsFromPelmeVoUseCase.get(),
    )

    companion object {
        // @JvmStatic lets Java callers reach create as a static method on
        // ClearPelmeVoUseCaseFactory without going through Companion.
        @JvmStatic
        fun create(
            clearGalsaVexUseCase: javax.inject.Provider<ClearGalsaVexUseCase>,
            pelmeVoRepository: javax.inject.Provider<PelmeVoRepository>,
            toggleDradalorUseCase: javax.inject.Provider<GalsaVexExpansionToggler>,
            toggleSelectionsFromPelmeVoUseCase: javax.inject.Provider<SelectionRemover>,
        ) = ClearPelmeVoUseCaseFactory(
            clearGalsaVexUseCase,
            pelmeVoRepository,
            toggleDradalorUseCase,
            toggleSelectionsFromPelmeVoUseCase,
        )

        // Arguments here are passed by name, so reordering these parameters would not send a
        // dependency to the wrong constructor slot.
        fun newInstance(
            clearGalsaVexUseCase: ClearGalsaVexUseCase,
            pelmeVoRepository: PelmeVoRepository,
            toggleDradalorUseCase: GalsaVexExpansionToggler,
            toggleSelectionsFromPelmeVoUseCase: SelectionRemover,
        ) = ClearPelmeVoUseCase(
            clearGalsaVexUseCase = clearGalsaVexUseCase,
            pelmeVoRepository = pelmeVoRepository,
            toggleDradalorUseCase = toggleDradalorUseCase,
            toggleSelectionsFromPelmeVoUseCase = toggleSelectionsFromPelmeVoUseCase,
        )
    }
}
