/*
 * Holds a prize type and amount for a leaderboard row and writes them to a Parcel, each behind an
 * int flag of 0 for null or 1 for present. The parcel constructor reads the same flags in the same
 * order, type before amount.
 */
package com.jaldavex.core.challenge.domain.model.leaderboard

import android.os.Parcel
import android.os.Parcelable
import app.challenges.PrizeType

data class LeaderboardRankingPrizeDetails(
    val type: PrizeType?,
    val amount: Double?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { PrizeType.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }

        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaderboardRankingPrizeDetails> {
        override fun createFromParcel(parcel: Parcel): LeaderboardRankingPrizeDetails {
            return LeaderboardRankingPrizeDetails(parcel)
        }

        override fun newArray(size: Int): Array<LeaderboardRankingPrizeDetails?> {
            return arrayOfNulls(size)
        }
    }
}
