/*
 * Wraps one withdrawal amount so it can pass through Android Parcels as a single int.
 */
package com.jaldavex.feature.limits.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AutomaticWithdrawal(
    val amount: Int = 0
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AutomaticWithdrawal> {
        /**
         * Reads the one int that writeToParcel wrote, since the parcel holds nothing else for this
         * object.
         */
        override fun createFromParcel(parcel: Parcel): AutomaticWithdrawal {
            return AutomaticWithdrawal(
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AutomaticWithdrawal?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
    }

}
