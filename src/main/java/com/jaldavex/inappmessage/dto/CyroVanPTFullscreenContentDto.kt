package com.jaldavex.inappmessage.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import models.OnboardingStatus

/**
 * Only endDate has a default, so end_date is the only key the JSON may omit. Every other key must
 * be present and non-null, or CyroVanPTFullscreenContentDtoJsonAdapter throws while parsing.
 */
@JsonClass(generateAdapter = true)
data class CyroVanPTFullscreenContentDto (
    @Json(name = "end_date")
    val endDate: Long? = null,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "step1_reward")
    val step1Reward: String,
    @Json(name = "step1_title")
    val step1Title: String,
    @Json(name = "step1_status")
    val step1Status: OnboardingStatus,
    @Json(name = "step2_reward")
    val step2Reward: String,
    @Json(name = "step2_title")
    val step2Title: String,
    @Json(name = "step2_status")
    val step2Status: OnboardingStatus,
    @Json(name = "step3_reward")
    val step3Reward: String,
    @Json(name = "step3_title")
    val step3Title: String,
    @Json(name = "step3_status")
    val step3Status: OnboardingStatus,
    @Json(name = "step4_reward")
    val step4Reward: String,
    @Json(name = "step4_title")
    val step4Title: String,
    @Json(name = "step4_status")
    val step4Status: OnboardingStatus,
    @Json(name = "action_cta_app_link")
    val actionCtaLink: String,
    @Json(name = "action_cta_text")
    val actionCtaText: String
)
