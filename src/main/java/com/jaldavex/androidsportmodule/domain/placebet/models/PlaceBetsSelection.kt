/*
 * Describes one selection within a placed bet and is Parcelable, so it can pass between Android
 * components. Booleans are stored as ints, 1 for true and 0 for false, and any nonzero int reads
 * back as true.
 */
package com.jaldavex.androidsportmodule.domain.placebet.models

import android.os.Parcel
import android.os.Parcelable

data class PlaceBetsSelection(
    val identifier: String,
    val odds: Double,
    val isLive: Boolean,
    val betSelectionErrorCode: Int,
    val isEligibleForMultiplus: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PlaceBetsSelection> {
        override fun createFromParcel(parcel: Parcel): PlaceBetsSelection {
            // Reads follow writeToParcel's order exactly, so a new field must go at the same
            // position in both methods.
            return PlaceBetsSelection(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PlaceBetsSelection?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeDouble(odds)
        dest.writeInt(if (isLive) 1 else 0)
        dest.writeInt(betSelectionErrorCode)
        dest.writeInt(if (isEligibleForMultiplus) 1 else 0)
    }

}
