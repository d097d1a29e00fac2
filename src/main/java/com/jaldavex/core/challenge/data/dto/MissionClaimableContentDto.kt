package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents internal configuration for claiming a mission
 *
 * @param amount                  Amount to claim
 * @param label                   Display label for claimable
 * @param image                   URLs for images related to the claimable
 * @param minimumAmountType       Type for minimum amount
 * @param minimumAmount           Minimal amount for the claimable
 * @param maxiumAmountType        Type for maximal amount
 * @param maximumAmount           Maximal amount for the claimable
 * @param casinoMinimumAmount     Casino default reward amount
 * @param casinoMaximumAmount     Casino jackpot reward amount
 * @param melsaTraPrizes        List of meta games rewards
 */
@JsonClass(generateAdapter = true)
public data class MissionClaimableContentDto(
  @Json(name = "amount")
  public val amount: Double?,
  @Json(name = "label")
  public val label: String?,
  @Json(name = "images")
  public val image: ChallengeImageUrlsDto?,
  @Json(name = "metagame_reward_game_default_reward_type")
  public val minimumAmountType: String?,
  @Json(name = "metagame_reward_game_default_reward_amount")
  public val minimumAmount: Double?,
  @Json(name = "metagame_reward_game_jackpot_reward_type")
  public val maxiumAmountType: String?,
  @Json(name = "metagame_reward_game_jackpot_reward_amount")
  public val maximumAmount: Double?,
  @Json(name = "game_default_reward_amount")
  public val casinoMinimumAmount: Double?,
  @Json(name = "game_jackpot_reward_amount")
  public val casinoMaximumAmount: Double?,
  @Json(name = "metagame_reward_game_distributions")
  public val melsaTraPrizes: List<ChallengeMelsaTraPrizeDto>?,
)
