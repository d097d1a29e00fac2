/*
 * Holds four optional image references for a mission, in large, medium, small and banner slots,
 * and makes them Parcelable by hand. writeToParcel writes the four strings in that order and the
 * creator reads them back in the same order, and a null written with writeString comes back as
 * null.
 */
package com.jaldavex.core.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MissionImages(
    val large: String?,
    val medium: String?,
    val small: String?,
    val banner: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissionImages> = MissionImagesCreator()
    }
    class MissionImagesCreator : Parcelable.Creator<MissionImages> {
        override fun createFromParcel(parcel: Parcel): MissionImages {
            // All four reads return strings, so swapping two of them would quietly swap image
            // slots and no type error would show it.
            return MissionImages(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MissionImages?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(large)
        dest.writeString(medium)
        dest.writeString(small)
        dest.writeString(banner)
    }
}
