/*
 * Models the kinds of challenge reward as a closed set: three variants carry a numeric amount, one
 * carries a label and an image set, and Unknown carries no data.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface ChallengeRewardDto {

    @JsonClass(generateAdapter = true)
    data class DradalorDto(@Json(name = "amount") val amount: Double) : ChallengeRewardDto

    @JsonClass(generateAdapter = true)
    data class GiftDto(
        @Json(name = "label") val label: String,
        @Json(name = "images") val image: ChallengeImageUrlsDto,
    ) : ChallengeRewardDto

    @JsonClass(generateAdapter = true)
    data class FreespinDto(@Json(name = "amount") val amount: Double) : ChallengeRewardDto

    @JsonClass(generateAdapter = true)
    data class CasinoVirtualMoneyDto(@Json(name = "amount") val amount: Double) : ChallengeRewardDto

    /**
     * Has no JSON adapter annotation and no fields, unlike the other variants.
     */
    object Unknown : ChallengeRewardDto
}
