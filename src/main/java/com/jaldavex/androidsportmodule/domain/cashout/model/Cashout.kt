/*
 * Groups a cashout bet with its states and its multiple, live and ended flags as one Parcelable
 * value.
 */
package com.jaldavex.androidsportmodule.domain.cashout.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Cashout(
    val cashoutBet: CashoutBet,
    val cashoutStates: List<CashoutState>,
    val isMultiple: Boolean,
    val isLive: Boolean,
    val isEnded: Boolean
) : Parcelable
