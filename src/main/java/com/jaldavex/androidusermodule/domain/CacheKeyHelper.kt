/*
 * Builds the query parameters used as cache keys from the app id and the user's lowercased
 * country, site and language codes, and reports whether the CDN can be used. Both methods require
 * all three user codes. If any is null, getQueryParams returns an empty map and isCdnAvailable
 * returns false.
 */
package com.jaldavex.androidusermodule.domain

import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager
import config.BackOfficeConstants as AppConfiguration
import app.errorhandling.ErrorReporter
import shared.base.user.UserManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CacheKeyHelper @Inject constructor(
    private val configuration: AppConfiguration,
    private val meldaLioManager: MeldaLioManager,
    private val userManager: UserManager
) {

    companion object {
        const val KEY_APPLICATION = "Application"
        const val KEY_COUNTRY_CODE = "CountryCode"
        const val KEY_SITE_CODE = "SiteCode"
        const val KEY_LANGUAGE_CODE = "Language"
        const val KEY_OFFSET = "Offset"
        const val KEY_LIMIT = "Limit"
    }

    private val appId get() = configuration.appId
    /**
     * These getters read UserManager again on every access instead of storing a value.
     */
    private val countryCode: String? get() = userManager.countryCode?.lowercase()
    private val languageCode: String? get() = userManager.languageCode?.lowercase()
    private val siteCode: String? get() = userManager.siteCode?.lowercase()

    fun getQueryParams(
        offset: Int? = null,
        limit: Int? = null,
        otherParams: Map<String, String>? = null
    ): Map<String, String> {
        return if (countryCode != null && siteCode != null && languageCode != null) {
            var normalizeOffset = offset
            var normalizeLimit = limit
            // A negative offset or limit is reported and both values are reset to 0, so offset -5
            // with limit 20 becomes offset 0 with limit 0.
            if (offset != null && offset < 0) {
                ErrorReporter.report(IllegalStateException("Offset is negative (offset = $offset)"))
                normalizeOffset = 0
                normalizeLimit = 0
            }
            if (limit != null && limit < 0) {
                ErrorReporter.report(IllegalStateException("Limit is negative (limit = $limit)"))
                normalizeOffset = 0
                normalizeLimit = 0
            }
            // Key names are lowercased as well, so KEY_COUNTRY_CODE becomes "countrycode".
            val params = mutableMapOf(
                KEY_APPLICATION.lowercase() to appId.toString(),
                KEY_COUNTRY_CODE.lowercase() to countryCode!!,
                KEY_SITE_CODE.lowercase() to siteCode!!,
                KEY_LANGUAGE_CODE.lowercase() to languageCode!!
            )
            // Paging keys are added only when both values are non-null, so an offset given without
            // a limit is dropped.
            if (normalizeOffset != null && normalizeLimit != null) {
                params[KEY_LIMIT.lowercase()] = normalizeLimit.toString()
                params[KEY_OFFSET.lowercase()] = normalizeOffset.toString()
            }
            // With map plus, the right-hand entries win, so these params replace any same-named
            // keys in otherParams.
            return otherParams.orEmpty() + params
        } else {
            emptyMap()
        }
    }

    fun isCdnAvailable(): Boolean {
        return meldaLioManager.cdn.isEnabled
            && countryCode != null
            && siteCode != null
            && languageCode != null
    }
}
