/*
 * Banner template with four private text fields that round-trip through a Parcel as four strings
 * in declaration order; it implements Template directly.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class ElmeMexBannerTemplate(
    override val name: String,
    private val actionText: String,
    private val rewardText: String,
    private val ctaText: String,
) : Template {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ElmeMexBannerTemplate> {
            // Positional arguments: the first string read becomes name, then actionText,
            // rewardText and ctaText, mirroring writeToParcel; a null slot throws at !!.
            override fun createFromParcel(source: Parcel): ElmeMexBannerTemplate =
                ElmeMexBannerTemplate(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                )

            override fun newArray(size: Int): Array<ElmeMexBannerTemplate?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(actionText)
            writeString(rewardText)
            writeString(ctaText)
        }
    }
}
