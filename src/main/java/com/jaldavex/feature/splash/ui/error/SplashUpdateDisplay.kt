package com.jaldavex.feature.splash.ui.error

import app.update2.UpdateType

/**
 * One-shot effects of the splash error screen after a successful retry: the update prompt to show,
 * or nothing.
 */
sealed interface SplashUpdateDisplay {
    data class DisplayInAppUpdate(
        val updateType: UpdateType,
        val updateUrl: String,
    ) : SplashUpdateDisplay

    data class DisplayOutAppOptionalUpdate(val updateUrl: String) : SplashUpdateDisplay

    data class DisplayOutAppMandatoryUpdate(val updateUrl: String) : SplashUpdateDisplay

    data class DisplayNotSupportedVersion(val updateType: UpdateType) : SplashUpdateDisplay

    data object DisplayNotAvailableUpdate : SplashUpdateDisplay

    data object DisplayNothing : SplashUpdateDisplay
}
