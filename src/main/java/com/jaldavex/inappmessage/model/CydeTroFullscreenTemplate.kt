package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The older account activation reminder (fullscreen): two title lines around the days left, a subtitle and a call to action.
 * Built by InAppMessageTemplateMapper from the message content; the screens read the properties.
 */
class CydeTroFullscreenTemplate(
    promoBannerTemplate: String,
    title1: String,
    title2: String,
    subtitle: String,
    ctaText: String,
    ctaLink: String,
) : FullscreenTemplate {
    override val name: String = promoBannerTemplate
    val title1: String = title1
    val title2: String = title2
    val subtitle: String = subtitle
    val ctaActionTitle: String = ctaText
    val deeplink: String = ctaLink

    private fun fields(): List<String> = listOf(name, title1, title2, subtitle, ctaActionTitle, deeplink)

    override fun equals(other: Any?): Boolean =
        this === other || (other is CydeTroFullscreenTemplate && fields() == other.fields())

    override fun hashCode(): Int = fields().hashCode()

    override fun toString(): String = "CydeTroFullscreenTemplate(name=$name, title1=$title1, title2=$title2, subtitle=$subtitle, ctaActionTitle=$ctaActionTitle, deeplink=$deeplink)"

    override fun describeContents(): Int = 0

    /** The strings in the constructor's order; createFromParcel reads them back in the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        fields().forEach(dest::writeString)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CydeTroFullscreenTemplate> {
            override fun createFromParcel(source: Parcel): CydeTroFullscreenTemplate =
                CydeTroFullscreenTemplate(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                )

            override fun newArray(size: Int): Array<CydeTroFullscreenTemplate?> = arrayOfNulls(size)
        }
    }
}
