/*
 * Builds an ApplicationInformationProvider from nine dependencies: environment, regulation and
 * build-mode constants, internal library constants, the site, language and country code
 * repositories, the SessionManager and the DeviceIdentifier. Each dependency arrives as a
 * javax.inject.Provider and is resolved only inside get, which passes the concrete values to
 * createUseCase. The static create method wraps providers for injection wiring. Callers that
 * already hold the values can call createUseCase directly. The same positional order of arguments
 * runs through the constructor, get and both factory methods.
 */
package com.jaldavex.admin.domain.usecase

import build.constants.AppBuildMode
import build.constants.AppEnvironment
import build.constants.AppRegulation
import build.constants.InternalLibsConstants
import com.jaldavex.user.SessionManager
import device.DeviceIdentifier
import dagger.internal.Provider
import localization.CountryCodeRepository
import localization.LanguageCodeRepository
import localization.SiteCodeRepository

/**
 * Holds only providers, not values, so constructing this class resolves nothing and triggers no
 * repository or session lookups.
 */
class AdminConfigUseCaseProvider(
    private val appEnvironment: javax.inject.Provider<AppEnvironment>,
    private val appRegulation: javax.inject.Provider<AppRegulation>,
    private val appBuildMode: javax.inject.Provider<AppBuildMode>,
    private val internalLibsConstants: javax.inject.Provider<InternalLibsConstants>,
    private val siteCodeRepository: javax.inject.Provider<SiteCodeRepository>,
    private val languageCodeRepository: javax.inject.Provider<LanguageCodeRepository>,
    private val countryCodeRepository: javax.inject.Provider<CountryCodeRepository>,
    private val userManager: javax.inject.Provider<SessionManager>,
    private val deviceIdentifier: javax.inject.Provider<DeviceIdentifier>,
) : Provider<ApplicationInformationProvider> {

    /**
     * Every call resolves all nine providers again and builds a fresh
     * ApplicationInformationProvider. Whether those values are shared between calls depends on the
     * scopes behind the providers, not on this class.
     */
    override fun get(): ApplicationInformationProvider = createUseCase(
        appEnvironment.get(),
        appRegulation.get(),
        appBuildMode.get(),
        internalLibsConstants.get(),
        siteCodeRepository.get(),
        languageCodeRepository.get(),
        countryCodeRepository.get(),
        userManager.get(),
        deviceIdentifier.get(),
    )

    companion object {
        // JvmStatic lets Java callers invoke create on the class itself, without going through
        // Companion.
        @JvmStatic
        fun create(
            appEnvironment: javax.inject.Provider<AppEnvironment>,
            appRegulation: javax.inject.Provider<AppRegulation>,
            appBuildMode: javax.inject.Provider<AppBuildMode>,
            internalLibsConstants: javax.inject.Provider<InternalLibsConstants>,
            siteCodeRepository: javax.inject.Provider<SiteCodeRepository>,
            languageCodeRepository: javax.inject.Provider<LanguageCodeRepository>,
            countryCodeRepository: javax.inject.Provider<CountryCodeRepository>,
            userManager: javax.inject.Provider<SessionManager>,
            deviceIdentifier: javax.inject.Provider<DeviceIdentifier>,
        ): AdminConfigUseCaseProvider = AdminConfigUseCaseProvider(
            appEnvironment,
            appRegulation,
            appBuildMode,
            internalLibsConstants,
            siteCodeRepository,
            languageCodeRepository,
            countryCodeRepository,
            userManager,
            deviceIdentifier,
        )

        // This method is not JvmStatic, so Java reaches it through Companion. It does no
        // validation and forwards its arguments in the order received.
        fun createUseCase(
            appEnvironment: AppEnvironment,
            appRegulation: AppRegulation,
            appBuildMode: AppBuildMode,
            internalLibsConstants: InternalLibsConstants,
            siteCodeRepository: SiteCodeRepository,
            languageCodeRepository: LanguageCodeRepository,
            countryCodeRepository: CountryCodeRepository,
            userManager: SessionManager,
            deviceIdentifier: DeviceIdentifier,
        ): ApplicationInformationProvider = ApplicationInformationProvider(
            appEnvironment,
            appRegulation,
            appBuildMode,
            internalLibsConstants,
            siteCodeRepository,
            languageCodeRepository,
            countryCodeRepository,
            userManager,
            deviceIdentifier,
        )
    }
}
