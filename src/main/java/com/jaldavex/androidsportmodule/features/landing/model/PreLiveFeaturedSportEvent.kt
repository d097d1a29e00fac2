/*
 * Pre-live variant of a featured event that adds a start date and fixes the base type to PRELIVE.
 * Like the live variant, it is a data class whose equality and hash come from its own five
 * properties. Its Parcel layout matches the base one up to the title and then ends with the start
 * date instead of a type name, so only this class's CREATOR can read it back.
 */
package com.jaldavex.androidsportmodule.features.landing.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.androidsportmodule.domain.landing.FeaturedSportEventType
import com.jaldavex.androidsportmodule.domain.models.MarketSelection
import com.jaldavex.androidsportmodule.domain.models.Sport
import java.util.Date

data class PreLiveFeaturedSportEvent(
    override val competitionName: String,
    override val sport: Sport,
    override val selections: List<MarketSelection>,
    override val title: String,
    val startDate: Date
) : FeaturedSportEvent(competitionName, sport, selections, title, FeaturedSportEventType.PRELIVE) {
    /**
     * The start date comes back through Java serialization. The cast to Date throws if the parcel
     * holds null or a different type at that position.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(PreLiveFeaturedSportEvent::class.java.classLoader)!!,
        mutableListOf<MarketSelection>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(PreLiveFeaturedSportEvent::class.java.classLoader)!!)
            }
        },
        parcel.readString()!!,
        parcel.readSerializable() as Date
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(competitionName)
        parcel.writeParcelable(sport, flags)
        parcel.writeInt(selections.size)
        selections.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(title)
        // Date is not Parcelable, so it is written as a Serializable. It must stay last to match
        // the constructor's read order.
        parcel.writeSerializable(startDate)
    }

    companion object CREATOR : Parcelable.Creator<PreLiveFeaturedSportEvent> {
        override fun createFromParcel(parcel: Parcel): PreLiveFeaturedSportEvent {
            return PreLiveFeaturedSportEvent(parcel)
        }

        override fun newArray(size: Int): Array<PreLiveFeaturedSportEvent?> {
            return arrayOfNulls(size)
        }
    }
}
