/*
 * Mutable Parcelable record of one bet summary: type, counts, odds, stake, winnings, flags,
 * selections to remove and optional Multipleplus and PeltaRix details.
 */
package com.jaldavex.androidsportmodule.features.galsavex.recap

import android.os.Parcelable
import com.jaldavex.androidsportmodule.domain.galsavex.models.GalsaVexSelection
import com.jaldavex.androidsportmodule.features.galsavex.GalsaVexType
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so GalsaVexRecap() yields an empty record that callers can fill
 * field by field through the var properties.
 */
@Parcelize
data class GalsaVexRecap(
        var galsaVexType: GalsaVexType? = null,
        var totalBets: Int = 0,
        var odds: Double = 0.0,
        var totalStake: Double = 0.0,
        var potentialWinnings: Double = 0.0,
        var isCashout: Boolean = false,
        var sportName: String? = null,
        var isEligibleMultiplus: Boolean = false,
        var isLive: Int = 0,
        var isDradalor: Boolean = false,
        var galsaVexSelectionsToRemove: List<GalsaVexSelection> = emptyList(),
        var multipleplus: Multipleplus? = null,
        var peltaRix: PeltaRix? = null,
        var hasSetAutoAccept: Boolean = false
) : Parcelable
