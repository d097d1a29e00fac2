/*
 * Holds three image URLs for a challenge and carries them through Android Parcels, writing and
 * reading the strings in the same small, medium, large order.
 */
package com.jaldavex.core.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

public data class ChallengeImageUrls(
    public val smallUrl: String,
    public val mediumUrl: String,
    public val largeUrl: String,
) : Parcelable {
    public override fun describeContents(): Int = 0

    /**
     * The order of these writes is the contract with createFromParcel; reordering only one side
     * would swap the sizes on read.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(smallUrl)
        dest.writeString(mediumUrl)
        dest.writeString(largeUrl)
    }

    public companion object {
        @JvmField
        public val CREATOR: Creator<ChallengeImageUrls> = ChallengeImageUrlsCreator()
    }

    public class ChallengeImageUrlsCreator : Creator<ChallengeImageUrls> {
        /**
         * Each !! throws a NullPointerException if readString returns null at that position, so a
         * parcel holding a null URL cannot be restored.
         */
        public override fun createFromParcel(parcel: Parcel): ChallengeImageUrls =
            ChallengeImageUrls(parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!)

        public override fun newArray(size: Int): Array<ChallengeImageUrls?> =
            arrayOfNulls(size)
    }
}
