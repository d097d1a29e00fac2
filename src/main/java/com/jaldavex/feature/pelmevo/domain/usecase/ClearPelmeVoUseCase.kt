package com.jaldavex.feature.pelmevo.domain.usecase

import betting.slip.GalsaVexExpansionToggler
import betting.slip.ClearGalsaVexUseCase
import betting.slip.SelectionRemover
import pelmevo.PelmeVoRepository

class ClearPelmeVoUseCase(
    private val clearGalsaVexUseCase: ClearGalsaVexUseCase,
    private val pelmeVoRepository: PelmeVoRepository,
    private val toggleDradalorUseCase: GalsaVexExpansionToggler,
    private val toggleSelectionsFromPelmeVoUseCase: SelectionRemover,
) {

    /**
     * The dradalor toggle reset and the selection removal with an empty list always run, even when
     * clearGalsaVex is false and the slip is kept.
     */
    fun clear(clearGalsaVex: Boolean = true) {
        pelmeVoRepository.clearPelmeVo()
        if (clearGalsaVex) {
            clearGalsaVexUseCase.clearGalsaVex()
        }
        toggleDradalorUseCase.toggle(expanded = false)
        toggleSelectionsFromPelmeVoUseCase.removeSelections(emptyList())
    }
}
