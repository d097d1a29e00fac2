/*
 * Pairs a DocumentType with a name string. It is parcelled as the type's constant name followed by
 * the name.
 */
package com.jaldavex.documents.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.core.documents.domain.model.DocumentType

data class DocumentUploadType(
    val id: DocumentType,
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is written by name, not by ordinal, so reordering DocumentType constants does
        // not change what is read back.
        dest.writeString(id.name)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentUploadType> = DocumentUploadTypeCreator()
    }

    class DocumentUploadTypeCreator : Parcelable.Creator<DocumentUploadType> {
        /**
         * Reads follow the write order. An unknown constant name makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = DocumentUploadType(
            DocumentType.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DocumentUploadType?> {
            return arrayOfNulls(size)
        }
    }
}
