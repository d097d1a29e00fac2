/*
 * Holds an exclusion reason as a code, a minimum and maximum Duration and a tracking tag, and
 * writes it into a Parcel field by field. The two Durations are written inline through their own
 * writeToParcel, so the reader must read them back with Duration.CREATOR in the same order.
 */
package com.jaldavex.feature.exclusion.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ExclusionReason(
    val code: String = "",
    val minDuration: Duration = Duration(),
    val maxDuration: Duration = Duration(),
    val trackingReasonTag: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(code)
            minDuration.writeToParcel(this, flags)
            maxDuration.writeToParcel(this, flags)
            writeString(trackingReasonTag)
        }
    }
    
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ExclusionReason> = ExclusionReasonCreator()
    }
    
    class ExclusionReasonCreator : Parcelable.Creator<ExclusionReason> {
        /**
         * Each readString result is forced non-null with !!, so a Parcel holding a null string at
         * either position throws instead of falling back to a default.
         */
        override fun createFromParcel(source: Parcel): ExclusionReason = ExclusionReason(
            code = source.readString()!!,
            minDuration = Duration.CREATOR.createFromParcel(source),
            maxDuration = Duration.CREATOR.createFromParcel(source),
            trackingReasonTag = source.readString()!!
        )
        
        override fun newArray(size: Int): Array<ExclusionReason?> = arrayOfNulls(size)
    }
}
