/*
 * Holds a picture prompt's title, description and back-side flag as a Parcelable, with fields
 * written and read in the same fixed order.
 */
package com.jaldavex.camera.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TakePictureData(
    val title: String? = null,
    val description: String? = null,
    val isBackSide: Boolean = false,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        // isBackSide is stored as 1 or 0, and createFromParcel maps any nonzero int back to true.
        dest.writeInt(if (isBackSide) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TakePictureData> {
        override fun createFromParcel(
            parcel: Parcel,
        ) = TakePictureData(
            title = parcel.readString(),
            description = parcel.readString(),
            isBackSide = parcel.readInt() != 0,
        )

        override fun newArray(
            size: Int,
        ): Array<TakePictureData?> = arrayOfNulls(size)
    }
}
