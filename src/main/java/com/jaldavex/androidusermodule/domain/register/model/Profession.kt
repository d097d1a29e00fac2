package com.jaldavex.androidusermodule.domain.register.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.androidusermodule.domain.register.api.ProfessionDto

/**
 * A profession of the PT register form; parceled by hand (id, name) because the register form
 * writes and reads it through its CREATOR.
 */
data class Profession(val id: Long, val name: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Profession> {
        override fun createFromParcel(parcel: Parcel): Profession = Profession(parcel.readLong(), parcel.readString()!!)

        override fun newArray(size: Int): Array<Profession?> = arrayOfNulls(size)
    }
}

/**
 * Missing values of the server's profession become 0 and an empty name.
 */
fun ProfessionDto?.toDomain() = Profession(this?.id ?: 0L, this?.name.orEmpty())
