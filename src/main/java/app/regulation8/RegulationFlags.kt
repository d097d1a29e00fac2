/*
 * Turns one AppRegulation value into fixed boolean flags, each computed once at construction by an
 * exhaustive when, so adding an AppRegulation constant stops compilation until every flag lists
 * it.
 */
package app.regulation8

import build.constants.AppRegulation

class RegulationFlags(appRegulation: AppRegulation) {

    /**
     * True for FR, PT and PL; false for CI and COM.
     */
    val requiresConsent = appRegulation.run {
        when (this) {
            AppRegulation.CI,
            AppRegulation.COM -> false
            AppRegulation.FR,
            AppRegulation.PT,
            AppRegulation.PL -> true
        }
    }

    val showsBanner = appRegulation.run {
        when (this) {
            AppRegulation.CI,
            AppRegulation.COM -> false
            AppRegulation.FR,
            AppRegulation.PT,
            AppRegulation.PL -> true
        }
    }

    /**
     * Only FR is restricted.
     */
    val restricted = appRegulation.run {
        when (this) {
            AppRegulation.FR -> true
            AppRegulation.CI,
            AppRegulation.PT,
            AppRegulation.PL,
            AppRegulation.COM -> false
        }
    }

    /**
     * Every region except COM allows marketing.
     */
    val allowsMarketing = appRegulation.run {
        when (this) {
            AppRegulation.FR,
            AppRegulation.PT,
            AppRegulation.PL,
            AppRegulation.CI -> true
            AppRegulation.COM -> false
        }
    }

    /**
     * PT and CI need opt-out, so FR gets consent and restriction but not opt-out.
     */
    val requiresOptOut = appRegulation.run {
        when (this) {
            AppRegulation.PT -> true
            AppRegulation.CI -> true
            AppRegulation.FR,
            AppRegulation.PL,
            AppRegulation.COM -> false
        }
    }
}
