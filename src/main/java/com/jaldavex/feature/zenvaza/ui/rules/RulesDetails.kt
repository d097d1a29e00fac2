/*
 * Holds the rule values for one sport and reward pair, which the mapper turns into screen
 * sections.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import app.betting.match.Reward
import app.betting.match.SportType

data class RulesDetails(
    val logoUrl: String,
    val sport: SportType,
    val minStake: Double,
    val timeRangeDuration: Int,
    val maxGuesses: Int,
    val guessReward: Reward,
    val superReward: Reward,
    val superRewardGuesses: Int
)
