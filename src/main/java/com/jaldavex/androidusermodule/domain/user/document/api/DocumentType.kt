/*
 * Pairs a DocumentUploadType with a display name so both can travel in a Parcel. The enum is
 * written by its constant name and rebuilt with valueOf.
 */
package com.jaldavex.androidusermodule.domain.user.document.api

import android.os.Parcel
import android.os.Parcelable

class DocumentType(
    var id: DocumentUploadType,
    var name: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id.name)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DocumentType> {
        override fun createFromParcel(parcel: Parcel): DocumentType {
            // Reads in the same order writeToParcel wrote. A string that matches no
            // DocumentUploadType constant makes valueOf throw.
            return DocumentType(
                id = DocumentUploadType.valueOf(parcel.readString()!!),
                name = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DocumentType?> {
            return arrayOfNulls(size)
        }
    }
}
