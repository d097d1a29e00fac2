/*
 * Describes a pinned competition by id, sport id, name, optional country code and a list of
 * competition ids. It serves as a parent list item and as a Parcelable. The parcel layout is id,
 * sport id, name and country code, then the list as a count followed by that many ints.
 */
package com.jaldavex.androidsportmodule.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.androidusermodule.android.list.ParentListItem

data class PinnedCompetition(
    val id: Int,
    val sportId: Int,
    val name: String,
    val countryCode: String?,
    val competitionIds: List<Int>
) : Parcelable, ParentListItem<Competition> {

    /**
     * Always null here, so this item exposes no children of its own.
     */
    override val childrenList: List<Competition>? = null

    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        sportId = parcel.readInt(),
        name = parcel.readString()!!,
        countryCode = parcel.readString(),
        // Size-prefixed list of competition ids
        competitionIds = mutableListOf<Int>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readInt())
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(id)
            writeInt(sportId)
            writeString(name)
            writeString(countryCode)
            // The count goes first so the reader knows how many ints to take. An empty list writes
            // only 0.
            writeInt(competitionIds.size)
            competitionIds.forEach(::writeInt)
        }
    }

    companion object CREATOR : Parcelable.Creator<PinnedCompetition> {
        override fun createFromParcel(parcel: Parcel) = PinnedCompetition(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PinnedCompetition>(size)
    }
}
