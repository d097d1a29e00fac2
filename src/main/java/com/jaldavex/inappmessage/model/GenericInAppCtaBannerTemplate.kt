/*
 * Banner data like GenericInAppBannerTemplate plus a call-to-action label and link, made
 * Parcelable; writeToParcel and CREATOR share the order name, concreteMissionId, action, reward,
 * actionCta, actionCtaLink.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class GenericInAppCtaBannerTemplate(
    override val name: String,
    private val concreteMissionId: String?,
    val action: String,
    val reward: String,
    val actionCta: String,
    val actionCtaLink: String,
) : BannerTemplate {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(concreteMissionId)
        dest.writeString(action)
        dest.writeString(reward)
        dest.writeString(actionCta)
        dest.writeString(actionCtaLink)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenericInAppCtaBannerTemplate> {
            // Only concreteMissionId tolerates null; the other five use !!, so a null there
            // throws. Because all fields are strings, a changed order on one side would swap
            // values without any error.
            override fun createFromParcel(parcel: Parcel) = GenericInAppCtaBannerTemplate(
                name = parcel.readString()!!,
                concreteMissionId = parcel.readString(),
                action = parcel.readString()!!,
                reward = parcel.readString()!!,
                actionCta = parcel.readString()!!,
                actionCtaLink = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<GenericInAppCtaBannerTemplate>(size)
        }
    }
}
