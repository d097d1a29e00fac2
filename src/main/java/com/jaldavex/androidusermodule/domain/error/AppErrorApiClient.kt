/*
 * Exposes the app-update, restriction, legal-context, localization and banner calls to callers as
 * RxJava Singles. Only the update request is assembled here, from the injected configuration and
 * the current language code. The legal context is mapped from its transfer object to a domain
 * type. The other calls pass straight through to the service.
 */
package com.jaldavex.androidusermodule.domain.error

import com.jaldavex.androidusermodule.domain.register.RegisterBannerResponse
import common.core.config.app.AppConfiguration
import common.core.locale.util.LocalizationHelper
import javax.inject.Inject
import io.reactivex.Single

class AppErrorApiClient @Inject constructor(
    private val appErrorService: AppErrorService,
    private val configuration: AppConfiguration
) {

    val appUpdate: Single<AppUpdate>
        get() {
            // The values are read each time the getter runs rather than once at construction, so a
            // later access picks up the current language and configuration.
            val channelName = configuration.appChannelName
            val universeName = configuration.appUniverseName
            val appName = configuration.appName
            val appVersionName = configuration.appVersionName
            val languageCode = LocalizationHelper.getLanguageCode()
            return appErrorService.getAppUpdate(channelName, universeName, appName, appVersionName, languageCode)
        }

    fun isRestrictedUniverse(): Single<Boolean> = appErrorService.isRestrictedUniverse()

    val legalContext: Single<LegalContext>
        get() = appErrorService.getLegalContext().map { obj -> obj.toDomain() }

    fun isForbiddenLocalization(): Single<LocalizationRestriction> = appErrorService.isForbiddenLocalization()

    fun loadRegisterBanner(partnerCode: String, zoneCode: String): Single<RegisterBannerResponse> = appErrorService.loadRegisterBanner(partnerCode, zoneCode)
}
