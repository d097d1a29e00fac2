/*
 * Bundles what one mission card shows: a required title, body and totalPlayers, plus nullable
 * text, deeplink, counts, leaderboard rankings, images, reward, prize pool and a ChallengePrize.
 */
package com.jaldavex.core.challenge.domain.model.display

import android.os.Parcelable
import com.jaldavex.core.challenge.domain.model.MissionImages
import com.jaldavex.core.challenge.domain.model.MissionPrizePool
import com.jaldavex.core.challenge.domain.model.leaderboard.LeaderboardRanking
import com.jaldavex.core.challenge.domain.model.leaderboard.LeaderboardReward
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes each property, so nested types such as LeaderboardRanking and MissionImages
 * must be types Parcelize can write.
 */
@Parcelize
data class MissionDisplayCard(
    val title: String,
    val subtitle: String?,
    val previousTitle: String?,
    val body: String,
    val ctaTitle: String?,
    val deeplink: String?,
    val progress: Int?,
    val quantity: Int?,
    val leaderboardRankings: List<LeaderboardRanking>?,
    val contentImages: MissionImages?,
    val reward: LeaderboardReward?,
    val prizePool: MissionPrizePool?,
    val totalPlayers: Int,
    val pending: Int?,
    val prize: ChallengePrize?,
) : Parcelable
