/*
 * Fullscreen message data of seven required strings and an optional background URL, written to and
 * rebuilt from a Parcel. writeToParcel and CREATOR walk the fields in one shared order; since
 * every field is a String, swapping two lines on one side would not fail but would silently
 * exchange their values.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class ElmeMexImmediateFullscreenTemplate(
    override val name: String,
    val rewardAmount: String,
    val rewardText: String,
    val declineCtaText: String,
    val closeCta: String,
    val action: String,
    val actionCta: String,
    val backgroundUrl: String?,
) : FullscreenTemplate {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(rewardAmount)
        dest.writeString(rewardText)
        dest.writeString(declineCtaText)
        dest.writeString(closeCta)
        dest.writeString(action)
        dest.writeString(actionCta)
        // backgroundUrl is written last and is nullable, so it is the only value read back without
        // !!.
        dest.writeString(backgroundUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ElmeMexImmediateFullscreenTemplate> {
            // Any null among the first seven strings throws a NullPointerException here.
            override fun createFromParcel(parcel: Parcel) = ElmeMexImmediateFullscreenTemplate(
                name = parcel.readString()!!,
                rewardAmount = parcel.readString()!!,
                rewardText = parcel.readString()!!,
                declineCtaText = parcel.readString()!!,
                closeCta = parcel.readString()!!,
                action = parcel.readString()!!,
                actionCta = parcel.readString()!!,
                backgroundUrl = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ElmeMexImmediateFullscreenTemplate>(size)
        }
    }
}
