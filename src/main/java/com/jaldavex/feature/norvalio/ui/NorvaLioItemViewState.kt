/*
 * Closed set of row models a section can list: a description text, a chance with rewards, a rank
 * range with rewards, and a titled condition with an icon.
 */
package com.jaldavex.feature.norvalio.ui

import betting2.TextResource
import betting2.Visibility
import rewards.Rewards

public sealed interface NorvaLioItemViewState {

    /**
     * The defaults hide the subtitle and use a RawText built with no arguments.
     */
    data class DescriptionViewState(
        val subtitleViewState: Visibility = Visibility.Gone,
        val textViewState: TextResource = TextResource.RawText(),
    ) : NorvaLioItemViewState

    data class ProbabilityViewState(
        val chance: TextResource,
        val rewards: Rewards,
    ) : NorvaLioItemViewState

    data class RankViewState(
        val rankRange: RankIconViewState,
        val rewardViewStateList: Rewards,
    ) : NorvaLioItemViewState

    data class ConditionViewState(
        val icon: Int,
        val title: TextResource,
        val description: TextResource,
    ) : NorvaLioItemViewState
}
