package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The welcome recap (fullscreen): a title, the dradalor amount won, a subtitle and a call to action.
 * Built by InAppMessageTemplateMapper from the message content; the screens read the properties.
 */
class TalroRoFullscreenTemplate(
    promoBannerTemplate: String,
    title: String,
    subtitle: String,
    dradalorAmount: String,
    ctaText: String,
    ctaLink: String,
) : FullscreenTemplate {
    override val name: String = promoBannerTemplate
    val title: String = title
    val subtitle: String = subtitle
    val amount: String = dradalorAmount
    val ctaActionTitle: String = ctaText
    val deeplink: String = ctaLink

    private fun fields(): List<String> = listOf(name, title, subtitle, amount, ctaActionTitle, deeplink)

    override fun equals(other: Any?): Boolean =
        this === other || (other is TalroRoFullscreenTemplate && fields() == other.fields())

    override fun hashCode(): Int = fields().hashCode()

    override fun toString(): String = "TalroRoFullscreenTemplate(name=$name, title=$title, subtitle=$subtitle, amount=$amount, ctaActionTitle=$ctaActionTitle, deeplink=$deeplink)"

    override fun describeContents(): Int = 0

    /** The strings in the constructor's order; createFromParcel reads them back in the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        fields().forEach(dest::writeString)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TalroRoFullscreenTemplate> {
            override fun createFromParcel(source: Parcel): TalroRoFullscreenTemplate =
                TalroRoFullscreenTemplate(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                )

            override fun newArray(size: Int): Array<TalroRoFullscreenTemplate?> = arrayOfNulls(size)
        }
    }
}
