package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.ChallengeStatus
import app.model.SportType

/**
 * Nullable properties may be absent or null in the payload. All others must be present and
 * non-null, or parsing fails. Some wire names differ from property names, such as
 * zenvaza_challenge_id for challengeId and background_images for background.
 */
@JsonClass(generateAdapter = true)
data class ZenvazaDetailsDto(
    @Json(name = "zenvaza_challenge_id")
    val challengeId: String,

    @Json(name = "status")
    val status: ChallengeStatus,

    @Json(name = "sport")
    val sport: SportType,

    @Json(name = "start_date")
    val startDate: Long,

    @Json(name = "match_date")
    val matchDate: Long,

    @Json(name = "icons_home")
    val iconsHome: ImageDto,

    @Json(name = "icons_away")
    val iconsAway: ImageDto,

    @Json(name = "prize_pool")
    val prizePool: PrizePoolDto,

    @Json(name = "conditions")
    val conditions: ConditionsDto,

    @Json(name = "time_ranges")
    val timeRanges: List<TimeRangeDto>?,

    @Json(name = "match_is_live_or_over")
    val matchIsLiveOrOver: Boolean?,

    @Json(name = "bet_guesses")
    val betGuesses: List<BetGuessDto>?,

    @Json(name = "match_id")
    val matchId: Long?,

    @Json(name = "final_score")
    val finalScore: FinalScoreDto?,

    @Json(name = "logo")
    val logo: ImageDto,

    @Json(name = "background_images")
    val background: BackgroundDto?,

    @Json(name = "has_any_eligible_bet")
    val hasAnyEligibleBet: Boolean?
)
