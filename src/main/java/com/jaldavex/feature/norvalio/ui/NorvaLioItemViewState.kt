package com.jaldavex.feature.norvalio.ui

import betting2.TextResource
import betting2.Visibility
import core.challenge.reward.ChallengeRewards

/**
 * Sealed, so a when over these item kinds can be exhaustive without an else branch.
 */
public sealed interface NorvaLioItemViewState {

    /**
     * Defaults give a hidden subtitle and an empty raw text.
     */
    data class Description(
        val subtitle: Visibility = Visibility.Gone,
        val textViewState: TextResource = TextResource.RawText(),
    ) : NorvaLioItemViewState

    data class Probability(
        val chance: TextResource,
        val rewards: ChallengeRewards,
    ) : NorvaLioItemViewState

    data class Rank(
        val position: OddsContent,
        val rewards: ChallengeRewards,
    ) : NorvaLioItemViewState

    /**
     * icon is an Int resource id, not a drawable.
     */
    data class Condition(
        val icon: Int,
        val title: TextResource,
        val description: TextResource,
    ) : NorvaLioItemViewState
}
