/*
 * Maps DocumentDto into the Document model and lets Document cross a Parcel. A null name or
 * comment becomes an empty string. The side flag and status code become enums with an undefined
 * fallback. writeToParcel and createFromParcel must keep the same field order.
 */
package com.jaldavex.androidusermodule.domain.user.document.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.data.document.DocumentDto

fun DocumentDto.toDomain() = Document(
    originalName = originalName ?: "",
    status = statut.toDocumentStatus(),
    statusComment = statutComment ?: "",
    dateUpload = dateUpload,
    dateTraitement = dateTraitement,
    documentTypeId = documentTypeId,
    side = isBack.toDocumentSide()
)

fun Boolean?.toDocumentSide(): DocumentSide {
    return when {
        // Only an explicit true or false picks a side; null gives SIDE_UNDEFINED.
        this == false -> DocumentSide.SIDE_FRONT
        this == true -> DocumentSide.SIDE_BACK
        else -> DocumentSide.SIDE_UNDEFINED
    }
}

fun Int?.toDocumentStatus() = DocumentStatus
    .values()
    .firstOrNull {
        // A null code never matches, so null and unknown codes both end as STATUS_UNDEFINED.
        this != null && this == it.dtoValue
    } ?: DocumentStatus.STATUS_UNDEFINED

data class Document(
    val originalName: String,
    val status: DocumentStatus,
    val statusComment: String,
    val dateUpload: String?,
    val dateTraitement: String?,
    val documentTypeId: Int?,
    val side: DocumentSide,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalName)
        // Enums are written by constant name, so reading one back needs a name that valueOf still
        // finds, or it throws.
        parcel.writeString(status.name)
        parcel.writeString(statusComment)
        parcel.writeString(dateUpload)
        parcel.writeString(dateTraitement)
        // presence flag followed by the value, or a single 0 when absent
        if (documentTypeId != null) {
            parcel.writeInt(1)
            parcel.writeInt(documentTypeId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(side.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            // Reads fields in the exact order they were written. For documentTypeId, a leading 0
            // gives null; otherwise the next int is the value, so 1 followed by 7 gives 7.
            return Document(
                originalName = parcel.readString()!!,
                status = DocumentStatus.valueOf(parcel.readString()!!),
                statusComment = parcel.readString()!!,
                dateUpload = parcel.readString(),
                dateTraitement = parcel.readString(),
                documentTypeId = if (parcel.readInt() != 0) parcel.readInt() else null,
                side = DocumentSide.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }
}
