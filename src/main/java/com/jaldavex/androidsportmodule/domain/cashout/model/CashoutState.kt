/*
 * Pairs a stake id with an integer hash and makes the pair Parcelable by hand, writing the long
 * and then the int. The nested Creator reads them back in that same order, and CREATOR exposes it
 * as the static field that Android looks up.
 */
package com.jaldavex.androidsportmodule.domain.cashout.model

import android.os.Parcel
import android.os.Parcelable

data class CashoutState(val stakeId: Long, val cashoutStakeHash: Int) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match createFromParcel, or the long and the int would be misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(stakeId)
        parcel.writeInt(cashoutStakeHash)
    }

    class Creator : Parcelable.Creator<CashoutState> {
        override fun createFromParcel(`in`: Parcel): CashoutState {
            return CashoutState(`in`.readLong(), `in`.readInt())
        }

        override fun newArray(size: Int): Array<CashoutState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<CashoutState> = Creator()
    }
}
