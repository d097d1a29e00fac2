/*
 * Banner data with an optional mission id and a required name, action and reward, passed through a
 * Parcel in the order name, concreteMissionId, action, reward.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class GenericInAppBannerTemplate(
    override val name: String,
    private val concreteMissionId: String?,
    private val action: String,
    private val reward: String
) : BannerTemplate {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // concreteMissionId may be null; writeString records that and readString returns null, so
        // it is read without !! in CREATOR.
        dest.writeString(concreteMissionId)
        dest.writeString(action)
        dest.writeString(reward)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenericInAppBannerTemplate> {
            override fun createFromParcel(parcel: Parcel) = GenericInAppBannerTemplate(
                name = parcel.readString()!!,
                concreteMissionId = parcel.readString(),
                action = parcel.readString()!!,
                reward = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<GenericInAppBannerTemplate>(size)
        }
    }
}
