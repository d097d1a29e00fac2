/*
 * Holds an optional numeric id and label for a security question and makes it Parcelable. The id
 * is written as a 1/0 presence flag followed by its value when present, then the label follows as
 * a nullable string.
 */
package com.jaldavex.androidusermodule.domain.user.model.register

import android.os.Parcel
import android.os.Parcelable

data class SecurityQuestion(
        val id: Int? = null,
        val label: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is a val, so the smart cast allows writeInt(id) without !!.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SecurityQuestion> {
        override fun createFromParcel(parcel: Parcel): SecurityQuestion {
            return SecurityQuestion(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SecurityQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
