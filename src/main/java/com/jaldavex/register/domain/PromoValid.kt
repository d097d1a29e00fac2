/*
 * Parcels a single promo-validity flag as one int, 1 for true and 0 for false.
 */
package com.jaldavex.register.domain

import android.os.Parcel
import android.os.Parcelable

data class PromoValid(val isPromoValid: Boolean) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isPromoValid) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PromoValid> {
        override fun createFromParcel(parcel: Parcel): PromoValid =
            PromoValid(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<PromoValid?> = arrayOfNulls(size)
    }
}
