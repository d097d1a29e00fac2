/*
 * Holds three display strings for a leaderboard reward and writes them to a Parcel in the order
 * title, amount, tagLine. The parcel constructor reads them back in that same order.
 */
package com.jaldavex.core.challenge.domain.model.leaderboard

import android.os.Parcel
import android.os.Parcelable

data class LeaderboardReward(
    val title: String,
    val amount: String,
    val tagLine: String,
) : Parcelable {

    /**
     * Each read is asserted non-null, so a parcel holding a null string at any of these positions
     * throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(amount)
        parcel.writeString(tagLine)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaderboardReward> {
        override fun createFromParcel(parcel: Parcel): LeaderboardReward {
            return LeaderboardReward(parcel)
        }

        override fun newArray(size: Int): Array<LeaderboardReward?> {
            return arrayOfNulls(size)
        }
    }
}
