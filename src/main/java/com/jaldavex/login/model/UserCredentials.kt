/*
 * Holds the login, password and optional birthdate and moves them through a Parcel. The three
 * strings are written and read in that order.
 */
package com.jaldavex.login.model

import android.os.Parcel
import android.os.Parcelable

data class UserCredentials(
    val login: String,
    val password: String,
    val birthdate: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCredentials> = UserCredentialsCreator()
    }

    class UserCredentialsCreator: Parcelable.Creator<UserCredentials> {

        /**
         * Only birthdate may come back null. A null login or password makes !! throw.
         */
        override fun createFromParcel(source: Parcel): UserCredentials =
            UserCredentials(
                login = source.readString()!!,
                password = source.readString()!!,
                birthdate = source.readString()
            )

        override fun newArray(size: Int): Array<UserCredentials?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order the same as the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(login)
        parcel.writeString(password)
        parcel.writeString(birthdate)
    }
}
