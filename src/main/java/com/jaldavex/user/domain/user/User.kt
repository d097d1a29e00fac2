/*
 * Holds a user's id, protected username and email, optional first name and currency, a
 * restricted-access flag and a register code, and makes them Parcelable. writeToParcel and
 * CREATOR.createFromParcel must write and read the same fields in the same order and with the same
 * types, or every later field is read from the wrong bytes.
 */
package com.jaldavex.user.domain.user

import account.ErrorCode
import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.sdk.secure.ProtectedPropertyJson

data class User(
    val userId: Long,
    val username: ProtectedPropertyJson,
    val email: ProtectedPropertyJson,
    val firstName: String?,
    val currency: String?,
    val isRestrictedAccess: Boolean,
    val registerCode: ErrorCode
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        dest.writeParcelable(username, flags)
        dest.writeParcelable(email, flags)
        dest.writeString(firstName)
        dest.writeString(currency)
        // The Boolean travels as an Int, and reading treats any nonzero value as true.
        dest.writeInt(if (isRestrictedAccess) 1 else 0)
        // The enum is stored by name, so valueOf on the reading side throws if the name is not an
        // ErrorCode constant there.
        dest.writeString(registerCode.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User = User(
            parcel.readLong(),
            parcel.readParcelable(User::class.java.classLoader)!!,
            parcel.readParcelable(User::class.java.classLoader)!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            ErrorCode.valueOf(parcel.readString()!!)
        )
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

}
