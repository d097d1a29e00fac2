package com.jaldavex.androidsportmodule.domain.evtavio.model

import android.os.Parcel
import android.os.Parcelable

import com.jaldavex.androidsportmodule.domain.cashout.api.v3.BetDetailSelectionResourcesDto
import com.jaldavex.androidsportmodule.domain.models.Sport

class BetDetailSelectionResources(
    val selectionId: Int,
    val selectionLabel: String,
    val marketLabel: String,
    val eventLabel: String,
    val competitionLabel: String,
    val sport: Sport,
    val eventId: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel, so a new field has to go in
     * the same place in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(selectionId)
            writeString(selectionLabel)
            writeString(marketLabel)
            writeString(eventLabel)
            writeString(competitionLabel)
            writeParcelable(sport, flags)
            writeInt(eventId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BetDetailSelectionResources> =
            object : Parcelable.Creator<BetDetailSelectionResources> {
                // The !! calls rely on writeToParcel only writing non-null strings and a non-null
                // sport; a null in any of those places throws NullPointerException.
                override fun createFromParcel(parcel: Parcel): BetDetailSelectionResources =
                    BetDetailSelectionResources(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readParcelable<Sport>(BetDetailSelectionResources::class.java.classLoader)!!,
                        parcel.readInt()
                    )

                override fun newArray(size: Int): Array<BetDetailSelectionResources?> = arrayOfNulls(size)
            }
    }
}

/**
 * Missing ids become 0, missing labels become empty strings and a missing sport becomes a default
 * Sport(); for example, a DTO with only selectionId 5 gives selectionId 5, eventId 0 and "" for
 * each label.
 */
fun BetDetailSelectionResourcesDto.toDomain(): BetDetailSelectionResources =
    BetDetailSelectionResources(
        selectionId = selectionId ?: 0,
        selectionLabel = selectionLabel.orEmpty(),
        marketLabel = marketLabel.orEmpty(),
        eventLabel = eventLabel.orEmpty(),
        competitionLabel = competitionLabel.orEmpty(),
        sport = sport ?: Sport(),
        eventId = eventId ?: 0
    )
