/*
 * Holds reality-check settings in a Parcelable domain form and builds it from
 * RealityCheckLegalSettingDto, filling absent values with fixed fallbacks.
 */
package com.jaldavex.androidusermodule.domain.realitycheck.model

import android.os.Parcelable
import com.jaldavex.androidusermodule.domain.realitycheck.api.RealityCheckLegalSettingDto
import kotlinx.android.parcel.Parcelize
import app.extensions.orFalse

@Parcelize
data class RealityCheckLegalSetting(
    val isEnabled: Boolean,
    val showPopup: Boolean,
    var lastLoginDate: String?,
    val cooldownTime: Long = 20,
    val realityCheckType: RealityCheckType = RealityCheckType.FORCED
) : Parcelable

/**
 * A null cooldownTime becomes 20, the same as the constructor default, so both construction paths
 * agree.
 */
fun RealityCheckLegalSettingDto.toDomain() =
    RealityCheckLegalSetting(
        isEnabled = isEnabled.orFalse(),
        showPopup = showPopup.orFalse(),
        lastLoginDate = lastLoginDate,
        cooldownTime = cooldownTime ?: 20,
        realityCheckType = toRealityCheckType()
    )

/**
 * Returns the first enum constant whose value equals the DTO's realityCheckType; when none
 * matches, the result is FORCED.
 */
fun RealityCheckLegalSettingDto.toRealityCheckType(): RealityCheckType =
    RealityCheckType.values().find {
        it.value == realityCheckType
    } ?: RealityCheckType.FORCED
