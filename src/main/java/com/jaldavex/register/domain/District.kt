/*
 * Holds a district id, name and code, and writes them to a Parcel as a long followed by two
 * strings. DistrictCreator reads them back in that same order.
 */
package com.jaldavex.register.domain

import android.os.Parcel
import android.os.Parcelable

data class District(
        private val id: Long,
        private val name: String,
        private val code: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = DistrictCreator()
    }


    class DistrictCreator : Parcelable.Creator<District> {
        override fun createFromParcel(parcel: Parcel): District {
            // The long must be read first, because reading a string before it would misalign the
            // rest. The !! on name and code throw if the parcel holds null there, which the
            // non-null fields keep writeToParcel from producing.
            val id = parcel.readLong()
            val name = parcel.readString()!!
            val code = parcel.readString()!!
            return District(id, name, code)
        }

        override fun newArray(size: Int): Array<District?> = arrayOfNulls(size)
    }
}
