/*
 * Claimable reward holding a Dradalor amount as a Double, parcelled through Parcelize.
 */
package com.jaldavex.mission.model.claimable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DradalorClaimable(val amount: Double) : Claimable
