/*
 * Holds a fullscreen template with a URL and an optional call-to-action label and link, parcelled
 * in name, url, actionCta, actionCtaLink order.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class PriteFenTemplate(
    override val name: String,
    val url: String,
    val actionCta: String?,
    val actionCtaLink: String?
) : FullscreenTemplate, Parcelable {

    /**
     * This parcel layout matches ImageFullscreenTemplate field for field, so inside InAppMessage
     * only the class name written by writeParcelable tells the two apart on reading.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(actionCta)
        parcel.writeString(actionCtaLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriteFenTemplate> {
        override fun createFromParcel(parcel: Parcel): PriteFenTemplate {
            return PriteFenTemplate(parcel)
        }

        override fun newArray(size: Int): Array<PriteFenTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
