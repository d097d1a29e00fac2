package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The fullscreen in-app message offering a reward game (MelsaTra) after a deposit: a title, the
 * reward, a description and one call to action (opened through [deeplink]), over a background
 * with an image. [name] is the promo banner type value the message was built for.
 *
 * The constructor takes the in-app message fields by their message names (action text, cta text,
 * cta link); the screen reads them as [descriptionText], [primaryCtaText] and [deeplink].
 */
class MelsaTraFullscreenTemplate(
    promoBannerTemplate: String,
    actionText: String,
    ctaText: String,
    ctaLink: String,
    val backgroundUrl: String,
    val imageUrl: String,
    val rewardText: String,
    val title: String,
) : FullscreenTemplate {

    override val name: String = promoBannerTemplate
    val descriptionText: String = actionText
    val primaryCtaText: String = ctaText
    val deeplink: String = ctaLink

    private fun fields(): List<String> =
        listOf(name, descriptionText, primaryCtaText, deeplink, backgroundUrl, imageUrl, rewardText, title)

    override fun equals(other: Any?): Boolean =
        this === other || (other is MelsaTraFullscreenTemplate && fields() == other.fields())

    override fun hashCode(): Int = fields().hashCode()

    override fun toString(): String =
        "MelsaTraFullscreenTemplate(name=$name, descriptionText=$descriptionText, primaryCtaText=$primaryCtaText, " +
            "deeplink=$deeplink, backgroundUrl=$backgroundUrl, imageUrl=$imageUrl, rewardText=$rewardText, title=$title)"

    override fun describeContents(): Int = 0

    /** Eight strings, in the constructor's order; createFromParcel reads them back in the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        fields().forEach(dest::writeString)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MelsaTraFullscreenTemplate> {
            override fun createFromParcel(source: Parcel): MelsaTraFullscreenTemplate =
                MelsaTraFullscreenTemplate(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                )

            override fun newArray(size: Int): Array<MelsaTraFullscreenTemplate?> = arrayOfNulls(size)
        }
    }
}
