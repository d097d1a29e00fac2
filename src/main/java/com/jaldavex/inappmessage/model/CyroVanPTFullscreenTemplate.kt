/*
 * Carries a fullscreen in-app template with a title, subtitle, an optional end time, a list of
 * progress entries and a call-to-action link and text, and moves it across a Parcel. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, and CREATOR routes
 * Android's unparceling into that constructor.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.inappmessage.domain.model.CyroVanPTProgress
import kotlinx.parcelize.parcelableCreator

data class CyroVanPTFullscreenTemplate(
    override val name: String,
    val endDate: Long?,
    val title: String,
    val subtitle: String,
    val progress: List<CyroVanPTProgress>,
    val actionCtaLink: String,
    val actionCtaText: String
) : FullscreenTemplate, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString()!!,
        parcel.readString()!!,
        // Size-prefixed list of progress entries
        List(parcel.readInt()) { parcelableCreator<CyroVanPTProgress>().createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (endDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endDate)
        }
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(progress.size)
        // Items are written without their class name, so the reader rebuilds each one as a
        // CyroVanPTProgress.
        for (item in progress) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(actionCtaLink)
        parcel.writeString(actionCtaText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CyroVanPTFullscreenTemplate> {
        override fun createFromParcel(parcel: Parcel): CyroVanPTFullscreenTemplate {
            return CyroVanPTFullscreenTemplate(parcel)
        }

        override fun newArray(size: Int): Array<CyroVanPTFullscreenTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
