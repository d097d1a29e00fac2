package com.jaldavex.compose.widget.dialog

import android.os.Parcel
import android.os.Parcelable
import basicdialog.PopupStyle

/**
 * Data class to hold all the data relative to a dialog message popup
 *
 * @property title Title displayed in the dialog
 * @property content Main text of the dialog
 * @property positiveButtonText Text used for the positive button
 * @property negativeButtonText Text used for the negative button
 * @property popupStyle Style of the popup
 * @property dismissable Whether the dialog can be dismissed
 */
data class BasicMessageData(
    val title: String,
    val content: String,
    val positiveButtonText: String,
    val negativeButtonText: String = "",
    val popupStyle: PopupStyle = PopupStyle.ONE_BUTTON_TERTIARY,
    val dismissable: Boolean = true,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order, so
     * reordering or adding a field must change both. The enum goes as its name and the flag as 1
     * or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(content)
        writeString(positiveButtonText)
        writeString(negativeButtonText)
        writeString(popupStyle.name)
        writeInt(if (dismissable) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<BasicMessageData> {
        /**
         * valueOf throws if the stored name matches no PopupStyle constant. The !! reads assume
         * every string was written non-null.
         */
        override fun createFromParcel(parcel: Parcel) = BasicMessageData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            PopupStyle.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<BasicMessageData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BasicMessageData> = ParcelCreator()
    }
}
