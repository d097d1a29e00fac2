package com.jaldavex.feature.leaderboard.ui

import app.challenge.rewards.RewardListMapper
import format.NumberFormatter
import mo0.c_2

/**
 * Each get call builds a new mapper. The two holders are read only there, never at construction.
 */
class LeaderboardStateProvider(
    private val numberFormatter: vq0.a_2<NumberFormatter>,
    private val rewardsConverter: vq0.a_2<RewardListMapper>,
) : c_2<LeaderboardViewStateMapper> {

    /**
     * A fresh LeaderboardViewStateMapper comes back on every call; no instance is kept.
     */
    override fun get(): LeaderboardViewStateMapper =
        createState(numberFormatter.get(), rewardsConverter.get())

    companion object Factory {
        @JvmStatic
        fun create(
            numberFormatter: vq0.a_2<NumberFormatter>,
            rewardsConverter: vq0.a_2<RewardListMapper>
        ): LeaderboardStateProvider = LeaderboardStateProvider(numberFormatter, rewardsConverter)

        // Plain constructor call, usable without a provider instance.
        fun createState(
            numberFormatter: NumberFormatter,
            rewardsConverter: RewardListMapper
        ): LeaderboardViewStateMapper = LeaderboardViewStateMapper(
            numberFormatter,
			rewardsConverter
        )
    }
}
