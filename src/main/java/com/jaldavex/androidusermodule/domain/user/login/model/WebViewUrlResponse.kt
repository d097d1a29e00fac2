/*
 * Carries a URL and a legacy flag across Parcel boundaries and maps the payment DTO into that
 * form.
 */
package com.jaldavex.androidusermodule.domain.user.login.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.data.payment.WebViewUrlResponseDto

data class WebViewUrlResponse(
    val url: String,
    val isLegacy: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // The flag is sent as the int 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        parcel.writeInt(if (isLegacy) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WebViewUrlResponse> {
        override fun createFromParcel(parcelIn: Parcel): WebViewUrlResponse =
            WebViewUrlResponse(
                parcelIn.readString()!!,
                parcelIn.readInt() != 0
            )

        override fun newArray(size: Int): Array<WebViewUrlResponse?> =
            arrayOfNulls(size)
    }
}

/**
 * A null url becomes an empty string, and a null isLegacy defaults to true, not false.
 */
fun WebViewUrlResponseDto.toDomain(): WebViewUrlResponse =
    WebViewUrlResponse(
        url.orEmpty(),
        isLegacy ?: true
    )
