/*
 * Carries four banner strings and makes them Parcelable: writeToParcel writes name, actionText,
 * rewardText and ctaText in that order, and CREATOR reads them back in the same order.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class CasinoCyroVanBannerTemplate(
    override val name: String,
    private val actionText: String,
    private val rewardText: String,
    private val ctaText: String
) : Template {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(actionText)
        dest.writeString(rewardText)
        dest.writeString(ctaText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CasinoCyroVanBannerTemplate> {
            // Reads must match the write order exactly; every field is non-null, so !! throws a
            // NullPointerException if a null string was written.
            override fun createFromParcel(parcel: Parcel) = CasinoCyroVanBannerTemplate(
                name = parcel.readString()!!,
                actionText = parcel.readString()!!,
                rewardText = parcel.readString()!!,
                ctaText = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<CasinoCyroVanBannerTemplate>(size)
        }
    }
}
