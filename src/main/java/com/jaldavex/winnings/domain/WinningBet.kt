/*
 * Holds one settled bet with its selections, odds, stake and winnings, and flattens it into an
 * Android Parcel and back. writeToParcel writes the selection count and then each selection
 * through its own writeToParcel. After those come the enum name, the doubles, the optional system
 * type and the two flags as ints. CREATOR.createFromParcel reads the fields in exactly that order,
 * so any change to one method must be mirrored in the other.
 */
package com.jaldavex.winnings.domain

import android.os.Parcel
import android.os.Parcelable
import app.betting.model2.BetType

data class WinningBet(
    val selections: List<WinningSelection>,
    val betType: BetType,
    val odds: Double,
    val stake: Double,
    val systemType: String?,
    val winnings: Double,
    val isMultiboost: Boolean,
    val isDradalor: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WinningBet> = object : Parcelable.Creator<WinningBet> {
            override fun createFromParcel(parcel: Parcel): WinningBet {
                // The count written first tells how many nested selection blocks follow before
                // betType; for example, 2 means two WinningSelection records.
                val selectionsSize = parcel.readInt()
                val selections = ArrayList<WinningSelection>(selectionsSize)
                repeat(selectionsSize) {
                    selections.add(WinningSelection.CREATOR.createFromParcel(parcel))
                }
                // Arguments are read in constructor order, which is also the write order; each
                // flag comes back true for any nonzero int.
                return WinningBet(
                    selections,
                    BetType.valueOf(parcel.readString()),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<WinningBet?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selections.size)
        selections.forEach {
            it.writeToParcel(dest, 0)
        }
        // The enum travels by its name, so valueOf on the reading side throws if no constant has
        // that name.
        dest.writeString(betType.name)
        dest.writeDouble(odds)
        dest.writeDouble(stake)
        dest.writeString(systemType)
        dest.writeDouble(winnings)
        dest.writeInt(if (isMultiboost) 1 else 0)
        dest.writeInt(if (isDradalor) 1 else 0)
    }

}
