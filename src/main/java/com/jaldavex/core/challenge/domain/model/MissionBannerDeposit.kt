/*
 * Holds the optional texts, display flag and reward limit of a deposit banner, all private, and
 * moves them through an Android Parcel. The constructor and writeToParcel must keep the same field
 * order.
 */
package com.jaldavex.core.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MissionBannerDeposit(
    private val backgroundImage: String?,
    private val title: String?,
    private val subtitle: String?,
    private val shouldDisplay: Boolean?,
    private val rewardLimit: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        backgroundImage = parcel.readString(),
        title = parcel.readString(),
        subtitle = parcel.readString(),
        shouldDisplay = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        rewardLimit = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundImage)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // A nullable Boolean is stored as a presence int and then 1 or 0, so true takes two ints
        // and null takes one.
        if (shouldDisplay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldDisplay) 1 else 0)
        }
        // This uses the same presence flag as above, so a rewardLimit of 0 is written as 1 and
        // then 0 and stays distinct from null.
        if (rewardLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewardLimit)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MissionBannerDeposit> {
        override fun createFromParcel(parcel: Parcel): MissionBannerDeposit {
            return MissionBannerDeposit(parcel)
        }

        override fun newArray(size: Int): Array<MissionBannerDeposit?> {
            return arrayOfNulls(size)
        }
    }
}
