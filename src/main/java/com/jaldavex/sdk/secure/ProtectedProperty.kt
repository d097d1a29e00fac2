/*
 * Wraps a nullable value so that toString always prints a fixed placeholder instead of it, while
 * parceling still carries the real value.
 */
package com.jaldavex.sdk.secure

import android.os.Parcel
import android.os.Parcelable

class ProtectedProperty<T>(val value: T?) : Parcelable {
    override fun toString() = "PROTECTED"

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeValue(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProtectedProperty<Any>> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ProtectedProperty<Any>> {
        override fun createFromParcel(`in`: Parcel) =
            ProtectedProperty<Any>(`in`.readValue(Any::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<ProtectedProperty<Any>>(size)
    }
}
