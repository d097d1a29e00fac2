package com.jaldavex.androidsportmodule.domain.evtavio.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.androidsportmodule.domain.models.Scoreboard
import com.jaldavex.androidsportmodule.domain.evtavio.api.v2.PlacedBetScoreboardDto

data class PlacedBetScoreboard(
    val refreshDelay: Long,
    val isEnded: Boolean,
    val scoreboard: Scoreboard,
    val liveId: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(refreshDelay)
            // Booleans are written as 1 or 0, and createFromParcel maps any non-zero int back to
            // true.
            writeInt(if (isEnded) 1 else 0)
            writeParcelable(scoreboard, flags)
            writeInt(liveId)
        }
    }

    companion object CREATOR : Parcelable.Creator<PlacedBetScoreboard> {
        override fun createFromParcel(parcel: Parcel): PlacedBetScoreboard {
            // Reads the fields in the order writeToParcel wrote them; a null scoreboard read
            // throws at the !! assertion.
            return PlacedBetScoreboard(
                refreshDelay = parcel.readLong(),
                isEnded = parcel.readInt() != 0,
                scoreboard = parcel.readParcelable(PlacedBetScoreboard::class.java.classLoader)!!,
                liveId = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<PlacedBetScoreboard?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * A null isEnded becomes true, a null refreshDelay or liveId becomes 0, and a null scoreboard
 * becomes an empty Scoreboard().
 */
fun PlacedBetScoreboardDto.toDomain() = PlacedBetScoreboard(
    refreshDelay = refreshDelay ?: 0,
    isEnded = isEnded ?: true,
    scoreboard = scoreboard ?: Scoreboard(),
    liveId = liveId ?: 0
)
