package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The free spins offer (fullscreen, with a deposit): the reward text above, the amount in the middle, its unit below, a description and a call to action.
 * Built by InAppMessageTemplateMapper from the message content; the screens read the properties.
 */
class FreespinFullscreenTemplate(
    promoBannerTemplate: String,
    rewardAmount: String,
    rewardUnit: String,
    rewardText: String,
    actionText: String,
    ctaText: String,
    ctaLink: String,
) : FullscreenTemplate {
    override val name: String = promoBannerTemplate
    val middleTitle: String = rewardAmount
    val belowTitle: String = rewardUnit
    val aboveTitle: String = rewardText
    val description: String = actionText
    val ctaText: String = ctaText
    val deeplink: String = ctaLink

    private fun fields(): List<String> = listOf(name, middleTitle, belowTitle, aboveTitle, description, ctaText, deeplink)

    override fun equals(other: Any?): Boolean =
        this === other || (other is FreespinFullscreenTemplate && fields() == other.fields())

    override fun hashCode(): Int = fields().hashCode()

    override fun toString(): String = "FreespinFullscreenTemplate(name=$name, middleTitle=$middleTitle, belowTitle=$belowTitle, aboveTitle=$aboveTitle, description=$description, ctaText=$ctaText, deeplink=$deeplink)"

    override fun describeContents(): Int = 0

    /** The strings in the constructor's order; createFromParcel reads them back in the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        fields().forEach(dest::writeString)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FreespinFullscreenTemplate> {
            override fun createFromParcel(source: Parcel): FreespinFullscreenTemplate =
                FreespinFullscreenTemplate(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                )

            override fun newArray(size: Int): Array<FreespinFullscreenTemplate?> = arrayOfNulls(size)
        }
    }
}
