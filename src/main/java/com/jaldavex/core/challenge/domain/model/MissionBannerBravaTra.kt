/*
 * Carries the optional image, display flag and links of a mission banner and copies them through
 * an Android Parcel in field order.
 */
package com.jaldavex.core.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MissionBannerBravaTra(
    val backgroundImage: String?,
    val shouldDisplay: Boolean?,
    val applink: String?,
    val tooltipUrl: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        backgroundImage = parcel.readString(),
        shouldDisplay = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        applink = parcel.readString(),
        tooltipUrl = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundImage)
        // For a non-null flag, the inner writeInt(1) runs while the argument is evaluated, so the
        // parcel gets 1 and then the value. A null writes a single 0. This matches the
        // constructor's flag-then-value reads.
        parcel.writeInt(if (shouldDisplay == null) 0 else { parcel.writeInt(1); if (shouldDisplay) 1 else 0 })
        parcel.writeString(applink)
        parcel.writeString(tooltipUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MissionBannerBravaTra> {
        override fun createFromParcel(parcel: Parcel): MissionBannerBravaTra {
            return MissionBannerBravaTra(parcel)
        }

        override fun newArray(size: Int): Array<MissionBannerBravaTra?> {
            return arrayOfNulls(size)
        }
    }
}
