/*
 * Another ZalnoVikInformationUi variant holding just a bet count, whose parcel form is that one
 * int, written by writeToParcel and read back by CREATOR.
 */
package com.jaldavex.androidsportmodule.features.recap

import android.os.Parcel
import android.os.Parcelable

data class SystemZalnoVikInformationUi(val betCount: Int) : ZalnoVikInformationUi() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(betCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemZalnoVikInformationUi?> = object : Parcelable.Creator<SystemZalnoVikInformationUi?> {
            override fun createFromParcel(p: Parcel): SystemZalnoVikInformationUi? {
                // Mirrors writeToParcel, so the count survives the round trip unchanged.
                return SystemZalnoVikInformationUi(p.readInt())
            }

            override fun newArray(size: Int): Array<SystemZalnoVikInformationUi?> {
                return arrayOfNulls(size)
            }
        }
    }
}
