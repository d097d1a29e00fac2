/*
 * Moves one amount limit through Android Parcels: writeToParcel writes the fields in a fixed
 * order, and createFromParcel reads them back in that same order. Nullable universe and
 * pendingLimit each get an int flag first, 0 for absent and 1 for present.
 */
package com.jaldavex.feature.limits.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.limits.BetCategory
import app.limits.Frequency

data class AmountLimit(
    val frequency: Frequency,
    val universe: BetCategory? = null,
    val amount: Int = 0,
    val ongoingAmount: Float = 0f,
    val isForced: Boolean = false,
    val pendingLimit: PendingLimit? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AmountLimit> {
        override fun createFromParcel(parcel: Parcel): AmountLimit {
            // Arguments are evaluated left to right, so each read takes the next written value; an
            // unknown enum name makes valueOf throw.
            return AmountLimit(
                Frequency.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else BetCategory.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) PendingLimit.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<AmountLimit?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(frequency.name)
        if (universe == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(universe.name)
        }
        dest.writeInt(amount)
        dest.writeFloat(ongoingAmount)
        // This is read back as true for any nonzero int.
        dest.writeInt(if (isForced) 1 else 0)
        if (pendingLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The PendingLimit is written inline and is read back by PendingLimit.CREATOR at the
            // same position.
            pendingLimit.writeToParcel(dest, flags)
        }
    }

}
