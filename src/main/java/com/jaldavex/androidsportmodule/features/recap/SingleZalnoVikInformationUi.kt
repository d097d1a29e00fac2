/*
 * Describes one bet's sport, event, competition, market and selection as a parcelable
 * ZalnoVikInformationUi variant. writeToParcel and CREATOR must stay in step field by field.
 */
package com.jaldavex.androidsportmodule.features.recap

import android.os.Parcel
import android.os.Parcelable

data class SingleZalnoVikInformationUi(
        val sportName: Int,
        val eventName: String,
        val competitionName: String,
        val marketName: String,
        val selectionName: String) : ZalnoVikInformationUi() {
    /**
     * The layout is one int followed by four strings, which is the order createFromParcel expects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sportName)
        dest.writeString(eventName)
        dest.writeString(competitionName)
        dest.writeString(marketName)
        dest.writeString(selectionName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleZalnoVikInformationUi?> = object : Parcelable.Creator<SingleZalnoVikInformationUi?> {
            override fun createFromParcel(p: Parcel): SingleZalnoVikInformationUi? {
                // The non-null assertions throw a NullPointerException if a name slot in the
                // parcel holds null.
                return SingleZalnoVikInformationUi(p.readInt(), p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!)
            }

            override fun newArray(size: Int): Array<SingleZalnoVikInformationUi?> {
                return arrayOfNulls(size)
            }
        }
    }
}
