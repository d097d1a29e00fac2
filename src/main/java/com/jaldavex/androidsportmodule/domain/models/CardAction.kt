/*
 * Records a card shown to a player, with its color, minute and player name, and makes it
 * Parcelable. The enum's Json names map the one-letter codes Y and R for Moshi.
 */
package com.jaldavex.androidsportmodule.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CardAction @JvmOverloads constructor(
    var cardColor: CardColor? = null,
    var actionMinute: Int = 0,
    var playerName: String? = null
) : Parcelable {

    /**
     * Mirrors writeToParcel: a flag int, the color name only when the flag is nonzero, then minute
     * and name. valueOf throws if the name matches no enum constant.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) CardColor.valueOf(parcel.readString()!!) else null,
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells whether a card color follows
        if (cardColor != null) {
            parcel.writeInt(1)
            // Stores the constant name, for example YELLOW, not its value Y.
            parcel.writeString(cardColor?.name)
        } else {
            parcel.writeInt(0)
        }

        parcel.run {
            writeInt(actionMinute)
            writeString(playerName)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CardAction> {
        override fun createFromParcel(parcel: Parcel) = CardAction(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CardAction>(size)
    }

    enum class CardColor(val value: String) {
        @Json(name = "Y")
        YELLOW("Y"),

        @Json(name = "R")
        RED("R")
    }
}
