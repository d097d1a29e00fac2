/*
 * Carries a percent and an amount as a Parcelable value so it can be passed between Android
 * components in a Bundle or Intent.
 */
package com.jaldavex.androidsportmodule.features.galsavex.recap

import android.os.Parcel
import android.os.Parcelable

data class Multipleplus(val percent : Double, val amount : Double) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(percent)
        parcel.writeDouble(amount)
    }

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<Multipleplus> = object : Parcelable.Creator<Multipleplus> {
            override fun createFromParcel(source: Parcel): Multipleplus {
                // Kotlin evaluates arguments left to right, so the first double read becomes
                // percent and the second amount, matching the write order in writeToParcel.
                return Multipleplus(source.readDouble(), source.readDouble())
            }

            override fun newArray(size: Int): Array<Multipleplus?> {
                return arrayOfNulls(size)
            }

        }
    }



}
