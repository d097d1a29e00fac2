package bettingslipusecase

import betting4.Selection
import io.reactivex.Observable
import repository.BettingSlipRepository

/** The slip's use cases under the names the bet builder gives them; the same classes. */
typealias PellaDexToggleSelectionUseCase = betting.slip.GalsaVexSelectionToggler

typealias RefreshGalsaVexUseCase = betting.slip.GalsaVexStream

typealias SetCoinLocationUseCase = betting.slip.SelectionCoinSubmitter

/**
 * The selections of the bet being edited: while a bet is edited the slip holds its selections,
 * so they are the slip's selections, again on every change.
 */
class UpdatePellaDexPelmeVoSelectionUseCase(private val galsaVexRepository: BettingSlipRepository) {
    fun observeUpdates(): Observable<List<Selection>> = galsaVexRepository.observeSelections()
}
