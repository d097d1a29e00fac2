/*
 * Parcels a partner and area pair as two strings in a fixed order; either may be null, and
 * writeString and readString carry the null through.
 */
package com.jaldavex.register.domain

import android.os.Parcel
import android.os.Parcelable

data class PartnerData(val partner: String?, val area: String?) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(partner)
        dest.writeString(area)
    }

    companion object CREATOR : Parcelable.Creator<PartnerData> {
        /**
         * Reads partner first and then area, matching the order of writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): PartnerData =
            PartnerData(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<PartnerData?> = arrayOfNulls(size)
    }
}
