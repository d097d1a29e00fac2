/*
 * Holds two contestant strings and two integer point values for a game. The class is Parcelable
 * and writes and reads these fields in one fixed order.
 */
package com.jaldavex.androidsportmodule.domain.models

import android.os.Parcel
import android.os.Parcelable

data class GameScore(
    var contestant1: String? = null,
    var contestant2: String? = null,
    var gamePointMention: Int = 0,
    var gamePoints: Int = 0
) : Parcelable {

    /**
     * Reads fields in writeToParcel's order: two strings that may be null, then the two ints.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(contestant1)
            writeString(contestant2)
            writeInt(gamePointMention)
            writeInt(gamePoints)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GameScore> {
        override fun createFromParcel(parcel: Parcel) = GameScore(parcel)

        override fun newArray(size: Int) = arrayOfNulls<GameScore>(size)
    }
}
