/*
 * A document model that Android can pass in a Parcel. Enums travel as their constant names and
 * dates as serialized objects. createFromParcel must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.jaldavex.documents.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.core.documents.domain.model.DocumentType
import app.documents2.DocumentStatus
import refusalreason.RefusalReason
import java.util.Date

data class Document(
    val originalName: String,
    val type: DocumentType,
    val status: DocumentStatus,
    val uploadDate: Date,
    val lastUpdateDate: Date?,
    val refusalReason: RefusalReason?
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(originalName)
        dest.writeString(type.name)
        dest.writeString(status.name)
        // Date is Serializable, so the nullable lastUpdateDate goes through the same call.
        dest.writeSerializable(uploadDate)
        dest.writeSerializable(lastUpdateDate)
        // Presence flag for the optional refusal reason
        if (refusalReason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(refusalReason.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Document> = DocumentCreator()
    }

    class DocumentCreator : Parcelable.Creator<Document> {
        /**
         * valueOf throws IllegalArgumentException if a parcelled name no longer matches a
         * constant. The refusal reason string is read only when the flag is nonzero, mirroring the
         * write. A flag of 0 gives null and reads no further string.
         */
        override fun createFromParcel(parcel: Parcel) = Document(
            parcel.readString()!!,
            DocumentType.valueOf(parcel.readString()!!),
            DocumentStatus.valueOf(parcel.readString()!!),
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date?,
            if (parcel.readInt() == 0) null else RefusalReason.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }
}
