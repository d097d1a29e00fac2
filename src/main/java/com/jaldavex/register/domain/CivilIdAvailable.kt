/*
 * Wraps an optional availability flag so it can cross a Parcel. writeToParcel and CivilIdCreator
 * share one layout, so a null, true or false value reads back as it was written.
 */
package com.jaldavex.register.domain

import android.os.Parcel
import android.os.Parcelable

class CivilIdAvailable(
        val available: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a presence flag, followed by the value only when it is set
        parcel.writeInt(if (available != null) 1 else 0)
        if (available != null) parcel.writeInt(if (available) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = CivilIdCreator()
    }

    class CivilIdCreator : Parcelable.Creator<CivilIdAvailable> {
        override fun createFromParcel(parcel: Parcel): CivilIdAvailable {
            // A null value is written as 0 alone, true as 1 then 1, and false as 1 then 0. Reading
            // the first int therefore tells whether a second one follows.
            val hasValue = parcel.readInt() != 0
            return CivilIdAvailable(
                if (hasValue) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<CivilIdAvailable?> = arrayOfNulls(size)
    }

}
