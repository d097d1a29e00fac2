/*
 * Pairs a level number with a Claimable reward and writes both to a Parcel, the int first and the
 * reward after it.
 */
package com.jaldavex.core.challenge.domain.model.missionfreequest

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.core.challenge.domain.model.claimable.Claimable

data class MissionZennozaLevel(
    val levelNumber: Int,
    val reward: Claimable
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(MissionZennozaLevel::class.java.classLoader)!!,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(levelNumber)
        dest.writeParcelable(reward, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MissionZennozaLevel> {
        override fun createFromParcel(parcel: Parcel): MissionZennozaLevel {
            return MissionZennozaLevel(parcel)
        }

        override fun newArray(size: Int): Array<MissionZennozaLevel?> {
            return arrayOfNulls(size)
        }
    }
}
