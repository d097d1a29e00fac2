/*
 * Declares the Retrofit endpoints for user settings. There is one GET returning the whole settings
 * DTO and three PATCH calls to the same path. Each PATCH differs only in its body type, so the
 * body alone decides what gets sent.
 */
package com.jaldavex.androidusermodule.domain.settings

import com.jaldavex.data.settings.AutoAcceptRequest
import com.jaldavex.data.settings.NewsletterSubscriptionsRequest
import com.jaldavex.data.settings.SettingsDto
import com.jaldavex.data.settings.SettingsRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

internal interface SettingsService {
    @GET("v2/user/settings")
    fun getSettings(): Single<SettingsDto>

    @PATCH("v2/user/settings")
    fun saveSettings(@Body settingsRequest: SettingsRequest): Completable

    @PATCH("v2/user/settings")
    fun saveNewsletterSettings(
        @Body newsletterSubscriptionsRequest: NewsletterSubscriptionsRequest
    ): Completable

    @PATCH("v2/user/settings")
    fun saveAutoAcceptSettings(@Body autoAcceptRequest: AutoAcceptRequest): Completable
}
