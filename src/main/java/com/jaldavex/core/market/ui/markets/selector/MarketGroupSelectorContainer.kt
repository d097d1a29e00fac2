/*
 * Moves a group id and its list of market containers through an Android Parcel by hand.
 * writeToParcel writes the id, then the list size, then each container's own fields in turn.
 * CREATOR reads the same sequence back and hands each element to MarketSelectorContainer.CREATOR.
 */
package com.jaldavex.core.market.ui.markets.selector

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class MarketGroupSelectorContainer(
        val id: Long,
        val marketsContainer: List<MarketSelectorContainer>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // The count goes before the elements so createFromParcel knows how many containers to
        // read; an empty list writes 0 and reads back as an empty list.
        dest.writeInt(marketsContainer.size)
        for (marketSelectorContainer in marketsContainer) {
            marketSelectorContainer.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MarketGroupSelectorContainer> {
        override fun createFromParcel(source: Parcel): MarketGroupSelectorContainer {
            // Reads must match the write order field for field, or every later value is read from
            // the wrong place.
            val id = source.readLong()
            val marketsContainerSize = source.readInt()
            val marketsContainer = ArrayList<MarketSelectorContainer>(marketsContainerSize)
            for (index in 0 until marketsContainerSize) {
                marketsContainer.add(MarketSelectorContainer.CREATOR.createFromParcel(source))
            }
            return MarketGroupSelectorContainer(id, marketsContainer)
        }

        override fun newArray(size: Int): Array<MarketGroupSelectorContainer?> {
            return arrayOfNulls(size)
        }
    }
}
