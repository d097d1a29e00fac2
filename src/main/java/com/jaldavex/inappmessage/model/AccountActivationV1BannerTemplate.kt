/*
 * Holds the strings of an account activation banner and flattens them into an Android Parcel.
 * writeToParcel and the CREATOR handle the same four strings in one fixed order.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class AccountActivationV1BannerTemplate(
    override val name: String,
    val actionText: String,
    val appLink: String,
    val ctaText: String,
) : BannerTemplate {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountActivationV1BannerTemplate> {
            // Reads in the order writeToParcel writes; each !! throws NullPointerException if that
            // slot holds null.
            override fun createFromParcel(source: Parcel): AccountActivationV1BannerTemplate =
                AccountActivationV1BannerTemplate(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                )

            override fun newArray(size: Int): Array<AccountActivationV1BannerTemplate?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(actionText)
        dest.writeString(appLink)
        dest.writeString(ctaText)
    }
}
