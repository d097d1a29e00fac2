/*
 * Defines the closed set of events that the fast-bet UI sends to FastBetViewModel.onActions. The
 * data objects carry no payload. The data classes carry a visibility flag, a picked stake together
 * with the list it came from, or a stake string to bet.
 */
package com.jaldavex.feature.galsavex.ui.fastbet

import com.jaldavex.feature.galsavex.ui.keyboard.SuggestedStakeItem

public sealed interface FastBetAction {
  public data object FastBetIntroShowed : FastBetAction

  public data class UserAction(
    public val isFastBetVisible: Boolean,
  ) : FastBetAction

  public data object SuggestedStakes : FastBetAction

  public data object AddButtonClicked : FastBetAction

  public data object ReOfferRefused : FastBetAction

  public data class Selected(
    public val item: SuggestedStakeItem,
    public val fromItems: List<SuggestedStakeItem>,
  ) : FastBetAction

  public data class PlaceBet(
    public val stake: String,
  ) : FastBetAction
}
