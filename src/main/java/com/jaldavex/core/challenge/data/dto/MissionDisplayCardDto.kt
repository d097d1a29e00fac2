/*
 * Models the display content of a mission card: text, a link, counters, images, rankings, reward
 * and prize pool, with nested DTOs.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Some JSON keys differ from property names: "cta_label" is ctaTitle, "app_link" is deeplink,
 * "ranking" is leaderboardRankings and "hook" is prize. Every property is nullable with a null
 * default, so a missing key yields null.
 */
@JsonClass(generateAdapter = true)
data class MissionDisplayCardDto(
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "body") val body: String? = null,
    @Json(name = "cta_label") val ctaTitle: String? = null,
    @Json(name = "app_link") val deeplink: String? = null,
    @Json(name = "progress") val progress: Int? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "pending") val pending: Int? = null,
    @Json(name = "previous") val previous: MissionDisplayCardPreviousDto? = null,
    @Json(name = "ranking") val leaderboardRankings: List<LeaderboardRankingDto>? = null,
    @Json(name = "content_images") val contentImages: MissionDisplayImagesDto? = null,
    @Json(name = "reward") val reward: LeaderboardRewardDto? = null,
    @Json(name = "prize_pool") val prizePool: MissionPrizePoolDto? = null,
    @Json(name = "total_players") val totalPlayers: Int? = null,
    @Json(name = "hook") val prize: ChallengePrizeDto? = null,
)
