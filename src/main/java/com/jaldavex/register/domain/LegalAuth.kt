/*
 * Lets an optional LegalAuthenticationResult travel in an Android Parcel by writing an int
 * presence flag and then letting the nested class write and read its own fields.
 */
package com.jaldavex.register.domain

import android.os.Parcel
import android.os.Parcelable

data class LegalAuth(val legalAuthenticationResult: LegalAuthenticationResult?) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (legalAuthenticationResult != null) {
            dest.writeInt(1)
            legalAuthenticationResult.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<LegalAuth> {
        /**
         * A nonzero flag means nested fields follow and are read next; zero gives null and reads
         * nothing more.
         */
        override fun createFromParcel(parcel: Parcel): LegalAuth =
            LegalAuth(
                if (parcel.readInt() != 0) LegalAuthenticationResult.createFromParcel(parcel) else null
            )

        override fun newArray(size: Int): Array<LegalAuth?> = arrayOfNulls(size)
    }
}
