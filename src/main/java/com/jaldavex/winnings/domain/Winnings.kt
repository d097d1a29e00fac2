/*
 * Pairs a total amount with the list of bets behind it and parcels the whole tree. The total comes
 * first, then the bet count, then each WinningBet, which writes its own selections.
 */
package com.jaldavex.winnings.domain

import android.os.Parcel
import android.os.Parcelable

data class Winnings(
    val totalWinnings: Double,
    val bets: List<WinningBet>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Winnings> = object : Parcelable.Creator<Winnings> {
            override fun createFromParcel(parcel: Parcel): Winnings {
                val totalWinnings = parcel.readDouble()
                val size = parcel.readInt()
                val bets = ArrayList<WinningBet>(size)
                repeat(size) {
                    bets.add(WinningBet.CREATOR.createFromParcel(parcel))

                }
                return Winnings(totalWinnings, bets)
            }

            override fun newArray(size: Int): Array<Winnings?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A shared instance with a 0.0 total and no bets.
         */
        val empty: Winnings = Winnings(0.0, emptyList())
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The total is written as passed in; nothing here sums the bets' winnings.
        dest.writeDouble(totalWinnings)
        dest.writeInt(bets.size)
        bets.forEach {
            it.writeToParcel(dest, 0)
        }
    }

}
