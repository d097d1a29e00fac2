/*
 * Holds both contestants' scores and implements Parcelable by hand, so writing and reading must
 * use the same int order.
 */
package com.jaldavex.androidsportmodule.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Score(val contestant1: Int, val contestant2: Int) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Score> = Creator()
    }

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads contestant1 first, since Kotlin evaluates arguments left to right;
     * swapping these writes would swap the scores.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contestant1)
        parcel.writeInt(contestant2)
    }

    class Creator : Parcelable.Creator<Score> {
        override fun createFromParcel(parcel: Parcel): Score = Score(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<Score?> = arrayOfNulls(size)
    }
}
