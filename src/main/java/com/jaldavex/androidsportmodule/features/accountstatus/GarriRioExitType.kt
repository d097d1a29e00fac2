package com.jaldavex.androidsportmodule.features.accountstatus

/**
 * How the responsible-gaming (GarriRio) web flow ended; value is the type its page sends to
 * ssoresponsiblegamingexit (matched ignoring case).
 */
enum class GarriRioExitType(val value: String) {
    TEMPORARY_EXCLUSION("temporaryExclusion"),
    ACCOUNT_CLOSED("accountClosed"),
    PERMANENT_EXCLUSION("permanentExclusion"),
    ACTIVATION("activation"),
    ACTIVATION_MARKETING("activationMarketing")
}
