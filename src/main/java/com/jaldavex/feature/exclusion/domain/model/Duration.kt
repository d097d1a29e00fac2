/*
 * Holds two integers, unit and value, both defaulting to zero, and makes them Parcelable so they
 * can be passed inside Android Parcels.
 */
package com.jaldavex.feature.exclusion.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Duration(val unit: Int = 0, val value: Int = 0) : Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(unit)
            writeInt(value)
        }
    }
    
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Duration> = DurationCreator()
    }
    
    class DurationCreator : Parcelable.Creator<Duration> {
        /**
         * Reads unit then value, matching the order writeToParcel writes them; changing either
         * order silently swaps the two fields.
         */
        override fun createFromParcel(source: Parcel): Duration = Duration(
            unit = source.readInt(),
            value = source.readInt()
        )
        
        override fun newArray(size: Int): Array<Duration?> = arrayOfNulls(size)
    }
}
