/*
 * Holds one mission with its status, time window, display data and nested child missions, and
 * converts it to and from an Android Parcel. writeToParcel and the Parcel constructor handle the
 * fields in the same order. Each nullable scalar sits behind an int flag: 0 means null, and 1 is
 * followed by the value. Children are written inline and read back through CREATOR, so a whole
 * tree of missions travels in one parcel.
 */
package com.jaldavex.core.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.challenges.ChallengeStatus
import app.challenges.OptinType
import universe.Universe

data class Mission(
    val identifier: String,
    val concreteMissionIdentifier: String?,
    val status: ChallengeStatus,
    val claimables: List<Parcelable?>,
    val startDate: Long?,
    val optinType: OptinType?,
    val endDate: Long?,
    val startLocalTimestamp: Long,
    val endLocalTimestamp: Long,
    val display: MissionDisplay?,
    val children: List<Mission>?,
    private val universe: Universe?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later read. Enums come back through valueOf on the stored name, and a name
     * unknown to the enum throws IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        identifier = parcel.readString()!!,
        concreteMissionIdentifier = parcel.readString(),
        status = ChallengeStatus.valueOf(parcel.readString()!!),
        claimables = mutableListOf<Parcelable?>().also { list ->
            repeat(parcel.readInt()) {
                // The count written first decides how many readParcelable calls follow, and each
                // entry may come back null.
                list.add(parcel.readParcelable<Parcelable>(Mission::class.java.classLoader))
            }
        },
        startDate = if (parcel.readInt() == 0) null else parcel.readLong(),
        optinType = if (parcel.readInt() == 0) null else OptinType.valueOf(parcel.readString()!!),
        endDate = if (parcel.readInt() == 0) null else parcel.readLong(),
        startLocalTimestamp = parcel.readLong(),
        endLocalTimestamp = parcel.readLong(),
        display = parcel.readParcelable(Mission::class.java.classLoader),
        children = if (parcel.readInt() == 0) null else mutableListOf<Mission>().also { list ->
            repeat(parcel.readInt()) {
                // This is reached only after a presence flag of 1 and then a count, for example 1,
                // 2 and then two mission bodies. Each body is read through CREATOR in the same
                // layout this class writes.
                list.add(Mission.CREATOR.createFromParcel(parcel))
            }
        },
        universe = if (parcel.readInt() == 0) null else Universe.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(concreteMissionIdentifier)
        parcel.writeString(status.name)
        parcel.writeInt(claimables.size)
        claimables.forEach {
            parcel.writeParcelable(it, flags)
        }
        if (startDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startDate)
        }
        if (optinType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(optinType.name)
        }
        if (endDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endDate)
        }
        parcel.writeLong(startLocalTimestamp)
        parcel.writeLong(endLocalTimestamp)
        parcel.writeParcelable(display, flags)
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            children.forEach {
                // Each child goes out through writeToParcel directly, with no class name before
                // it, so the reader must build it through CREATOR rather than readParcelable.
                it.writeToParcel(parcel, flags)
            }
        }
        if (universe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(universe.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Mission> {
        override fun createFromParcel(parcel: Parcel): Mission {
            return Mission(parcel)
        }

        override fun newArray(size: Int): Array<Mission?> {
            return arrayOfNulls(size)
        }
    }
}
