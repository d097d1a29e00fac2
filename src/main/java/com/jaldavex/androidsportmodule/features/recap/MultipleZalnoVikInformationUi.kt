/*
 * Parcels the multiple-bet variant of the recap information: a list of selection statuses plus two
 * optional boosts. writeToParcel lays them out as a count, then each status, then a presence flag
 * before each boost, and createFromParcel reads them back in exactly that order.
 */
package com.jaldavex.androidsportmodule.features.recap

import android.os.Parcel
import android.os.Parcelable

internal data class MultipleZalnoVikInformationUi(
    val statusSelections: List<RecapBetStatus>,
    val multiplus: MultipleRecapMultiplus?,
    val multiplusPeltaRix: MultipleRecapPeltaRix?
) : ZalnoVikInformationUi() {
    companion object CREATOR : Parcelable.Creator<MultipleZalnoVikInformationUi> {
        override fun createFromParcel(parcel: Parcel): MultipleZalnoVikInformationUi {
            // The count written first sizes the list and tells how many statuses to read before
            // the boost flags. The !! throws if the status creator returns null.
            val size = parcel.readInt()
            val statusList = ArrayList<RecapBetStatus>(size)

            repeat(size) {
                statusList.add(RecapBetStatus.CREATOR.createFromParcel(parcel)!!)
            }

            return MultipleZalnoVikInformationUi(
                statusSelections = statusList,
                multiplus = if (parcel.readInt() != 0) MultipleRecapMultiplus.CREATOR.createFromParcel(parcel) else null,
                multiplusPeltaRix = if (parcel.readInt() != 0) MultipleRecapPeltaRix.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<MultipleZalnoVikInformationUi?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(statusSelections.size)
        statusSelections.forEach { recapBetStatus -> recapBetStatus.writeToParcel(parcel, 0) }

        // A 1 followed by the object marks a boost as present, and a lone 0 marks it as absent. So
        // two statuses, no multiplus and a PeltaRix give 2, status, status, 0, 1, percent, odds.
        if (multiplus != null) {
            parcel.writeInt(1)
            multiplus.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (multiplusPeltaRix != null) {
            parcel.writeInt(1)
            multiplusPeltaRix.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
