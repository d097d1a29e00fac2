/*
 * Holds a banner template with a title, a subtitle, a current-of-total progress pair, a reward
 * label, an app link and a tooltip URL, and parcels it as six strings and two ints in one fixed
 * order.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class CyroVanPtBannerTemplate(
    override val name: String,
    val title: String,
    val subtitle: String,
    val progressCurrent: Int,
    val progressTotal: Int,
    val rewardProgress: String,
    val appLink: String,
    val tooltipUrl: String
) : BannerTemplate, Parcelable {

    /**
     * Every string must be non-null on reading, because a null in any of the six string slots
     * throws at the !! here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The two ints sit between subtitle and rewardProgress, and reading them at any other
        // position would turn neighbouring string data into numbers.
        parcel.writeInt(progressCurrent)
        parcel.writeInt(progressTotal)
        parcel.writeString(rewardProgress)
        parcel.writeString(appLink)
        parcel.writeString(tooltipUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CyroVanPtBannerTemplate> {
        override fun createFromParcel(parcel: Parcel): CyroVanPtBannerTemplate {
            return CyroVanPtBannerTemplate(parcel)
        }

        override fun newArray(size: Int): Array<CyroVanPtBannerTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
