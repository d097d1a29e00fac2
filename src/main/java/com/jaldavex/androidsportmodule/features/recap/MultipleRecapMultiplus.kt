/*
 * Carries a multiplus boost for a multiple-bet recap, made of a whole percent and an amount, so
 * that it can pass between Android components through a Parcel.
 */
package com.jaldavex.androidsportmodule.features.recap

import android.os.Parcel
import android.os.Parcelable

data class MultipleRecapMultiplus(
    val percent: Long,
    val amount: Double
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MultipleRecapMultiplus> {
        /**
         * Reads the fields in the order writeToParcel writes them, a Long and then a Double, so
         * changing one side alone misreads the other.
         */
        override fun createFromParcel(parcel: Parcel): MultipleRecapMultiplus {
            return MultipleRecapMultiplus(
                percent = parcel.readLong(),
                amount = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<MultipleRecapMultiplus?> {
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
        parcel.writeLong(percent)
        parcel.writeDouble(amount)
    }
}
