/*
 * Carries free-ticket bonus data through an Android Parcel. writeToParcel writes the five fields
 * in constructor order, and Creator.createFromParcel reads them back in exactly that order, so
 * adding or reordering a field means changing both together.
 */
package com.jaldavex.core.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PokerBonus(
    val freeticketAmount: Int,
    val freeticketMaxStake: Double,
    val freeticketGameId: String,
    val freeticketRewardId: String,
    val freeticketShareLiquidity: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(freeticketAmount)
        dest.writeDouble(freeticketMaxStake)
        dest.writeString(freeticketGameId)
        dest.writeString(freeticketRewardId)
        // Stored as 1 or 0; the reader treats any non-zero value as true.
        dest.writeInt(if (freeticketShareLiquidity) 1 else 0)
    }

    internal class Creator : Parcelable.Creator<PokerBonus> {
        override fun createFromParcel(parcel: Parcel) = PokerBonus(
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<PokerBonus?>(size)
    }

    internal companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
