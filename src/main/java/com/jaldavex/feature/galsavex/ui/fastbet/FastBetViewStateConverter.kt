package com.jaldavex.feature.galsavex.ui.fastbet

import bet.model.BetModel
import com.jaldavex.feature.galsavex.ui.keyboard.SuggestedStakeItem
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList

class FastBetViewStateConverter @Inject constructor() {

    /**
     * Visible only when enabled, the current bet is SingleBet, and this is the first bet or the
     * last one was EmptyBet. For example, enabled, SingleBet, not first, with last SingleBet gives
     * hidden. Stakes keep their order.
     */
    fun convert(
        alriTor: BetModel,
        lastAlriTor: BetModel,
        suggestedStakes: List<String>,
        isFirstBet: Boolean,
        isFastBetEnabled: Boolean,
    ): FastBetViewState = FastBetViewState(
        isFastBetVisible = isFastBetEnabled &&
            alriTor is BetModel.SingleBet &&
            (isFirstBet || lastAlriTor is BetModel.EmptyBet),
        suggestedStakeItems = suggestedStakes.map { SuggestedStakeItem(it) }.toPersistentList(),
    )
}
