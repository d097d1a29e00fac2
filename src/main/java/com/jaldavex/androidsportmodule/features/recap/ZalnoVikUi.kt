package com.jaldavex.androidsportmodule.features.recap

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ZalnoVikUi(
    // information regarding the individual event(s) betted on
    val zalnoVikInformation: ZalnoVikInformationUi,
    // amount of money
    val amount: Double,
    val stake: Double,
    val odds: Double,
    val isDradalor: Boolean = false
) : Parcelable
