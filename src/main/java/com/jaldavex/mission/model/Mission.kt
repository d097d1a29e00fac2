/*
 * Mission is a Parcelable record with a hand-written parcel format, so it can be passed between
 * Android components. writeToParcel and MissionParcelCreator.createFromParcel must stay in
 * lockstep, because fields are written and read in one fixed order. Each nullable field gets an
 * int presence flag (1 or 0) before its value, and the claimables list is preceded by its count.
 * The nested display and conditions objects use their own parcel code. Two helpers total the
 * reward amounts of the claimables by subtype.
 */
package com.jaldavex.mission.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.challenges.ChallengeStatus
import com.jaldavex.mission.model.claimable.BonusMoneyClaimable
import com.jaldavex.mission.model.claimable.Claimable
import com.jaldavex.mission.model.claimable.DradalorClaimable

data class Mission(
    val identifier: String,
    val concreteMissionIdentifier: String?,
    val status: ChallengeStatus,
    val claimables: List<Claimable>,
    val startDate: Long?,
    val endDate: Long?,
    val display: MissionDisplay?,
    val conditions: MissionConditions?,
    val progress: Int,
    val quantity: Int,
    val startLocalTimestamp: Long,
    val endLocalTimestamp: Long,
) : Parcelable {

    /**
     * Sums amount only over DradalorClaimable entries and counts every other claimable as 0.0, so
     * an empty list yields 0.0.
     */
    fun sumDradalorValues(): Double = claimables.sumOf { (it as? DradalorClaimable)?.amount ?: 0.0 }

    /**
     * Works the same way for BonusMoneyClaimable. For example, bonus amounts 5.0 and 2.5 alongside
     * a Dradalor entry give 7.5.
     */
    fun sumBonusMoneyValues(): Double = claimables.sumOf { (it as? BonusMoneyClaimable)?.amount ?: 0.0 }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(concreteMissionIdentifier)
        // Stored by enum name, so renaming a ChallengeStatus constant makes valueOf throw on read.
        parcel.writeString(status.name)
        // The count goes first so the reader knows how many parcelables follow. With zero
        // claimables the reader's range 1..0 is empty and maps to an empty list.
        parcel.writeInt(claimables.size)
        claimables.forEach { parcel.writeParcelable(it, flags) }
        // Writes presence flag 1 and then the long, or 0 alone. The reader reads the long only
        // when the flag it reads is non-zero.
        if (startDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(startDate)
        } else parcel.writeInt(0)
        if (endDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(endDate)
        } else parcel.writeInt(0)
        // display is written with flags 0 rather than the caller's flags, and it is read back
        // through parcelableCreator<MissionDisplay>().
        if (display != null) {
            parcel.writeInt(1)
            display.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (conditions != null) {
            parcel.writeInt(1)
            conditions.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        parcel.writeInt(progress)
        parcel.writeInt(quantity)
        parcel.writeLong(startLocalTimestamp)
        parcel.writeLong(endLocalTimestamp)
    }

    companion object {
        @JvmField
        val CREATOR = MissionParcelCreator()
    }

    class MissionParcelCreator : Parcelable.Creator<Mission> {
        override fun createFromParcel(parcel: Parcel): Mission {
            return Mission(
                identifier = parcel.readString()!!,
                concreteMissionIdentifier = parcel.readString(),
                status = ChallengeStatus.valueOf(parcel.readString()!!),
                claimables = (1..parcel.readInt()).map {
                    // Mission's class loader resolves each concrete Claimable class. The non-null
                    // assertion throws if a null entry comes back.
                    parcel.readParcelable<Claimable>(com.jaldavex.mission.model.Mission::class.java.classLoader)!!
                },
                startDate = if (parcel.readInt() != 0) parcel.readLong() else null,
                endDate = if (parcel.readInt() != 0) parcel.readLong() else null,
                display = if (parcel.readInt() != 0) parcelableCreator<MissionDisplay>().createFromParcel(parcel) else null,
                conditions = if (parcel.readInt() != 0) MissionConditions.CREATOR.createFromParcel(parcel) else null,
                progress = parcel.readInt(),
                quantity = parcel.readInt(),
                startLocalTimestamp = parcel.readLong(),
                endLocalTimestamp = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<Mission?> {
            return arrayOfNulls(size)
        }
    }
}
