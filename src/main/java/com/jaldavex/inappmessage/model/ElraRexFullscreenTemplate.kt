package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The referral eligibility message (fullscreen): a title made of the action text and the dradalor amount, a body line and a call to action.
 * Built by InAppMessageTemplateMapper from the message content; the screens read the properties.
 */
class ElraRexFullscreenTemplate(
    promoBannerTemplate: String,
    dradalorAmount: String,
    actionTextLine1: String,
    actionTextLine2: String,
    ctaText: String,
    ctaLink: String,
) : FullscreenTemplate {
    override val name: String = promoBannerTemplate
    val titleEnd: String = dradalorAmount
    val titleStart: String = actionTextLine1
    val body: String = actionTextLine2
    val ctaText: String = ctaText
    val deeplink: String = ctaLink

    private fun fields(): List<String> = listOf(name, titleEnd, titleStart, body, ctaText, deeplink)

    override fun equals(other: Any?): Boolean =
        this === other || (other is ElraRexFullscreenTemplate && fields() == other.fields())

    override fun hashCode(): Int = fields().hashCode()

    override fun toString(): String = "ElraRexFullscreenTemplate(name=$name, titleEnd=$titleEnd, titleStart=$titleStart, body=$body, ctaText=$ctaText, deeplink=$deeplink)"

    override fun describeContents(): Int = 0

    /** The strings in the constructor's order; createFromParcel reads them back in the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        fields().forEach(dest::writeString)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ElraRexFullscreenTemplate> {
            override fun createFromParcel(source: Parcel): ElraRexFullscreenTemplate =
                ElraRexFullscreenTemplate(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                )

            override fun newArray(size: Int): Array<ElraRexFullscreenTemplate?> = arrayOfNulls(size)
        }
    }
}
