/*
 * Writes a name and its markets to a Parcel as the name, the market count, then each
 * MarketSelector in turn, and CREATOR reads that same sequence back. MarketGroupSelectorContainer
 * nests these, so this layout is also part of its parcel format.
 */
package com.jaldavex.core.market.ui.markets.selector

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class MarketSelectorContainer(
        val name: String,
        val markets: List<MarketSelector>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(markets.size)
        for (market in markets) {
            market.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MarketSelectorContainer> {
        override fun createFromParcel(source: Parcel): MarketSelectorContainer {
            val name = source.readString()!!
            // For example, a size of 2 makes the loop call MarketSelector.CREATOR twice, and each
            // call reads one long and one string.
            val marketsSize = source.readInt()
            val markets = ArrayList<MarketSelector>(marketsSize)
            for (index in 0 until marketsSize) {
                markets.add(MarketSelector.CREATOR.createFromParcel(source))
            }
            return MarketSelectorContainer(name, markets)
        }

        override fun newArray(size: Int): Array<MarketSelectorContainer?> {
            return arrayOfNulls(size)
        }
    }
}
