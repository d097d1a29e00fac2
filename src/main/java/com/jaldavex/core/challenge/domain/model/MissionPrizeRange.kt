/*
 * Holds an optional from/to prize range that can be sent through an Android Parcel. Each nullable
 * Int is written as a presence flag (0 when absent, 1 when present), followed by the value only
 * when present. Creator reads that same sequence back in the same from-then-to order.
 */
package com.jaldavex.core.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MissionPrizeRange(val from: Int?, val to: Int?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (from == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(from)
        }
        if (to == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(to)
        }
    }

    internal class Creator : Parcelable.Creator<MissionPrizeRange> {
        override fun createFromParcel(parcel: Parcel) = MissionPrizeRange(
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<MissionPrizeRange?>(size)
    }

    internal companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
