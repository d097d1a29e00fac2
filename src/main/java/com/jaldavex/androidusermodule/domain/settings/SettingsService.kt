package com.jaldavex.androidusermodule.domain.settings

import com.jaldavex.data.settings.AutoAcceptRequest
import com.jaldavex.data.settings.NewsletterSubscriptionsRequest
import com.jaldavex.data.settings.SettingsDto
import com.jaldavex.data.settings.SettingsRequest

import n.b.b
import n.b.x_2

import retrofit2.http.Body
import retrofit2.http.GET
import v.b0.l_2

/**
 * Reads and writes all go to the same "v2/user/settings" path.
 */
interface SettingsService {
    @GET("v2/user/settings")
    fun getSettings(): x_2<SettingsDto>

    /**
     * The three write methods differ only in the request body they send.
     */
    @l_2("v2/user/settings")
    fun saveSettings(@Body settingsRequest: SettingsRequest): b

    @l_2("v2/user/settings")
    fun saveNewsletterSettings(
        @Body newsletterSubscriptionsRequest: NewsletterSubscriptionsRequest
    ): b

    @l_2("v2/user/settings")
    fun saveAutoAcceptSettings(@Body autoAcceptRequest: AutoAcceptRequest): b
}
