/*
 * Holds a town's identity and postal data and renders it as city name plus postal code for text
 * matching. It is Parcelable through a hand-written layout, so writeToParcel and CREATOR must keep
 * the same field order.
 */
package com.jaldavex.androidusermodule.domain.town

import android.os.Parcel
import android.os.Parcelable

data class Town(
    val id: Int? = null,
    val cityName: String? = null,
    val cityNameInsee: String? = null,
    val departmentCode: String? = null,
    val inseeCode: String? = null,
    val postalCode: String? = null,
    val isExisting: Boolean? = null
) : Parcelable {
    /**
     * Exact match that ignores case on the rendered text. For example, Lyon with 69001 matches
     * "lyon 69001"; a null field prints as null.
     */
    fun matches(text: String): Boolean = toString().lowercase() == text.lowercase()
    override fun toString() = "%s %s".format(cityName, postalCode)

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Int and Boolean fields are written as a 0/1 presence flag, followed by the
        // value only when present.
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(cityName)
        parcel.writeString(cityNameInsee)
        parcel.writeString(departmentCode)
        parcel.writeString(inseeCode)
        parcel.writeString(postalCode)
        isExisting?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(
            0
        )
    }

    companion object CREATOR : Parcelable.Creator<Town> {
        /**
         * Reads fields in the order they were written; for isExisting, the second int 1 gives true
         * and 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel) =
            Town(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) (parcel.readInt() != 0) else null
            )

        override fun newArray(size: Int) = arrayOfNulls<Town>(size)
    }
}
