/*
 * Describes one prize entry: an optional label, an optional range, optional details and a list of
 * reward objects, all flattened into a Parcel by hand. Range and details are each preceded by an
 * int flag, 0 for null and 1 for present, followed by that object's own fields. Rewards are
 * written as a count, then each element through writeParcelable.
 */
package com.jaldavex.core.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MissionPrize(
    val prize: String?,
    val range: MissionPrizeRange?,
    val prizeDetails: MissionPrizeDetails?,
    val rewards: List<Parcelable>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissionPrize> = MissionPrizeCreator()
    }
    class MissionPrizeCreator : Parcelable.Creator<MissionPrize> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MissionPrize {
            return MissionPrize(
                prize = parcel.readString(),
                range = parcel.readInt().takeIf { it != 0 }
                    ?.let { MissionPrizeRange.CREATOR.createFromParcel(parcel) },
                prizeDetails = parcel.readInt().takeIf { it != 0 }
                    ?.let { MissionPrizeDetails.CREATOR.createFromParcel(parcel) },
                rewards = (0 until parcel.readInt()).map {
                    // writeParcelable records each reward's class name before its data, and this
                    // class loader is used to resolve that class on read.
                    parcel.readParcelable<Parcelable>(MissionPrize::class.java.classLoader)
                } as List<Parcelable>
            )
        }

        override fun newArray(size: Int): Array<MissionPrize?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(prize)
        if (range == null) dest.writeInt(0) else {
            dest.writeInt(1)
            range.writeToParcel(dest, flags)
        }

        if (prizeDetails == null) dest.writeInt(0) else {
            dest.writeInt(1)
            prizeDetails.writeToParcel(dest, flags)
        }
        // The count comes first so the reader knows how many readParcelable calls to make. An
        // empty list writes just 0.
        dest.writeInt(rewards.size)
        rewards.forEach { dest.writeParcelable(it, flags) }
    }
}
