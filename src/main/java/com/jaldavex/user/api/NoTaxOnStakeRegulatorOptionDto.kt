/*
 * Pairs a regulator option type with its eligibility rules; type comes from the JSON, while the
 * superclass is always built with NO_TAX_ON_STAKE.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import regulator.RegulatorOptionType

@JsonClass(generateAdapter = true)
public data class NoTaxOnStakeRegulatorOptionDto(
    @Json(name = "type") public override val type: RegulatorOptionType,
    @Json(name = "eligibility") public val eligibility: NoTaxEligibilityDto,
) : RegulatorOptionDto(
    type = RegulatorOptionType.NO_TAX_ON_STAKE
)
