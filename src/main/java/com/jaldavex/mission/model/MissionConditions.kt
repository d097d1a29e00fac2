/*
 * MissionConditions is a Parcelable set of optional numeric limits and id lists with a
 * hand-written parcel format. Each nullable Double or Long list is written as a 1/0 presence int,
 * followed by the value, or by the list size and then each element. The creator reads these back
 * in exactly that order, so reordering either side misreads every later field. marketTypeIds
 * instead uses Parcel's own string-list encoding, which keeps a null list null on the way back.
 */
package com.jaldavex.mission.model

import android.os.Parcel
import android.os.Parcelable

data class MissionConditions(
    val minStake: Double?,
    val minOdds: Double?,
    val matchIds: List<Long>?,
    val sportIds: List<Long>?,
    val competitionIds: List<Long>?,
    val marketTypeIds: List<String>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (minStake != null) {
            parcel.writeInt(1)
            parcel.writeDouble(minStake)
        } else parcel.writeInt(0)
        if (minOdds != null) {
            parcel.writeInt(1)
            parcel.writeDouble(minOdds)
        } else parcel.writeInt(0)
        if (matchIds != null) {
            parcel.writeInt(1)
            // The size follows the flag. An empty list writes 1 and then 0, which the reader turns
            // back into an empty list rather than null, since 1..0 maps to nothing.
            parcel.writeInt(matchIds.size)
            matchIds.forEach {
                parcel.writeLong(it)
            }
        } else parcel.writeInt(0)
        if (sportIds != null) {
            parcel.writeInt(1)
            parcel.writeInt(sportIds.size)
            sportIds.forEach {
                parcel.writeLong(it)
            }
        } else parcel.writeInt(0)
        if (competitionIds != null) {
            parcel.writeInt(1)
            parcel.writeInt(competitionIds.size)
            competitionIds.forEach {
                parcel.writeLong(it)
            }
        } else parcel.writeInt(0)
        parcel.writeStringList(marketTypeIds)
    }

    companion object {
        @JvmField
        val CREATOR = MissionConditionsParcelCreator()
    }

    class MissionConditionsParcelCreator : Parcelable.Creator<MissionConditions> {
        override fun createFromParcel(parcel: Parcel): MissionConditions {
            return MissionConditions(
                minStake = if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else null,
                minOdds = if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else null,
                matchIds = if (parcel.readInt() != 0) {
                    (1..parcel.readInt()).map { parcel.readLong() }
                } else null,
                sportIds = if (parcel.readInt() != 0) {
                    (1..parcel.readInt()).map { parcel.readLong() }
                } else null,
                competitionIds = if (parcel.readInt() != 0) {
                    (1..parcel.readInt()).map { parcel.readLong() }
                } else null,
                marketTypeIds = parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<MissionConditions?> {
            return arrayOfNulls(size)
        }
    }
}
