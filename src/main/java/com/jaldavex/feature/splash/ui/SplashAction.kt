/*
 * Lists the one-time actions the splash presenter sends to its activity. Each action either opens
 * an error screen, shows the landing screen, or opens an update prompt that carries an update
 * type, a URL or both.
 */
package com.jaldavex.feature.splash.ui

import app.update2.UpdateType

/**
 * Sealed, so a when over these actions can be checked to cover every subtype.
 */
sealed interface SplashAction {

    data object GoToIncompatibleBuild : SplashAction

    data object GoToLocalizationRestricted : SplashAction

    data object GoToNoNetwork : SplashAction

    data object GoToServerNoConnection : SplashAction

    data object ShowLandingScreen : SplashAction

    data class DisplayInAppUpdate(
        val updateType: UpdateType,
        val updateUrl: String,
    ) : SplashAction

    data object DisplayNotAvailableUpdate : SplashAction

    data class DisplayNotSupportedVersion(
        val updateType: UpdateType
    ) : SplashAction

    data class DisplayOutAppMandatoryUpdate(
        val updateUrl: String,
    ) : SplashAction

    data class DisplayOutAppOptionalUpdate(
        val updateUrl: String,
    ) : SplashAction
}
