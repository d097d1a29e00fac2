/*
 * Pairs a language code with a name string and parcels it as exactly two strings. Country writes
 * and reads these inline for each entry of its names list.
 */
package com.jaldavex.androidusermodule.domain.user.model.register

import android.os.Parcel
import android.os.Parcelable

data class RegisterCountryName(
        val languageCode: String,
        val value: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(languageCode)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR is visible from Java as a static CREATOR field, which the
     * Parcelable framework requires.
     */
    companion object CREATOR : Parcelable.Creator<RegisterCountryName> {
        override fun createFromParcel(parcel: Parcel): RegisterCountryName {
            // The !! throws if either string read back is null. This happens when the stream at
            // this point was not written by writeToParcel.
            return RegisterCountryName(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RegisterCountryName?> {
            return arrayOfNulls(size)
        }
    }
}
