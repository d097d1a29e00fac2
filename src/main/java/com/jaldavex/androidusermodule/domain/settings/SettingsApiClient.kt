package com.jaldavex.androidusermodule.domain.settings

import com.jaldavex.androidusermodule.domain.settings.newsletter.domain.AutoAccept
import com.jaldavex.androidusermodule.domain.settings.newsletter.domain.NewsletterSubscriptions
import com.jaldavex.androidusermodule.domain.settings.newsletter.domain.Settings
import com.jaldavex.androidusermodule.domain.settings.newsletter.domain.toDomain
import com.jaldavex.androidusermodule.domain.settings.newsletter.domain.toRequest

import javax.inject.Inject
import javax.inject.Named

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Retrofit

class SettingsApiClient @Inject constructor(
    @Named("globalRetrofit") retrofit: Retrofit
) {
    /**
     * Built once per client; retrofit.create supplies the proxy that implements SettingsService.
     */
    private val settingsService: SettingsService = retrofit.create(SettingsService::class.java)

    /**
     * If the auto-accept string matches no AutoAcceptType value, the lookup throws inside map and
     * the Single errors.
     */
    fun getSettings(): Single<Settings> = settingsService.getSettings().map { it.toDomain() }

    fun saveAutoAcceptSettings(settings: AutoAccept): Completable =
        settingsService.saveAutoAcceptSettings(settings.toRequest())

    fun saveNewsletterSettings(settings: NewsletterSubscriptions): Completable =
        settingsService.saveNewsletterSettings(settings.toRequest())
}
