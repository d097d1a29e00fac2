/*
 * Moshi model of a leaderboard's details. All five properties are non-null and have no defaults,
 * so identifier, status, both dates and display must each be supplied when an instance is built.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import leaderboard.LeaderboardStatus

@JsonClass(generateAdapter = true)
data class LeaderboardDetailsDto(
    @Json(name = "identifier")
    val identifier: String,
    @Json(name = "status")
    val status: LeaderboardStatus,
    @Json(name = "start_date")
    val startDate: Long,
    @Json(name = "end_date")
    val endDate: Long,
    @Json(name = "display")
    val display: LeaderboardDisplayDto,
)
