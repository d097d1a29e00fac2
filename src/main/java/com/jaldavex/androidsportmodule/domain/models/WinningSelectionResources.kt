/*
 * Carries the labels, ids and sport of a winning selection as a Parcelable value. writeToParcel
 * and CREATOR.createFromParcel form a pair that must handle the seven fields in the same order,
 * since a Parcel is read back positionally.
 */
package com.jaldavex.androidsportmodule.domain.models

import android.os.Parcel
import android.os.Parcelable

data class WinningSelectionResources(
    val selectionId: Int,
    val selectionLabel: String,
    val marketLabel: String,
    val eventLabel: String,
    val competitionLabel: String,
    val sport: Sport,
    val eventId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(selectionId)
        parcel.writeString(selectionLabel)
        parcel.writeString(marketLabel)
        parcel.writeString(eventLabel)
        parcel.writeString(competitionLabel)
        // The sport is written as a nested Parcelable, so its type must itself implement
        // Parcelable.
        parcel.writeParcelable(sport, flags)
        parcel.writeInt(eventId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WinningSelectionResources> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; each !! throws if a string
         * or the sport comes back null, and the sport is rebuilt using this class's class loader.
         */
        override fun createFromParcel(parcel: Parcel): WinningSelectionResources {
            return WinningSelectionResources(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(WinningSelectionResources::class.java.classLoader)!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WinningSelectionResources?> {
            return arrayOfNulls(size)
        }
    }
}
