/*
 * Fullscreen template of eight required strings and an optional background URL, written to and
 * read from a Parcel as nine strings in constructor order.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class ElmeMexFullscreenTemplate(
    override val name: String,
    val amount: String,
    val text: String,
    val text2: String,
    val closeCta: String,
    val action: String,
    val actionCta: String,
    val actionCtaLink: String,
    val backgroundUrl: String?,
) : FullscreenTemplate {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ElmeMexFullscreenTemplate> {
            // Arguments are positional and every slot is a string, so reordering either the
            // properties or the writes shifts values into the wrong fields without any error.
            override fun createFromParcel(source: Parcel): ElmeMexFullscreenTemplate =
                ElmeMexFullscreenTemplate(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                )

            override fun newArray(size: Int): Array<ElmeMexFullscreenTemplate?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(amount)
            writeString(text)
            writeString(text2)
            writeString(closeCta)
            writeString(action)
            writeString(actionCta)
            writeString(actionCtaLink)
            // writeString accepts null, and the final readString carries no !!, so a missing
            // background survives the round trip.
            writeString(backgroundUrl)
        }
    }
}
