/*
 * An upload payload holding a single file path and an optional identity number, parcelled as two
 * strings.
 */
package com.jaldavex.documents.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DocumentUploadOneSide(
    val file: String,
    override val identityNumber: String?
) : DocumentUploadModel {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads back in this same order. file is never null, while identityNumber may
     * be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(file)
        dest.writeString(identityNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentUploadOneSide> = DocumentUploadOneSideCreator()
    }

    class DocumentUploadOneSideCreator : Parcelable.Creator<DocumentUploadOneSide> {
        /**
         * The !! throws if the first string came back null. The second read keeps a null as null.
         */
        override fun createFromParcel(parcel: Parcel) = DocumentUploadOneSide(
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<DocumentUploadOneSide?> {
            return arrayOfNulls(size)
        }
    }
}
