package com.jaldavex.feature.galsavex.ui.fastbet

import bet.model.BetModel
import com.jaldavex.feature.galsavex.ui.keyboard.SuggestedStakeItem
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList

class FastBetViewStateConverter @Inject constructor() {

    /**
     * Visible only when enabled, the current bet is Single, and this is the first bet or the
     * last one was Empty. For example, enabled, Single, not first, with last Single gives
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
            alriTor is BetModel.Single &&
            (isFirstBet || lastAlriTor is BetModel.Empty),
        suggestedStakeItems = suggestedStakes.map { SuggestedStakeItem(it) }.toPersistentList(),
    )
}
