/*
 * Describes one leg of a winning bet: its name, status, event, sport id, competition, date and
 * market. It is Parcelable so that WinningBet can embed it. Fields are written in declaration
 * order, with the status enum as its name and the Date as a Serializable. createFromParcel must
 * read them back in that same order because a Parcel carries no field tags.
 */
package com.jaldavex.winnings.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class WinningSelection(
    val selectionName : String,
    val betStatus : BetStatus2,
    val eventName: String,
    val sportId: Int,
    val competitionName: String,
    val eventDate: Date,
    val marketName: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WinningSelection> = object : Parcelable.Creator<WinningSelection> {
            // The date slot is read with readSerializable and cast, so the writer must have put a
            // Date there.
            override fun createFromParcel(parcel: Parcel) = WinningSelection(
                parcel.readString(),
                BetStatus2.valueOf(parcel.readString()),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as Date,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<WinningSelection?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectionName)
        dest.writeString(betStatus.name)
        dest.writeString(eventName)
        dest.writeInt(sportId)
        dest.writeString(competitionName)
        dest.writeSerializable(eventDate)
        dest.writeString(marketName)
    }

}
