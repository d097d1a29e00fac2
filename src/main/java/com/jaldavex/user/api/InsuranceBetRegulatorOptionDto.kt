/*
 * Models an insurance regulator option with a decoded type, eligibility details and a rate; the
 * superclass constructor always receives RegulatorOptionType.INSURANCE.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import regulator.RegulatorOptionType

@JsonClass(generateAdapter = true)
data class InsuranceBetRegulatorOptionDto(
    @Json(name = "type")
    override val type: RegulatorOptionType,
    @Json(name = "eligibility")
    val eligibility: InsuranceEligibilityDto,
    @Json(name = "rate")
    val rate: Double,
) : RegulatorOptionDto(type = RegulatorOptionType.INSURANCE)
