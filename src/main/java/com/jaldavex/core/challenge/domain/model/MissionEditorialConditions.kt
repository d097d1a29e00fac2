/*
 * Carries a mission's editorial texts, rule list and optional prize list across Android Parcels,
 * with serialization written by hand. writeToParcel writes five strings, then the string list,
 * then the prize block, then betType, and createFromParcel must read them back in that same order.
 * Each prize is written and read by MissionPrize's own writer and CREATOR, so any change to that
 * layout also changes this one.
 */
package com.jaldavex.core.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MissionEditorialConditions(
    val events: String?,
    val eligibleBets: String?,
    val access: String?,
    val order: String?,
    val reward: String?,
    val rules: List<String>?,
    val prizes: List<MissionPrize>?,
    val betType: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissionEditorialConditions> =
            MissionEditorialConditionsCreator()
    }
    class MissionEditorialConditionsCreator : Parcelable.Creator<MissionEditorialConditions> {
        override fun createFromParcel(parcel: Parcel): MissionEditorialConditions {
            // The arguments are positional and read in writeToParcel's order, so a field added or
            // moved on only one side shifts every later read.
            return MissionEditorialConditions(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                // presence flag, then the element count
                parcel.readInt().takeIf { it != 0 }?.let {
                    (0 until parcel.readInt()).map {
                        MissionPrize.CREATOR.createFromParcel(
                            parcel
                        )
                    }
                },
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MissionEditorialConditions?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(events)
        dest.writeString(eligibleBets)
        dest.writeString(access)
        dest.writeString(order)
        dest.writeString(reward)
        dest.writeStringList(rules)
        // A null list writes only the 0 and no count, so null and empty stay apart: an empty list
        // writes 1 and then 0.
        if (prizes == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(prizes.size)
            prizes.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(betType)
    }
}
