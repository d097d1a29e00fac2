/*
 * Holds a banner template with an image URL, an optional second URL and a deeplink, and writes it
 * to and reads it from a Parcel field by field, in a fixed order that the constructor and
 * writeToParcel share.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class CyroVanPokerBannerTemplate(
    override val name: String,
    val bannerUrl: String,
    val velriRaUrl: String?,
    val deeplink: String,
) : BannerTemplate, Parcelable {

    /**
     * Reads fields in writeToParcel order. Only velriRaUrl may be null; a null name,
     * bannerUrl or deeplink throws on reading.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(bannerUrl)
        // writeString encodes a null here, so the matching readString returns null and later
        // fields stay in place.
        parcel.writeString(velriRaUrl)
        parcel.writeString(deeplink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CyroVanPokerBannerTemplate> {
        override fun createFromParcel(parcel: Parcel): CyroVanPokerBannerTemplate {
            return CyroVanPokerBannerTemplate(parcel)
        }

        override fun newArray(size: Int): Array<CyroVanPokerBannerTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
