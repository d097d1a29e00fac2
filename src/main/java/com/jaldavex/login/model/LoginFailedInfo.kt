/*
 * Describes why a login failed: the reason, whether re-registering is allowed, and an optional
 * reactivation date. The fields cross a Parcel in the order reason, canReregister,
 * reactivationDate.
 */
package com.jaldavex.login.model

import android.os.Parcel
import android.os.Parcelable
import app.login.failure.LoginFailureReason

import java.util.Date

data class LoginFailedInfo(
    val reason: LoginFailureReason,
    private val canReregister: Boolean,
    val reactivationDate: Date?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginFailedInfo> = LoginFailedInfoCreator()
    }

   class LoginFailedInfoCreator: Parcelable.Creator<LoginFailedInfo> {

    /**
     * The reason is rebuilt with valueOf on the stored name, which throws for an unknown name. Any
     * nonzero int reads as true.
     */
    override fun createFromParcel(source: Parcel): LoginFailedInfo =
        LoginFailedInfo(
            reason = LoginFailureReason.valueOf(source.readString()!!),
            canReregister = source.readInt() != 0,
            reactivationDate = source.readSerializable() as Date?
        )

    /**
     * Gives back an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<LoginFailedInfo?> {
        return arrayOfNulls(size)
    }
}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason.name)
        // The Boolean is written as an int: 1 for true and 0 for false.
        parcel.writeInt(if (canReregister) 1 else 0)
        // Serialization carries the Date, and a null date round-trips as null.
        parcel.writeSerializable(reactivationDate)
    }
}
