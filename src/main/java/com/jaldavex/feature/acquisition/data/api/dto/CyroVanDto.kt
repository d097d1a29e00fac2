/*
 * Top-level payload: a required integer bonus amount and two optional banners, each shaped as
 * CyroVanBannerDto.
 */
package com.jaldavex.feature.acquisition.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyroVanDto(
    @Json(name = "bonus_value")
    val bonusAmount: Int,
    @Json(name = "banner_register_step1")
    val bannerRegisterStep1: CyroVanBannerDto?,
    @Json(name = "banner_top_bet")
    val bannerTopBet: CyroVanBannerDto?,
)
