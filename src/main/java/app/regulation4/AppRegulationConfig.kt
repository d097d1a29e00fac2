/*
 * Derives per-regulation settings from an AppRegulation: an affiliate link template, whether
 * affiliates are enabled, a numeric limit and a French flag.
 */
package app.regulation4

import build.constants.AppRegulation

class AppRegulationConfig(appRegulation: AppRegulation) {

    /**
     * The %s in each template is a format placeholder, and regulations not listed get an empty
     * string.
     */
    val affiliateUrl: String = when (appRegulation) {
        AppRegulation.FR -> "https://go.onelink.me/ONELINK_TEMPLATE_ID_FR/ONELINK_LINK_ID_FR?af_sub5=%s"
        AppRegulation.PT -> "https://go.onelink.me/ONELINK_TEMPLATE_ID_PT/ONELINK_LINK_ID_PT?af_sub5=%s"
        AppRegulation.PL -> "https://go.onelink.me/ONELINK_TEMPLATE_ID_PL/ONELINK_LINK_ID_PL?af_sub5=%s"
        AppRegulation.CI -> "https://brand-links.example/ONELINK_TEMPLATE_ID_CI/ONELINK_LINK_ID_CI?af_sub5=%s"
        else -> ""
    }

    val isAffiliateEnabled: Boolean = when (appRegulation) {
        AppRegulation.FR, AppRegulation.PT, AppRegulation.PL, AppRegulation.CI -> true
        else -> false
    }

    /**
     * FR, PT and PL give 10, CI gives 200 and all others give 0.
     */
    val limit: Int = when (appRegulation) {
        AppRegulation.FR, AppRegulation.PT, AppRegulation.PL -> 10
        AppRegulation.CI -> 200
        else -> 0
    }

    val isFrenchRegulation: Boolean = (appRegulation == AppRegulation.FR)
}
