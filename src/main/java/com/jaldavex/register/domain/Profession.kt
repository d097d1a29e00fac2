/*
 * Parcels an id and a non-null name, writing the long before the string and reading them back in
 * that same order.
 */
package com.jaldavex.register.domain

import android.os.Parcel
import android.os.Parcelable

data class Profession(val id: Long, val name: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Profession> {
        /**
         * The !! throws NullPointerException if a null string is read.
         */
        override fun createFromParcel(parcel: Parcel): Profession =
            Profession(parcel.readLong(), parcel.readString()!!)

        override fun newArray(size: Int): Array<Profession?> = arrayOfNulls(size)
    }
}
