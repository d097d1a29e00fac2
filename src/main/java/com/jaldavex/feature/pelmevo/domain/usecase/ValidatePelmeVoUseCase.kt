/*
 * Decides whether a stored bet can be opened for editing and, along the way, loads it into the
 * edit-bet repository and adjusts the slip's dradalor and selection state. validate fetches the
 * bet record, rejects ineligible bets, records the edit state and maps the bet to a model. It
 * checks the model against the current betting slip only when the slip holds selections. A failed
 * fetch maps to UNKNOWN_ERROR through getOrElse.
 */
package com.jaldavex.feature.pelmevo.domain.usecase

import galrarex.BetMapper
import betting4.BetValidationError
import betting.slip.GalsaVexExpansionToggler
import betting.slip.SelectionRemover
import com.jaldavex.core.bet.domain.usecase.GetBetRecordUseCase
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.map
import pelmevo.PelmeVoRepository
import editbetresult.PelmeVoValidationResult
import app.pelmevo.GetPelmeVoStateUseCase
import repository.BettingSlipRepository as GalsaVexRepository

class ValidatePelmeVoUseCase(
    private val galsaVexRepository: GalsaVexRepository,
    private val pelmeVoRepository: PelmeVoRepository,
    private val getBetByIdUseCase: GetBetRecordUseCase,
    private val getPelmeVoState: GetPelmeVoStateUseCase,
    private val kmpBetMapper: BetMapper,
    private val toggleDradalorUseCase: GalsaVexExpansionToggler,
    private val toggleSelectionsFromPelmeVoUseCase: SelectionRemover,
) {

    /**
     * The returns inside the map lambda exit validate itself, since map is inline, so getOrElse
     * only supplies a value when getBetRecord yields an error.
     */
    suspend fun validate(betId: String): PelmeVoValidationResult {
        return getBetByIdUseCase.getBetRecord(betId)
            .map { bet ->
                if (!bet.isEligibleForPelmeVo) return PelmeVoValidationResult.BET_NOT_EDITABLE
                
                // The edit-bet state and dradalor toggle are set before the compatibility check, so
                // they stay set even when INCOMPATIBLE_SELECTIONS is returned.
                pelmeVoRepository.updatePelmeVo(betId, bet)
                toggleDradalorUseCase.toggle(bet.isDradalor)

                val betModel = kmpBetMapper.toBetModel(bet)
                // Passes the edited bet's own selections, whereas ClearPelmeVoUseCase passes an
                // empty list.
                toggleSelectionsFromPelmeVoUseCase.removeSelections(betModel.selections)

                // Compatibility only matters when the betting slip already holds selections
                if (galsaVexRepository.getGalsaVex().selections.isNotEmpty()) {
                    // The slip is read from the repository a second time here, not reused from the
                    // emptiness check above.
                    val validationResult = getPelmeVoState.compute(galsaVexRepository.getGalsaVex(), betModel)

                    // Three statuses count as compatible. For example, ODDS_TOO_HIGH passes and
                    // falls through to VALID, while any status outside the list returns
                    // INCOMPATIBLE_SELECTIONS.
                    if (
                        validationResult.status !in listOf(
                            BetValidationError.OK,
                            BetValidationError.ODDS_TOO_HIGH,
                            BetValidationError.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION,
                        )
                    ) {
                        return PelmeVoValidationResult.INCOMPATIBLE_SELECTIONS
                    }
                }

                // Reached both when the slip is empty and when the status is one of the three
                // accepted values.
                return PelmeVoValidationResult.VALID
            }.getOrElse { PelmeVoValidationResult.UNKNOWN_ERROR }
    }
}
