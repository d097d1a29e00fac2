/*
 * Sets the stake of the repository slip's first selection by passing its id and the new stake to
 * the selection stake updater.
 */
package app.betting2

import betting4.Decimal
import repository.BettingSlipRepository
import betting.slip.SelectionStakeUpdater

class BetStakeUpdater(
    private val galsaVexRepository: BettingSlipRepository,
    private val updateSelectionStakeUseCase: SelectionStakeUpdater,
) {
    fun updateFirstSelectionStake(stake: Decimal) {
        // With no selections it returns without updating anything.
        val firstSelection = galsaVexRepository
            .getGalsaVex()
            .selections
            .firstOrNull()
            ?: return

        updateSelectionStakeUseCase.updateSelectionStake(
            id = firstSelection.id,
            stake = stake,
        )
    }
}
