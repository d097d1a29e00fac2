/*
 * Declares the Retrofit endpoint that sends bet settings as a PUT body and completes without
 * returning a value.
 */
package com.jaldavex.user.settings

import com.jaldavex.user.api.BetSettingsRequestDto
import retrofit2.http.Body
import retrofit2.http.PUT
import io.reactivex.Completable

internal interface BetSettingsApi {
    @PUT("v1/me/settings")
    fun updateSettings(
        @Body betSettingsRequest: BetSettingsRequestDto
    ): Completable
}
