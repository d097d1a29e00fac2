/*
 * Writes one market's id and name to a Parcel as a long and then a string, and CREATOR reads them
 * back in that order.
 */
package com.jaldavex.core.market.ui.markets.selector

import android.os.Parcel
import android.os.Parcelable

data class MarketSelector(
        val id: Long,
        val name: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<MarketSelector> {
        override fun createFromParcel(source: Parcel): MarketSelector {
            // The !! throws if the parcel holds a null string at this point.
            return MarketSelector(source.readLong(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<MarketSelector?> {
            return arrayOfNulls(size)
        }
    }
}
