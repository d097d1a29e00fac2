/*
 * Holds the text, button labels and behaviour flags of an in-app message and makes them
 * Parcelable. writeToParcel and ParcelCreator must agree on one field order, and CREATOR is where
 * Android finds the reader.
 */
package com.jaldavex.sdk.message

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.jaldavex.sdk.layout.ButtonWidthFormat

data class AppMessageData(
    val title: CharSequence? = null,
    val message: CharSequence? = null,
    val isMessageClickable: Boolean = false,
    val buttonsWidthFormat: ButtonWidthFormat = ButtonWidthFormat.FIFTY_FIFTY,
    val positiveBtnText: String? = null,
    val negativeBtnText: String? = null,
    val dismissable: Boolean = true,
    val isPrompt: Boolean = false,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes fields in a fixed order that createFromParcel reads back in the same order. Adding,
     * removing or reordering a field here needs the same change there, or later values are read
     * from the wrong slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        TextUtils.writeToParcel(title, this, flags)
        TextUtils.writeToParcel(message, this, flags)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        writeInt(if (isMessageClickable) 1 else 0)
        // The enum is stored by name, so valueOf throws if the name read matches no
        // ButtonWidthFormat constant.
        writeString(buttonsWidthFormat.name)
        writeString(positiveBtnText)
        writeString(negativeBtnText)
        writeInt(if (dismissable) 1 else 0)
        writeInt(if (isPrompt) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<AppMessageData> {
        override fun createFromParcel(parcel: Parcel) = AppMessageData(
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            ButtonWidthFormat.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<AppMessageData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppMessageData> = ParcelCreator()
    }
}
