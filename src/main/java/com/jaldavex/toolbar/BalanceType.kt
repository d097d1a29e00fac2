/*
 * Lists three balance kinds, each parcelled as its constant name string and restored through
 * valueOf.
 */
package com.jaldavex.toolbar

import android.os.Parcel
import android.os.Parcelable

enum class BalanceType : Parcelable {
    MONEY,
    DRADALOR,
    VIRTUAL_MONEY_CASINO;

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    class BalanceTypeCreator : Parcelable.Creator<BalanceType> {
        // A null string or unknown name throws here, because of the !! assertion and valueOf's
        // name matching.
        override fun createFromParcel(source: Parcel): BalanceType =
            valueOf(source.readString()!!)
        override fun newArray(size: Int): Array<BalanceType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BalanceType> = BalanceTypeCreator()
    }
}
