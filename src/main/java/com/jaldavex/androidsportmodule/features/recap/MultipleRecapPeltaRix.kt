/*
 * Holds a PeltaRix figure for a multiple-bet recap, made of a whole percent and odds, and flattens
 * it to and from a Parcel as a Long followed by a Double.
 */
package com.jaldavex.androidsportmodule.features.recap

import android.os.Parcel
import android.os.Parcelable

data class MultipleRecapPeltaRix(
    val percent: Long,
    val odds: Double
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MultipleRecapPeltaRix> {
        override fun createFromParcel(parcel: Parcel): MultipleRecapPeltaRix {
            return MultipleRecapPeltaRix(
                percent = parcel.readLong(),
                odds = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<MultipleRecapPeltaRix?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Must stay in step with createFromParcel, which reads percent first and odds second.
        parcel.writeLong(percent)
        parcel.writeDouble(odds)
    }
}
