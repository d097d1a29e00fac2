/*
 * An upload payload holding two file paths, fileRecto and fileVerso, plus an optional identity
 * number. It is flattened into a Parcel as three strings in declaration order.
 */
package com.jaldavex.documents.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DocumentUploadTwoSides(
    val fileRecto: String,
    val fileVerso: String,
    override val identityNumber: String?
) : DocumentUploadModel {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is fileRecto, fileVerso, identityNumber. createFromParcel reads by position,
        // so swapping two writes would silently swap the file paths.
        dest.writeString(fileRecto)
        dest.writeString(fileVerso)
        dest.writeString(identityNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentUploadTwoSides> = DocumentUploadTwoSidesCreator()
    }

    class DocumentUploadTwoSidesCreator : Parcelable.Creator<DocumentUploadTwoSides> {
        /**
         * Both file paths are asserted non-null, and only identityNumber may come back as null.
         */
        override fun createFromParcel(parcel: Parcel) = DocumentUploadTwoSides(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<DocumentUploadTwoSides?> {
            return arrayOfNulls(size)
        }
    }
}
