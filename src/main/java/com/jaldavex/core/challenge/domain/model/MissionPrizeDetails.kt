/*
 * Pairs an optional prize type with an optional amount and writes both into a Parcel by hand, each
 * after an int presence flag. The enum is stored by its name and restored with valueOf, so valueOf
 * throws on read if the stored name no longer matches a PrizeType constant.
 */
package com.jaldavex.core.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.challenges.PrizeType

data class MissionPrizeDetails(
    val type: PrizeType?,
    val amount: Double?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissionPrizeDetails> = MissionPrizeDetailsCreator()
    }
    class MissionPrizeDetailsCreator : Parcelable.Creator<MissionPrizeDetails> {
        override fun createFromParcel(parcel: Parcel): MissionPrizeDetails {
            // The !! holds because a nonzero flag is written only together with a non-null name.
            return MissionPrizeDetails(
                parcel.readInt().takeIf { it != 0 }?.let { PrizeType.valueOf(parcel.readString()!!) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }
            )
        }

        override fun newArray(size: Int): Array<MissionPrizeDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: with type null and amount 2.5, this writes 0, then 1, then 2.5.
        if (type == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        if (amount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
    }
}
