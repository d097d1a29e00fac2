/*
 * Holds the optional requirements a mission sets, such as minimum stake, odds, selections,
 * matches, sports, competitions and deposit amount. It moves them through an Android Parcel and
 * reports through isEmpty whether the checked requirements are all unset. Every nullable scalar
 * and both id lists go out behind an int flag: 0 for null, or 1 followed by the data. The Parcel
 * constructor reads them back in the same order. Only sportCodes relies on the Parcel string-list
 * calls to encode null.
 */
package com.jaldavex.core.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MissionConditions(
    // The missions screen counts a null as visible.
    val isOptinVisible: Boolean? = null,
    val minStake: Double?,
    val minOdds: Double?,
    val minSelectionsCount: Int?,
    private val matchIds: List<Number>?,
    val sportCodes: List<String>?,
    val competitionIds: List<Number>?,
    val hasPlacedBet: Boolean?,
    private val isLiveBet: Boolean?,
    private val isDradalor: Boolean?,
    private val minimumDepositAmount: Int?,
    private val eligibleGamesCount: Int?
) : Parcelable {
    /**
     * Within each expression the flag is read before its value, so the two reads per field stay in
     * order. Getting that order wrong misreads every field after it.
     */
    constructor(parcel: Parcel) : this(
        isOptinVisible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        minStake = if (parcel.readInt() == 0) null else parcel.readDouble(),
        minOdds = if (parcel.readInt() == 0) null else parcel.readDouble(),
        minSelectionsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        matchIds = if (parcel.readInt() == 0) {
            null
        } else {
            // Elements are read as Long whatever Number subtype was written, because writeToParcel
            // converts each one with toLong. For example, an Int 7 comes back as Long 7.
            val size = parcel.readInt()
            val list: ArrayList<Long> = ArrayList<Long>(size)
            var i = 0
            while (i < size) {
                list.add(parcel.readLong())
                i++
            }
            list
        },
        sportCodes = parcel.createStringArrayList(),
        competitionIds = if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list: ArrayList<Long> = ArrayList<Long>(size)
            var i = 0
            while (i < size) {
                list.add(parcel.readLong())
                i++
            }
            list
        },
        hasPlacedBet = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        isLiveBet = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        isDradalor = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        minimumDepositAmount = if (parcel.readInt() == 0) null else parcel.readInt(),
        eligibleGamesCount = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Returns true only when all ten checked fields are null. isOptinVisible and isLiveBet are
     * left out, so a value in either one still leaves the conditions empty. An empty but non-null
     * list counts as set, so sportCodes = emptyList() makes this false.
     */
    fun isEmpty(): Boolean {
        val conditions: MutableList<Boolean> = mutableListOf(
            minStake == null,
            minOdds == null,
            minSelectionsCount == null,
            matchIds == null,
            sportCodes == null,
            competitionIds == null,
            hasPlacedBet == null,
            isDradalor == null,
            minimumDepositAmount == null,
            eligibleGamesCount == null
        )

        return conditions.all { it }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isOptinVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOptinVisible) 1 else 0)
        }
        if (minStake == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minStake)
        }
        if (minOdds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minOdds)
        }
        if (minSelectionsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minSelectionsCount)
        }
        if (matchIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the values, so the reader can size its ArrayList and knows
            // how many longs to take.
            parcel.writeInt(matchIds.count())
            matchIds.forEach { parcel.writeLong(it.toLong()) }
        }
        // writeStringList encodes null itself as a length of -1, which createStringArrayList turns
        // back into null, so no presence flag is written here.
        parcel.writeStringList(sportCodes)
        if (competitionIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(competitionIds.count())
            competitionIds.forEach { parcel.writeLong(it.toLong()) }
        }
        if (hasPlacedBet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasPlacedBet) 1 else 0)
        }
        if (isLiveBet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLiveBet) 1 else 0)
        }
        if (isDradalor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDradalor) 1 else 0)
        }
        if (minimumDepositAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minimumDepositAmount)
        }

        // eligibleGamesCount is the last field written, so it is also the last value the
        // constructor reads.
        if (eligibleGamesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eligibleGamesCount)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MissionConditions> {
        override fun createFromParcel(parcel: Parcel): MissionConditions {
            return MissionConditions(parcel)
        }

        override fun newArray(size: Int): Array<MissionConditions?> {
            return arrayOfNulls(size)
        }
    }
}
