/*
 * Parcelable holder for four banner strings; writeToParcel emits name, actionText, rewardText and
 * ctaText, and CREATOR consumes them in that order.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class FreespinBannerTemplate(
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
        val CREATOR = object : Parcelable.Creator<FreespinBannerTemplate> {
            // All four are non-null, so each read asserts with !!; a reordered write on either
            // side would mix up the strings rather than throw.
            override fun createFromParcel(parcel: Parcel) = FreespinBannerTemplate(
                name = parcel.readString()!!,
                actionText = parcel.readString()!!,
                rewardText = parcel.readString()!!,
                ctaText = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<FreespinBannerTemplate>(size)
        }
    }
}
