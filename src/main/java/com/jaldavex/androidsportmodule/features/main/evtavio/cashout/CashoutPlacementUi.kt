/*
 * Parcelable that pairs a Cashout with an amount and is written by hand. The cashout is written
 * first through its own writeToParcel, then the amount as a double, and CREATOR reads them back in
 * that same order.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.cashout

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.androidsportmodule.domain.cashout.model.Cashout

data class CashoutPlacementUi(val cashout: Cashout, val amout: Double) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cashout.writeToParcel(parcel, 0)
        parcel.writeDouble(amout)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashoutPlacementUi> = CashoutPlacementCreator()
    }

    class CashoutPlacementCreator : Parcelable.Creator<CashoutPlacementUi>
    {
        override fun createFromParcel(source: Parcel): CashoutPlacementUi
        {
            // Reads must follow the write order: Cashout's creator consumes its fields first, then
            // the double is read.
            return CashoutPlacementUi(parcelableCreator<Cashout>().createFromParcel(source), source.readDouble())
        }

        override fun newArray(size: Int): Array<CashoutPlacementUi?> = arrayOfNulls(size)

    }
}
