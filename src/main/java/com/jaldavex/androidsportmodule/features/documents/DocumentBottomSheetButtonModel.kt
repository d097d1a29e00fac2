/*
 * Holds a bottom-sheet button's label string resource, an optional drawable resource and up to two
 * optional action enums, and writes them to and reads them from a Parcel by hand. createFromParcel
 * must read values in exactly the order writeToParcel writes them. Enums travel as their constant
 * names and are rebuilt with valueOf.
 */
package com.jaldavex.androidsportmodule.features.documents

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DocumentBottomSheetButtonModel(
    @StringRes val buttonText : Int,
    @DrawableRes val buttonDrawable : Int? = null,
    val buttonAction : DocumentButtonAction?= null,
    val buttonOcrAction: DocumentAction? = null
): Parcelable {

    /**
     * The write order here (text, drawable, button action, OCR action) must stay in step with the
     * read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(buttonText)
        // Each nullable value is preceded by a 1 when present and a 0 when absent
        if(buttonDrawable != null) {
            parcel.writeInt(1)
            parcel.writeInt(buttonDrawable)
        } else {
            parcel.writeInt(0)
        }
        if(buttonAction != null) {
            parcel.writeInt(1)
            // The enum is stored by name, so renaming a constant makes valueOf throw
            // IllegalArgumentException when an older parcel is read.
            parcel.writeString(buttonAction.name)
        } else {
            parcel.writeInt(0)
        }
        if(buttonOcrAction != null) {
            parcel.writeInt(1)
            parcel.writeString(buttonOcrAction.name)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        // 0 tells the framework no file descriptors are written into the parcel.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentBottomSheetButtonModel> {
        override fun createFromParcel(parcel: Parcel): DocumentBottomSheetButtonModel {
            // Arguments are evaluated left to right, so each flag is read before its value; e.g.
            // ints 7, 0, then flag 1 and a name, then 0 give buttonText 7, no drawable, a button
            // action and no OCR action.
            return DocumentBottomSheetButtonModel(
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { DocumentButtonAction.valueOf(parcel.readString()!!) },
                parcel.readInt().takeIf { it != 0 }?.let { DocumentAction.valueOf(parcel.readString()!!) }
            )
        }

        override fun newArray(size: Int): Array<DocumentBottomSheetButtonModel?> {
            return arrayOfNulls(size)
        }
    }
}
