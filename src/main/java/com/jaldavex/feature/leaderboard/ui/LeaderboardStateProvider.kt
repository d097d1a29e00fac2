/*
 * Supplies LeaderboardViewStateMapper instances for dependency injection: get() takes a
 * NumberFormatter and a RewardListMapper from their providers and passes them to createState,
 * which builds the mapper.
 */
package com.jaldavex.feature.leaderboard.ui

import app.challenge.rewards.RewardListMapper
import app.format.NumberFormatter

class LeaderboardStateProvider(
    private val numberFormatter: javax.inject.Provider<NumberFormatter>,
    private val rewardsConverter: javax.inject.Provider<RewardListMapper>,
) : dagger.internal.Factory<LeaderboardViewStateMapper> {

    /**
     * Each call builds a new mapper, and the providers are queried at call time rather than when
     * this factory is constructed.
     */
    override fun get(): LeaderboardViewStateMapper =
        createState(numberFormatter.get(), rewardsConverter.get())

    companion object Factory {
        @JvmStatic
        fun create(
            numberFormatter: javax.inject.Provider<NumberFormatter>,
            rewardsConverter: javax.inject.Provider<RewardListMapper>
        ): LeaderboardStateProvider = LeaderboardStateProvider(numberFormatter, rewardsConverter)

        fun createState(
            numberFormatter: NumberFormatter,
            rewardsConverter: RewardListMapper
        ): LeaderboardViewStateMapper = LeaderboardViewStateMapper(
            numberFormatter,
			rewardsConverter
        )
    }
}
