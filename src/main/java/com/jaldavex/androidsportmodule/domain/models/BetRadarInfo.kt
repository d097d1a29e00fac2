/*
 * Carries an event id plus five display flags and makes them Parcelable. writeToParcel and the
 * private parcel constructor must keep the same field order, because the reader takes ints by
 * position.
 */
package com.jaldavex.androidsportmodule.domain.models

import android.os.Parcel
import android.os.Parcelable

data class BetRadarInfo(
    val id: Int,
    val eligibleToDisplayBetradarComments: Boolean,
    val hasAnimatedScoreboard: Boolean,
    val hasCommentsWidget: Boolean,
    val hasLineUpWidget: Boolean,
    val hasStatsWidget: Boolean
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, and treats any nonzero int as
     * true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(id)
            // Each Boolean is written as an int, 1 for true and 0 for false.
            writeInt(if (eligibleToDisplayBetradarComments) 1 else 0)
            writeInt(if (hasAnimatedScoreboard) 1 else 0)
            writeInt(if (hasCommentsWidget) 1 else 0)
            writeInt(if (hasLineUpWidget) 1 else 0)
            writeInt(if (hasStatsWidget) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<BetRadarInfo> {
        override fun createFromParcel(parcel: Parcel) = BetRadarInfo(parcel)

        override fun newArray(size: Int) = arrayOfNulls<BetRadarInfo>(size)
    }
}
