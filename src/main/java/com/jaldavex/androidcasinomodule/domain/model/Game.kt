/*
 * An immutable game record that writes itself to a Parcel and reads itself back. CREATOR must read
 * the fields in exactly the order writeToParcel writes them: id, name, code, rating, then the
 * play-for-fun flag as an int.
 */
package com.jaldavex.androidcasinomodule.domain.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class Game(
    val id: Int,
    val name: String,
    val code: String,
    val rating: Int,
    val isPlayForFunAvailable: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Game> = object : Parcelable.Creator<Game> {

            @SuppressLint("ParcelClassLoader")
            override fun createFromParcel(source: Parcel): Game {
                return Game(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Game?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeInt(rating)
        // The flag is written as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isPlayForFunAvailable) 1 else 0)
    }

}
