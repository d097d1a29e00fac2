/*
 * Wraps one availability flag so it can travel in a Parcel, stored as a single int: 1 for true, 0
 * for false.
 */
package com.jaldavex.register.domain

import android.os.Parcel
import android.os.Parcelable

data class TaxNumberAvailable(
    val isAvailable: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isAvailable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxNumberAvailable> = TaxNumberAvailableCreator()
    }

    class TaxNumberAvailableCreator : Parcelable.Creator<TaxNumberAvailable> {

        override fun createFromParcel(parcel: Parcel): TaxNumberAvailable = parcel.run {
            // Any nonzero int reads back as true, so the 1 written by writeToParcel round-trips.
            TaxNumberAvailable(readInt() != 0)
        }

        override fun newArray(size: Int): Array<TaxNumberAvailable?> = arrayOfNulls(size)
    }
}
