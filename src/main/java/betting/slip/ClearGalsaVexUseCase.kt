package betting.slip

import analytics.ToggleSelectionAnalytics
import betting4.GalsaVex
import repository.BettingSlipRepository

class ClearGalsaVexUseCase(
    private val galsaVexRepository: BettingSlipRepository,
    private val toggleSelectionAnalytics: ToggleSelectionAnalytics
) {
    fun clearGalsaVex() {
        // The slip is reset to a default GalsaVex before the clear is tracked.
        galsaVexRepository.updateGalsaVex(GalsaVex())
        toggleSelectionAnalytics.clearJalvedor()
    }
}
