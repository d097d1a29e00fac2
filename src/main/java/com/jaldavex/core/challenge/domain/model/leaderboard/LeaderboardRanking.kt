/*
 * Carries one leaderboard row and flattens it into an Android Parcel. writeToParcel and the Parcel
 * constructor must visit the fields in the same order. Each nullable non-string field is preceded
 * by an int flag, 0 for null and 1 for present, and the value follows only when the flag is 1.
 */
package com.jaldavex.core.challenge.domain.model.leaderboard

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.core.challenge.domain.model.ChallengeReward

data class LeaderboardRanking(
    val pseudo: String?,
    val rank: Int?,
    val score: Int?,
    val prize: String?,
    val isMe: Boolean,
    val prizeDetails: LeaderboardRankingPrizeDetails?,
    val remainingRanks: Int,
    val rewards: List<ChallengeReward>,
) : Parcelable {

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { LeaderboardRankingPrizeDetails.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        // Elements are read as written, null entries included
        List(parcel.readInt()) {
            parcel.readParcelable<ChallengeReward>(LeaderboardRanking::class.java.classLoader)
        } as List<ChallengeReward>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pseudo)
        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rank)
        }
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score)
        }
        parcel.writeString(prize)
        parcel.writeInt(if (isMe) 1 else 0)
        if (prizeDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prizeDetails.writeToParcel(parcel, flags)
        }
        parcel.writeInt(remainingRanks)
        // The count goes before the elements so the reader knows how many to read.
        parcel.writeInt(rewards.size)
        rewards.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaderboardRanking> {
        override fun createFromParcel(parcel: Parcel): LeaderboardRanking {
            return LeaderboardRanking(parcel)
        }

        override fun newArray(size: Int): Array<LeaderboardRanking?> {
            return arrayOfNulls(size)
        }
    }
}
