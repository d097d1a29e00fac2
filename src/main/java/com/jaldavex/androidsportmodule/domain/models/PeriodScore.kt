/*
 * Pairs a period index and type with a Score and makes the whole Parcelable. The Score's own
 * parcel data is nested after the two ints.
 */
package com.jaldavex.androidsportmodule.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PeriodScore(
    val periodIndex: Int,
    val periodType: Int,
    val score: Score
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        periodIndex = parcel.readInt(),
        periodType = parcel.readInt(),
        score = Score.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(periodIndex)
            writeInt(periodType)
        }
        // Writes Score's fields straight into this parcel with no class marker, which matches the
        // direct CREATOR read above.
        score.writeToParcel(parcel, 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PeriodScore> {
        override fun createFromParcel(parcel: Parcel) = PeriodScore(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PeriodScore>(size)
    }
}
