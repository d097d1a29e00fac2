/*
 * Wraps a nullable string so it can travel through Moshi JSON and Android parcels while its string
 * output stays masked.
 */
package com.jaldavex.sdk.secure

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProtectedPropertyJson(@Json(name = "value") public val value: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the nullable string is written, and createFromParcel reads it back with readString,
        // so both sides must keep the same single-field layout.
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    // Hides the protected value from logs and string output
    override fun toString(): String = "PROTECTED"

    public companion object CREATOR : Parcelable.Creator<ProtectedPropertyJson> {
        override fun createFromParcel(parcel: Parcel): ProtectedPropertyJson = ProtectedPropertyJson(parcel.readString())

        override fun newArray(size: Int): Array<ProtectedPropertyJson?> = arrayOfNulls(size)
    }
}
