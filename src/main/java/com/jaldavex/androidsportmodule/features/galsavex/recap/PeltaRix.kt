/*
 * Immutable Parcelable pair of a percentage and an odds value, held as GalsaVexRecap.peltaRix.
 */
package com.jaldavex.androidsportmodule.features.galsavex.recap

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PeltaRix(
        val percent: Double,
        val odds: Double) : Parcelable
