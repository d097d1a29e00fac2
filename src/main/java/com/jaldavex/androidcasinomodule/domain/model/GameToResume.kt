/*
 * A game to resume, with its played amount and an optional full Game, parcelled by hand. The
 * nullable game is written behind an int presence flag: either 1 followed by the game's fields, or
 * just 0. CREATOR reads the flag to decide whether to parse a Game.
 */
package com.jaldavex.androidcasinomodule.domain.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class GameToResume(
    val gameId: Int,
    val playedAmount: Double,
    var game: Game? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameToResume> = object : Parcelable.Creator<GameToResume> {

            @SuppressLint("ParcelClassLoader")
            override fun createFromParcel(source: Parcel): GameToResume {
                return GameToResume(
                    source.readInt(),
                    source.readDouble(),
                    // non-zero when a game follows
                    if (source.readInt() != 0) {
                        Game.CREATOR.createFromParcel(source)
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<GameToResume?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gameId)
        parcel.writeDouble(playedAmount)
        // let returns Unit, which is non-null, so the elvis branch writes 0 only when game is
        // null.
        game?.let {
            parcel.writeInt(1)
            // The game is written inline without its own flag, and the reader's Game.CREATOR call
            // consumes exactly these fields.
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

}
