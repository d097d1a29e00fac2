/*
 * Picks the strings that the configuration providers hand out. A non-null overrideValue wins, and
 * otherwise the matching RoxConfig field is returned.
 */
package app.rox.config

import app.rox.RoxConfig
import com.jaldavex.rox.analytics.RoxAnalytics

object RoxConfigStrings {
    // When set, replaces every value read from the config
    private var overrideValue: String? = null

    fun getPrimaryValue(roxConfig: RoxConfig): String = overrideValue ?: roxConfig.abTestBaseUrl

    fun getSecondaryValue(roxConfig: RoxConfig): String = overrideValue ?: roxConfig.analyticsBaseUrl

    fun getTertiaryValue(roxConfig: RoxConfig): String = overrideValue ?: roxConfig.pushBaseUrl

    /**
     * Only this member is JvmStatic. It simply forwards to getAnonymousKeys.
     */
    @JvmStatic
    fun getRoxAnalytics(roxAnalyticsManager: RoxAnalytics): List<String> = roxAnalyticsManager.getAnonymousKeys()
}
