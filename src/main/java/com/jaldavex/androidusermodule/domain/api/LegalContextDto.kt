/*
 * Holds regulator display flags, a nested reality-check setting and age limits, with each property
 * mapped by Moshi to a JSON key of the same name. Every constructor parameter has a default, so an
 * instance can be built with no arguments.
 */
package com.jaldavex.androidusermodule.domain.api

import com.jaldavex.androidusermodule.domain.realitycheck.api.RealityCheckLegalSettingDto
import com.squareup.moshi.Json

/**
 * Ages default to 0 and regulatorId to null, so a supplied 0 cannot be told apart from the default
 * here.
 */
data class LegalContextDto(

    @Json(name = "regulatorId")
    val regulatorId: Int? = null,

    @Json(name = "shouldDisplayRegulationPage")
    val shouldDisplayRegulationPage: Boolean = false,

    @Json(name = "shouldDisplayAddressLookUp")
    val shouldDisplayAddressLookUp: Boolean = false,

    @Json(name = "shouldDisplayTimer")
    val shouldDisplayTimer: Boolean = false,

    @Json(name = "shouldDisplayAgeBanner")
    val shouldDisplayAgeBanner: Boolean = false,

    @Json(name = "shouldDisplayWageringLimits")
    val shouldDisplayWageringLimits: Boolean = false,

    @Json(name = "userRealityCheckLegalSetting")
    val userRealityCheckLegalSetting: RealityCheckLegalSettingDto? = null,

    @Json(name = "ageOfMajority")
    val ageOfMajority: Int = 0,

    @Json(name = "ageOfMajorityForCasino")
    val ageOfMajorityForCasino: Int = 0,

    @Json(name = "maxAgeForRegistration")
    val maxAgeForRegistration: Int = 0
)
