/*
 * Records where a document upload was started. Each constant is parcelled as its name and restored
 * with valueOf.
 */
package com.jaldavex.documents.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class DocumentsUploadOrigin : Parcelable {
    DIGEST,
    MY_ACCOUNT,
    REGISTER;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Renaming a constant makes valueOf in createFromParcel throw for any parcel that still
        // carries the old name.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentsUploadOrigin> = DocumentsUploadOriginCreator()
    }

    class DocumentsUploadOriginCreator : Parcelable.Creator<DocumentsUploadOrigin> {
        override fun createFromParcel(parcel: Parcel) =
            DocumentsUploadOrigin.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<DocumentsUploadOrigin?> {
            return arrayOfNulls(size)
        }
    }
}
