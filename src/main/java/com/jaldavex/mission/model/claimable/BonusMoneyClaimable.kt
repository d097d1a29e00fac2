/*
 * Claimable reward holding a bonus money amount, parcelled through Parcelize.
 */
package com.jaldavex.mission.model.claimable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BonusMoneyClaimable(val amount: Double) : Claimable
