/*
 * Carries a currency's code, label and two symbols, all non-null, through a Parcel as four strings
 * in a fixed order.
 */
package com.jaldavex.register.domain

import android.os.Parcel
import android.os.Parcelable

data class Currency(
        private val code: String,
        private val label: String,
        private val symbol: String,
        private val shortSymbol: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(label)
        parcel.writeString(symbol)
        parcel.writeString(shortSymbol)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = CurrencyCreator()
    }

    class CurrencyCreator : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency {
            // Each non-null assertion throws NullPointerException if the parcel yields null at
            // that position. The writer above never stores null here, since all four fields are
            // non-null.
            val code = parcel.readString()!!
            val label = parcel.readString()!!
            val symbol = parcel.readString()!!
            val shortSymbol = parcel.readString()!!
            return Currency(code, label, symbol, shortSymbol)
        }

        override fun newArray(size: Int): Array<Currency?> = arrayOfNulls(size)
    }
}
