/*
 * Parcels a country name paired with its language code as two non-null strings, with the language
 * code first.
 */
package com.jaldavex.register.domain

import android.os.Parcel
import android.os.Parcelable

data class RegisterCountryName(val languageCode: String, val value: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(languageCode)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<RegisterCountryName> {
        override fun createFromParcel(parcel: Parcel): RegisterCountryName =
            RegisterCountryName(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<RegisterCountryName?> = arrayOfNulls(size)
    }
}
