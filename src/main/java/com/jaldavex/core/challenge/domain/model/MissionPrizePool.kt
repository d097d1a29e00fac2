/*
 * Holds a prize pool's optional type and its required amount, serialized by hand into a Parcel.
 * The type uses the same flag-then-name layout as MissionPrizeDetails. The non-null amount is
 * written as a bare double with no flag, so this layout is not the same as MissionPrizeDetails'.
 */
package com.jaldavex.core.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.challenges.PrizeType

data class MissionPrizePool(
    val type: PrizeType?,
    val amount: Double
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissionPrizePool> = MissionPrizePoolCreator()
    }
    class MissionPrizePoolCreator : Parcelable.Creator<MissionPrizePool> {
        override fun createFromParcel(parcel: Parcel): MissionPrizePool {
            return MissionPrizePool(
                parcel.readInt().takeIf { it != 0 }?.let { PrizeType.valueOf(parcel.readString()!!) },
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<MissionPrizePool?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        // There is no flag here, so the creator reads this double unconditionally as the last
        // value.
        dest.writeDouble(amount)
    }
}
