/*
 * Pairs a limit value with the Date it takes effect and implements Parcelable by hand, so
 * TimeLimit can nest it inside its own parcel.
 */
package com.jaldavex.feature.limits.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PendingLimit(
    val value: Int,
    val activationDate: Date
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PendingLimit> {
            override fun createFromParcel(parcel: Parcel): PendingLimit {
                // Reads in the order writeToParcel writes: the Int first, then the Date as a
                // Serializable. Changing one side alone misreads the parcel.
                return PendingLimit(parcel.readInt(), parcel.readSerializable() as Date)
            }

            override fun newArray(size: Int): Array<PendingLimit?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeSerializable(activationDate)
    }
}
