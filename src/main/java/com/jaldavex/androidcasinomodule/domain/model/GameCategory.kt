/*
 * A game category holding its games, made parcelable by hand. writeToParcel writes id, label and
 * enLabel, then the game count followed by each game's fields. CREATOR reads them back in the same
 * order and rebuilds each game through Game.CREATOR.
 */
package com.jaldavex.androidcasinomodule.domain.model

import android.os.Parcel
import android.os.Parcelable

data class GameCategory(
    val id: Int,
    val label: String,
    val enLabel: String,
    val games: List<Game>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(label)
        parcel.writeString(enLabel)
        // The count is written first so the reader knows how many Game records follow, since
        // nothing else marks where one record ends.
        parcel.writeInt(games.size)
        games.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unparcelling expects.
     */
    companion object CREATOR : Parcelable.Creator<GameCategory> {
        override fun createFromParcel(parcel: Parcel): GameCategory {
            return GameCategory(
                id = parcel.readInt(),
                label = parcel.readString()!!,
                enLabel = parcel.readString()!!,
                games = mutableListOf<Game>().apply {
                    val size = parcel.readInt()
                    // The range 1..size is empty for zero or a negative count, which gives an
                    // empty list. For size 2, two Game records are read in sequence.
                    for (i in 1..size) {
                        Game.CREATOR.createFromParcel(parcel).also { this.add(it) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GameCategory?> {
            return arrayOfNulls(size)
        }
    }
}
