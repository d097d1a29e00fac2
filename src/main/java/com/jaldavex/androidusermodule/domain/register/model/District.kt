package com.jaldavex.androidusermodule.domain.register.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.androidusermodule.domain.register.api.DistrictDto

/**
 * A district of the PT register form; parceled by hand (id, name, code) because the register form
 * writes and reads it through its CREATOR.
 */
data class District(val id: Long, val name: String, val code: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<District> {
        override fun createFromParcel(parcel: Parcel): District =
            District(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<District?> = arrayOfNulls(size)
    }
}

/**
 * Missing values of the server's district become 0 and empty strings.
 */
fun DistrictDto?.toDomain() = District(this?.id ?: 0L, this?.name.orEmpty(), this?.code.orEmpty())
