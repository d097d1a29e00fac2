/*
 * Describes an eligibility requirement as a sealed hierarchy. Every requirement exposes a
 * requirement type and a status, and the conditional ones add an optional condition. The deposit
 * and bet variants each narrow condition to their own condition type, so a caller that matches on
 * the subtype gets the concrete condition without a cast.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model2.ActivationStatus
import app.model2.DocumentType2

sealed interface EligibilityRequirementDto {

    val requirement: DocumentType2

    val status: ActivationStatus

    @JsonClass(generateAdapter = true)
    data class DocumentRequirementDto(
        @Json(name = "status")
        override val status: ActivationStatus,
        @Json(name = "requirement")
        override val requirement: DocumentType2,
    ) : EligibilityRequirementDto

    sealed interface ConditionalRequirementDto : EligibilityRequirementDto {

        @JsonClass(generateAdapter = true)
        data class DepositRequirementDto(
            @Json(name = "status")
            override val status: ActivationStatus,
            @Json(name = "requirement")
            override val requirement: DocumentType2,
            @Json(name = "condition")
            override val condition: EligibilityConditionDto.DepositConditionDto? = null,
        ) : ConditionalRequirementDto

        @JsonClass(generateAdapter = true)
        data class BetRequirementDto(
            @Json(name = "status")
            override val status: ActivationStatus,
            @Json(name = "requirement")
            override val requirement: DocumentType2,
            @Json(name = "condition")
            override val condition: EligibilityConditionDto.BetConditionDto? = null,
        ) : ConditionalRequirementDto

        /**
         * Declared with the common supertype, so code holding any ConditionalRequirementDto can
         * read condition without knowing the variant; it is null when the JSON omits it.
         */
        val condition: EligibilityConditionDto?
    }
}
