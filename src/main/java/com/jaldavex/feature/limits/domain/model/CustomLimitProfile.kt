/*
 * Holds a custom gambling limit level plus nine int limits, and moves them through Android
 * Parcels. writeToParcel writes the level's enum name, then the ints in declaration order.
 * createFromParcel reads them back by position in that same order, so reordering either side
 * silently swaps values between fields.
 */
package com.jaldavex.feature.limits.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.limits.GamblingLimitLevel

data class CustomLimitProfile(
    val profile: GamblingLimitLevel = GamblingLimitLevel.EMPTY,
    val weeklyMaxDeposit: Int = 0,
    val withdrawalThreshold: Int = 0,
    val weeklyMaxBetSport: Int = 0,
    val weeklyMaxBetTurf: Int = 0,
    val weeklyMaxBetPoker: Int = 0,
    val dailyMaxBetSport: Int = 0,
    val monthlyMaxBetSport: Int = 0,
    val dailyMaxTime: Int = 0,
    val monthlyMaxTime: Int = 0,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CustomLimitProfile> {
        override fun createFromParcel(parcel: Parcel): CustomLimitProfile {
            // The arguments must follow the write order exactly. A missing or unknown level name
            // throws rather than falling back to EMPTY.
            return CustomLimitProfile(
                GamblingLimitLevel.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CustomLimitProfile?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(profile.name)
        dest.writeInt(weeklyMaxDeposit)
        dest.writeInt(withdrawalThreshold)
        dest.writeInt(weeklyMaxBetSport)
        dest.writeInt(weeklyMaxBetTurf)
        dest.writeInt(weeklyMaxBetPoker)
        dest.writeInt(dailyMaxBetSport)
        dest.writeInt(monthlyMaxBetSport)
        dest.writeInt(dailyMaxTime)
        // This is the last value written and the last constructor argument read, which keeps both
        // ends aligned when a field is appended.
        dest.writeInt(monthlyMaxTime)
    }

}
