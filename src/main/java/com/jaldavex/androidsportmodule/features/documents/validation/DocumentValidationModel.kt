/*
 * Tracks the photo paths captured for one document: a front (recto) and, for two-sided documents,
 * a back (verso). The model can also be passed in a Parcel. addFilePath fills recto first and
 * verso after it. The query methods work out which side comes next and whether capture is complete
 * from which paths are set.
 */
package com.jaldavex.androidsportmodule.features.documents.validation

import android.os.Parcel
import android.os.Parcelable
import app.account.DocumentSide

class DocumentValidationModel(
        private val twoSided: Boolean,
        private var rectoPath: String? = null,
        private var versoPath:String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentValidationModel> {
            // Reads the fields in the order writeToParcel writes them: twoSided as an int (nonzero
            // means true), then recto, then verso. Changing one order without the other would mix
            // up the values.
            override fun createFromParcel(parcel: Parcel): DocumentValidationModel {
                return DocumentValidationModel(
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DocumentValidationModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The first call sets recto, and every later call writes verso, replacing any verso path set
     * before.
     */
    fun addFilePath(filePath: String) {
        if (rectoPath == null) {
            rectoPath = filePath
        } else {
            versoPath = filePath
        }
    }

    /**
     * Always returns two entries in recto, verso order, and either entry may be null.
     */
    fun getFilePaths() : List<String?> {
        return listOf(rectoPath, versoPath)
    }

    fun getVersoPath() : String? {
        return versoPath
    }

    fun getRectoPath() : String? {
        return rectoPath
    }

    fun isTwoSided() : Boolean {
        return twoSided
    }

    /**
     * Depends only on rectoPath: null gives RECTO and anything else gives VERSO, even for a
     * one-sided document.
     */
    fun getCurrentSide() : DocumentSide {
        return if (rectoPath == null) {
            DocumentSide.RECTO
        } else {
            DocumentSide.VERSO
        }
    }

    fun isRectoPending() : Boolean {
        return twoSided && rectoPath == null
    }

    /**
     * A one-sided document is complete once recto is set, while a two-sided one needs both paths.
     * For example, twoSided with only recto set gives false.
     */
    fun isComplete() : Boolean {
        return (!twoSided && rectoPath != null)
                || (twoSided && rectoPath != null && versoPath != null)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(if (twoSided) 1 else 0)
            writeString(rectoPath)
            writeString(versoPath)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
