/*
 * Fullscreen message data with five required strings, an optional subline and an opt-out flag,
 * made Parcelable. writeToParcel and CREATOR share one field order that ends with the flag.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class GenericFullscreenTemplate(
    override val name: String,
    val amount: String,
    val action: String,
    val actionCta: String,
    val actionCtaLink: String,
    val sublineAction: String?,
    val hasCtaOptOut: Boolean = false,
) : FullscreenTemplate {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(amount)
        dest.writeString(action)
        dest.writeString(actionCta)
        dest.writeString(actionCtaLink)
        dest.writeString(sublineAction)
        // The flag is stored as an int, true as 1 and false as 0, and it must stay the last write
        // because the reader takes it last.
        dest.writeInt(if (hasCtaOptOut) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenericFullscreenTemplate> {
            // Reading turns any non-zero int into true, so 1 becomes true and 0 false; only
            // sublineAction may be null, and the other strings throw on null.
            override fun createFromParcel(parcel: Parcel) = GenericFullscreenTemplate(
                name = parcel.readString()!!,
                amount = parcel.readString()!!,
                action = parcel.readString()!!,
                actionCta = parcel.readString()!!,
                actionCtaLink = parcel.readString()!!,
                sublineAction = parcel.readString(),
                hasCtaOptOut = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<GenericFullscreenTemplate>(size)
        }
    }
}
