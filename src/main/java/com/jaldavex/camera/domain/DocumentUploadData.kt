/*
 * Carries a document's title, description and two flags between Android components as a
 * Parcelable. writeToParcel and createFromParcel must use the same order (title, description,
 * hasTwoSides, isIdentityNumberRequired), because a parcel is read back in sequence.
 */
package com.jaldavex.camera.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DocumentUploadData(
    val title: String? = null,
    val description: String? = null,
    val hasTwoSides: Boolean = false,
    val isIdentityNumberRequired: Boolean = false,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        // Booleans travel as ints: true writes 1, false writes 0, and reading treats any nonzero
        // value as true.
        dest.writeInt(if (hasTwoSides) 1 else 0)
        dest.writeInt(if (isIdentityNumberRequired) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DocumentUploadData> {
        override fun createFromParcel(
            parcel: Parcel,
        ) = DocumentUploadData(
            title = parcel.readString(),
            description = parcel.readString(),
            hasTwoSides = parcel.readInt() != 0,
            isIdentityNumberRequired = parcel.readInt() != 0,
        )

        override fun newArray(
            size: Int,
        ): Array<DocumentUploadData?> = arrayOfNulls(size)
    }
}
