/*
 * Parcels two nullable booleans, each written as a presence int followed, only when present, by a
 * 1 or 0 value int.
 */
package com.jaldavex.register.domain

import android.os.Parcel
import android.os.Parcelable

data class LegalAuthenticationResult(
    val shouldCongratulateUser: Boolean?,
    val isAllowed: Boolean?
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Write order must match createFromParcel: shouldCongratulateUser, then isAllowed. For
     * example, (true, null) writes 1, 1, 0, which is three ints, not four.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (shouldCongratulateUser != null) {
            dest.writeInt(1)
            dest.writeInt(if (shouldCongratulateUser) 1 else 0)
        } else {
            dest.writeInt(0)
        }

        if (isAllowed != null) {
            dest.writeInt(1)
            dest.writeInt(if (isAllowed) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<LegalAuthenticationResult> {
        /**
         * Kotlin evaluates arguments left to right, so each flag and its optional value are
         * consumed in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): LegalAuthenticationResult =
            LegalAuthenticationResult(
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )

        override fun newArray(size: Int): Array<LegalAuthenticationResult?> = arrayOfNulls(size)
    }
}
