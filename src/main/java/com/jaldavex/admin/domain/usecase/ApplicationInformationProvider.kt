/*
 * Assembles an ApplicationInformation snapshot from build constants, locale repositories, the
 * device identifier and the current session. The environment label is built once and cached; every
 * other value is read again on each call to fetchApplicationInformation. All values are gathered
 * synchronously on the calling thread and then wrapped in Single.just, so subscribeOn only moves
 * delivery of the already-built object.
 */
package com.jaldavex.admin.domain.usecase

import build.constants.AppBuildMode
import build.constants.AppEnvironment
import build.constants.AppRegulation
import build.constants.InternalLibsConstants
import com.jaldavex.user.SessionManager
import device.DeviceIdentifier
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import localization.CountryCodeRepository
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import app.extensions.capitalizeFirst

class ApplicationInformationProvider(
    private val appEnvironment: AppEnvironment,
    private val appRegulation: AppRegulation,
    private val appBuildMode: AppBuildMode,
    private val internalLibsConstants: InternalLibsConstants,
    private val siteCodeRepository: SiteCodeRepository,
    private val languageCodeRepository: LanguageCodeRepository,
    private val countryCodeRepository: CountryCodeRepository,
    private val userManager: SessionManager,
    private val deviceIdentifier: DeviceIdentifier
) {
    /**
     * Joins the environment, regulation and build mode names with spaces; the build mode name is
     * lowercased before capitalizeFirst is applied.
     */
    private fun buildEnvironmentLabel() =
        "${appEnvironment.name} ${appRegulation.name} ${appBuildMode.name.lowercase().capitalizeFirst()}"

    /**
     * Computed at most once, on first read, then reused for every later fetch.
     */
    private val environmentLabel by lazy { buildEnvironmentLabel() }

    fun fetchApplicationInformation(): Single<ApplicationInformation> {
        val environmentLabel = environmentLabel
        val siteCode = siteCodeRepository.siteCode
        val languageCode = languageCodeRepository.languageCode
        val countryCode = countryCodeRepository.countryCode
        // A fixed literal rather than a repository value; it is reported as trackingPlan.
        val appTrackingManagerVersion = "2.45.0"
        val deviceId = deviceIdentifier.id
        // Null when there is no authenticated session or any link in the chain is null, which the
        // nullable userId field accepts.
        val userId = userManager.getAuthenticatedSession()?.user?.userId?.toString()
        val tacticsVersion = internalLibsConstants.tacticsVersion
        val kmpVersion = internalLibsConstants.kmpVersion
        val grpcGeneratorVersion = internalLibsConstants.grpcGeneratorVersion
        val dummyForTestVersion = internalLibsConstants.dummyForTestVersion

        return Single.just(
            ApplicationInformation(
                environment = environmentLabel,
                siteCode = siteCode,
                languageCode = languageCode,
                countryCode = countryCode,
                trackingPlan = appTrackingManagerVersion,
                deviceId = deviceId,
                userId = userId,
                tacticsVersion = tacticsVersion,
                kmpVersion = kmpVersion,
                grpcGeneratorVersion = grpcGeneratorVersion,
                dummyForTestVersion = dummyForTestVersion
            )
        ).subscribeOn(Schedulers.computation())
    }
}
