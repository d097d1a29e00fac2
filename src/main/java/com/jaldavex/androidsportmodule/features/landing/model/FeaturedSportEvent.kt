/*
 * Parcelable model of a featured sport event, holding the competition name, sport, market
 * selections, title and a type tag. Writing and reading the Parcel must use the same field order:
 * competition name, sport, selection count followed by each selection, title, then the type's enum
 * name. equals and hashCode cover all five fields, and equals requires the exact same runtime
 * class, so a base instance never equals a subclass instance with the same values. The CREATOR
 * companion rebuilds instances through the private Parcel constructor.
 */
package com.jaldavex.androidsportmodule.features.landing.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.androidsportmodule.domain.landing.FeaturedSportEventType
import com.jaldavex.androidsportmodule.domain.models.MarketSelection
import com.jaldavex.androidsportmodule.domain.models.Sport

open class FeaturedSportEvent(
    open val competitionName: String,
    open val sport: Sport,
    open val selections: List<MarketSelection>,
    open val title: String,
    private val type: FeaturedSportEventType
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them. A null string or parcelable throws
     * at !!, and a type name that matches no constant makes valueOf throw
     * IllegalArgumentException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(FeaturedSportEvent::class.java.classLoader)!!,
        mutableListOf<MarketSelection>().apply {
            // The count written before the list says how many selections follow; a count of 3
            // means three readParcelable calls, and a count of 0 gives an empty list.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(FeaturedSportEvent::class.java.classLoader)!!)
            }
        },
        parcel.readString()!!,
        FeaturedSportEventType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(competitionName)
        parcel.writeParcelable(sport, flags)
        parcel.writeInt(selections.size)
        selections.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(title)
        // The enum name is stored rather than its ordinal, so reordering the
        // FeaturedSportEventType constants keeps old parcels readable; renaming a constant does
        // not.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is-check keeps equality symmetric between the
        // base class and its subclasses.
        if (javaClass != other?.javaClass) return false

        other as FeaturedSportEvent

        if (competitionName != other.competitionName) return false
        if (sport != other.sport) return false
        if (selections != other.selections) return false
        if (title != other.title) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals compares, using the usual 31 multiplier, so objects
        // that are equal also have equal hashes.
        var result = competitionName.hashCode()
        result = 31 * result + sport.hashCode()
        result = 31 * result + selections.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<FeaturedSportEvent> {
        override fun createFromParcel(parcel: Parcel): FeaturedSportEvent {
            return FeaturedSportEvent(parcel)
        }

        override fun newArray(size: Int): Array<FeaturedSportEvent?> {
            return arrayOfNulls(size)
        }
    }
}
