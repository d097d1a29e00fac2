/*
 * Holds the display block of a leaderboard: images, card, editorial conditions and conditions, all
 * required.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.jaldavex.core.challenge.data.dto.ChallengeImageUrlsDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up a class named LeaderboardDisplayDtoJsonAdapter for
 * this type.
 */
@JsonClass(generateAdapter = true)
data class LeaderboardDisplayDto(
    @Json(name = "images_v2") val image: ChallengeImageUrlsDto,
    @Json(name = "card") val card: LeaderboardCardDto,
    @Json(name = "editorial_conditions") val editorialConditions: LeaderboardEditorialConditionsDto,
    @Json(name = "conditions") val conditions: LeaderboardConditionsDto
)
