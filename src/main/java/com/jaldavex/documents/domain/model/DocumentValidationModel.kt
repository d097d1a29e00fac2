/*
 * Mutable state for a document capture in progress. setDocumentFile fills the front slot and then
 * the back slot, and isComplete reports whether the required sides are present. hasTwoSides, both
 * paths and identityNumber are parcelled, with the Boolean stored as an int.
 */
package com.jaldavex.documents.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DocumentValidationModel(
    val hasTwoSides: Boolean = false,
    var documentFront: String? = null,
    var documentBack: String? = null,
    var identityNumber: String? = null
) : Parcelable {
    private val documents: List<Any> = listOf()
    /**
     * For example, a one-sided capture with a front path is complete. A two-sided capture with
     * only a front path is not, and becomes complete once documentBack is set.
     */
    val isComplete: Boolean
        get() = !hasTwoSides && documentFront != null || hasTwoSides && documentFront != null && documentBack != null

    // Fills the front side first, then the back side
    fun setDocumentFile(filePath: String, identityNumber: String? = null) {
        // A third call keeps the front and overwrites the back. identityNumber is replaced on
        // every call, so a call without it resets it to null.
        if (documentFront == null) {
            documentFront = filePath
        } else {
            documentBack = filePath
        }
        this.identityNumber = identityNumber
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (hasTwoSides) 1 else 0)
        dest.writeString(documentFront)
        dest.writeString(documentBack)
        dest.writeString(identityNumber)
    }

    /**
     * A companion object named CREATOR is exposed as the static CREATOR field, which is the field
     * Parcelable looks up.
     */
    companion object CREATOR : Parcelable.Creator<DocumentValidationModel> {
        /**
         * Any nonzero int decodes to true, matching the 1 or 0 written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): DocumentValidationModel =
            DocumentValidationModel(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<DocumentValidationModel?> =
            arrayOfNulls(size)
    }
}
