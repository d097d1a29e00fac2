package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The free spins granted at once (fullscreen): the reward text above, the amount in the middle, its unit below, a text, and validate, close and decline buttons.
 * Built by InAppMessageTemplateMapper from the message content; the screens read the properties.
 */
class FreespinImmediateFullscreenTemplate(
    promoBannerTemplate: String,
    rewardAmount: String,
    rewardUnit: String,
    rewardText: String,
    actionText: String,
    ctaText: String,
    closeCtaText: String,
    declineCtaText: String,
) : FullscreenTemplate {
    override val name: String = promoBannerTemplate
    val middleTitle: String = rewardAmount
    val belowTitle: String = rewardUnit
    val aboveTitle: String = rewardText
    val text: String = actionText
    val validateButtonText: String = ctaText
    val closeText: String = closeCtaText
    val declineText: String = declineCtaText

    private fun fields(): List<String> = listOf(name, middleTitle, belowTitle, aboveTitle, text, validateButtonText, closeText, declineText)

    override fun equals(other: Any?): Boolean =
        this === other || (other is FreespinImmediateFullscreenTemplate && fields() == other.fields())

    override fun hashCode(): Int = fields().hashCode()

    override fun toString(): String = "FreespinImmediateFullscreenTemplate(name=$name, middleTitle=$middleTitle, belowTitle=$belowTitle, aboveTitle=$aboveTitle, text=$text, validateButtonText=$validateButtonText, closeText=$closeText, declineText=$declineText)"

    override fun describeContents(): Int = 0

    /** The strings in the constructor's order; createFromParcel reads them back in the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        fields().forEach(dest::writeString)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FreespinImmediateFullscreenTemplate> {
            override fun createFromParcel(source: Parcel): FreespinImmediateFullscreenTemplate =
                FreespinImmediateFullscreenTemplate(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                )

            override fun newArray(size: Int): Array<FreespinImmediateFullscreenTemplate?> = arrayOfNulls(size)
        }
    }
}
