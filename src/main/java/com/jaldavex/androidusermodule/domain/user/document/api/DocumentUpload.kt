/*
 * Carries a file path and a flag for whether the file is the back of a document across a Parcel,
 * writing the path first and the flag second.
 */
package com.jaldavex.androidusermodule.domain.user.document.api

import android.os.Parcel
import android.os.Parcelable

data class DocumentUpload(
    val filePath: String,
    val isDocumentBack: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        // The flag goes out as 1 or 0, and any non-zero int is read back as true.
        parcel.writeInt(if (isDocumentBack) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DocumentUpload> {
        override fun createFromParcel(parcel: Parcel) = DocumentUpload(
            filePath = parcel.readString()!!,
            isDocumentBack = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<DocumentUpload?> {
            return arrayOfNulls(size)
        }
    }
}
