package com.jaldavex.androidusermodule.domain.error

import com.jaldavex.androidusermodule.domain.register.RegisterBannerResponse
import common.core.config.app.AppConfiguration
import common.core.locale.util.LocalizationHelper
import javax.inject.Inject
import n.b.x_2

class AppErrorApiClient @Inject constructor(
    private val appErrorService: AppErrorService,
    private val configuration: AppConfiguration
) {

    /**
     * Each access re-reads the configuration and language code, so every get builds a fresh
     * request from the current values.
     */
    val appUpdate: x_2<AppUpdate>
        get() {
            val channelName = configuration.appChannelName
            val universeName = configuration.appUniverseName
            val appName = configuration.appName
            val appVersionName = configuration.appVersionName
            val languageCode = LocalizationHelper.getLanguageCode()
            // All five arguments are Strings passed by position, so swapping two would still
            // compile but pair each value with the wrong name.
            return appErrorService.getAppUpdate(channelName, universeName, appName, appVersionName, languageCode)
        }

    fun isRestrictedUniverse(): x_2<Boolean> = appErrorService.isRestrictedUniverse()

    val legalContext: x_2<LegalContext>
        get() = appErrorService.getLegalContext().d { obj -> obj.toDomain() }

    fun isForbiddenLocalization(): x_2<LocalizationRestriction> = appErrorService.isForbiddenLocalization()

    fun loadRegisterBanner(partnerCode: String, zoneCode: String): x_2<RegisterBannerResponse> = appErrorService.loadRegisterBanner(partnerCode, zoneCode)
}
