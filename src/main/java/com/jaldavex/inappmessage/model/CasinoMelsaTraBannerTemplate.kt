/*
 * Banner data with six strings, two of them optional, passed through a Parcel; writeToParcel and
 * CREATOR must handle the fields in the same sequence, or values land in the wrong properties.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class CasinoMelsaTraBannerTemplate(
    override val name: String,
    private val actionText: String,
    private val rewardText: String,
    private val ctaText: String? = null,
    private val backgroundUrl: String?,
    private val tncUrl: String,
) : Template {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(actionText)
        dest.writeString(rewardText)
        // writeString accepts null, so a missing ctaText or backgroundUrl is written as null and
        // read back as null.
        dest.writeString(ctaText)
        dest.writeString(backgroundUrl)
        dest.writeString(tncUrl)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<CasinoMelsaTraBannerTemplate> {
            // Only ctaText and backgroundUrl skip !!; a null name, actionText, rewardText or
            // tncUrl fails here with a NullPointerException.
            override fun createFromParcel(parcel: Parcel) = CasinoMelsaTraBannerTemplate(
                name = parcel.readString()!!,
                actionText = parcel.readString()!!,
                rewardText = parcel.readString()!!,
                ctaText = parcel.readString(),
                backgroundUrl = parcel.readString(),
                tncUrl = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<CasinoMelsaTraBannerTemplate>(size)
        }
    }
}
