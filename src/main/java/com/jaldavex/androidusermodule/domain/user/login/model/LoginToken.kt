/*
 * Pairs a parcelable token that keeps only context and auth with a mapper from the JSON DTO to the
 * shared Token type.
 */
package com.jaldavex.androidusermodule.domain.user.login.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.androidusermodule.domain.user.login.api.LoginTokenDto
import com.jaldavex.user.domain.user.Token
import com.squareup.moshi.Moshi

data class LoginToken(
    val context: String?,
    val auth: String?
) : Parcelable {

    /**
     * Serialises the token to JSON through a new Moshi instance built on every call.
     */
    override fun toString(): String {
        return Moshi.Builder()
            .build()
            .adapter(LoginToken::class.java)
            .toJson(this)
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the order context, then auth, and createFromParcel reads them back in
     * that same order. Changing only one side would swap the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(context)
        parcel.writeString(auth)
    }

    companion object CREATOR : Parcelable.Creator<LoginToken> {
        override fun createFromParcel(parcelIn: Parcel): LoginToken =
            LoginToken(
                parcelIn.readString(),
                parcelIn.readString()
            )

        override fun newArray(size: Int): Array<LoginToken?> =
            arrayOfNulls(size)
    }
}

/**
 * Missing values become empty strings and 0, and refreshToken is dropped. For example, a DTO with
 * only auth = "a" gives Token(auth = "a", context = "", expires = 0).
 */
fun LoginTokenDto.toDomain(): Token {
    return Token(
        auth = auth ?: "",
        context = context ?: "",
        expires = expiresIn ?: 0L
    )
}
