/*
 * A user session record holding the amounts played, won and lost, the log-on and log-out values,
 * and the duration, all as doubles or strings. writeToParcel writes an int, a string, three
 * doubles and three more strings. CREATOR reads them in the same order, so swapping any two writes
 * would misread every later field.
 */
package com.jaldavex.androidcasinomodule.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PtUserSession(
    val id: Int,
    val username: String,
    val amountPlayed: Double,
    val amountWon: Double,
    val totalLoss: Double,
    val logOnDate: String,
    val logOutDate: String,
    val sessionDuration: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(username)
        parcel.writeDouble(amountPlayed)
        parcel.writeDouble(amountWon)
        parcel.writeDouble(totalLoss)
        parcel.writeString(logOnDate)
        parcel.writeString(logOutDate)
        parcel.writeString(sessionDuration)
    }

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<PtUserSession> {
        override fun createFromParcel(parcel: Parcel): PtUserSession? {
            return PtUserSession(
                id = parcel.readInt(),
                username = parcel.readString()!!,
                amountPlayed = parcel.readDouble(),
                amountWon = parcel.readDouble(),
                totalLoss = parcel.readDouble(),
                logOnDate = parcel.readString()!!,
                logOutDate = parcel.readString()!!,
                sessionDuration = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PtUserSession?> {
            return arrayOfNulls(size)
        }
    }
}
