/*
 * Wraps the result of registration, a User plus an optional regulation token string and an
 * optional Token, so it can travel in a Parcel. Writing and reading both use the order user,
 * regulationToken, token.
 */
package com.jaldavex.register.domain

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.androidusermodule.domain.user.model.User
import com.jaldavex.user.domain.user.Token

data class RegisterResponse(
    val user: User,
    val regulationToken: String?,
    val token: Token?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(user, flags)
        dest.writeString(regulationToken)
        dest.writeParcelable(token, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterResponse> = RegisterResponseCreator()
    }

    class RegisterResponseCreator : Parcelable.Creator<RegisterResponse> {

        override fun createFromParcel(parcel: Parcel): RegisterResponse = parcel.run {
            RegisterResponse(
                readParcelable<User>(RegisterResponse::class.java.classLoader)!!,
                readString(),
                readParcelable<Token>(RegisterResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RegisterResponse?> = arrayOfNulls(size)
    }
}
