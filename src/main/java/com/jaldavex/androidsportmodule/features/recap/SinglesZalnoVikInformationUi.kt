/*
 * Carries only a bet count as a ZalnoVikInformationUi variant, stored in a Parcel as a single int
 * that CREATOR turns back into a new instance.
 */
package com.jaldavex.androidsportmodule.features.recap

import android.os.Parcel
import android.os.Parcelable

data class SinglesZalnoVikInformationUi(val betCount: Int) : ZalnoVikInformationUi() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(betCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SinglesZalnoVikInformationUi?> = object : Parcelable.Creator<SinglesZalnoVikInformationUi?> {
            override fun createFromParcel(p: Parcel): SinglesZalnoVikInformationUi? {
                // This must read the same single int that writeToParcel stores, so adding a field
                // means changing both.
                return SinglesZalnoVikInformationUi(p.readInt())
            }

            override fun newArray(size: Int): Array<SinglesZalnoVikInformationUi?> {
                return arrayOfNulls(size)
            }
        }
    }
}
