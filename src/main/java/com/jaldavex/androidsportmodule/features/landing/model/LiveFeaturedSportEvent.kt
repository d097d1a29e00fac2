/*
 * Live variant of a featured event that adds a scoreboard and fixes the base type to LIVE. As a
 * data class it generates equals, hashCode and copy from its five constructor properties, and
 * these replace the base class's field comparison. Its Parcel layout matches the base one up to
 * the title and then holds the scoreboard where the base writes the type name. The two layouts are
 * therefore not interchangeable, and each class must be read back through its own CREATOR.
 */
package com.jaldavex.androidsportmodule.features.landing.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.androidsportmodule.domain.landing.FeaturedSportEventType
import com.jaldavex.androidsportmodule.domain.models.MarketSelection
import com.jaldavex.androidsportmodule.domain.models.Scoreboard
import com.jaldavex.androidsportmodule.domain.models.Sport

data class LiveFeaturedSportEvent(
    override val competitionName: String,
    override val sport: Sport,
    override val selections: List<MarketSelection>,
    override val title: String,
    val scoreboard: Scoreboard
) : FeaturedSportEvent(competitionName, sport, selections, title, FeaturedSportEventType.LIVE) {
    /**
     * The read order must match writeToParcel below. No type is read because the superclass call
     * always passes LIVE.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(LiveFeaturedSportEvent::class.java.classLoader)!!,
        mutableListOf<MarketSelection>().apply {
            // The leading int is the number of selections to read; zero leaves the list empty.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(LiveFeaturedSportEvent::class.java.classLoader)!!)
            }
        },
        parcel.readString()!!,
        parcel.readParcelable(LiveFeaturedSportEvent::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(competitionName)
        parcel.writeParcelable(sport, flags)
        parcel.writeInt(selections.size)
        selections.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(title)
        // The scoreboard goes last, in the slot where the base class writes the type name.
        parcel.writeParcelable(scoreboard, flags)
    }

    companion object CREATOR : Parcelable.Creator<LiveFeaturedSportEvent> {
        override fun createFromParcel(parcel: Parcel): LiveFeaturedSportEvent {
            return LiveFeaturedSportEvent(parcel)
        }

        override fun newArray(size: Int): Array<LiveFeaturedSportEvent?> {
            return arrayOfNulls(size)
        }
    }
}
