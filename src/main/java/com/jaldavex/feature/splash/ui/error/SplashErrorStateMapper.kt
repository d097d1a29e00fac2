/*
 * Turns each splash ErrorType into the content of its error screen: an animation resource plus
 * title, description and button string resources, with the loader off.
 */
package com.jaldavex.feature.splash.ui.error

import app.splash.ErrorType
import resources.Animations
import resources.Strings

fun ErrorType.toViewState(): SplashErrorViewState {
    val animationResId: Int
    val title: Int
    val description: Int
    val buttonText: Int

    // Each vals is assigned in every branch, and there is no else, so a new ErrorType value needs
    // its own branch. All three branches share one button text.
    when (this) {
        ErrorType.SERVER_NO_CONNECTION -> {
            animationResId = Animations.serverNoConnection
            title = Strings.serverNoConnectionTitle
            description = Strings.serverNoConnectionDescription
            buttonText = Strings.buttonText
        }

        ErrorType.LOCALIZATION_RESTRICTED -> {
            animationResId = Animations.localizationRestricted
            title = Strings.localizationRestrictedTitle
            description = Strings.localizationRestrictedDescription
            buttonText = Strings.buttonText
        }

        ErrorType.NO_NETWORK -> {
            animationResId = Animations.noNetwork
            title = Strings.noNetworkTitle
            description = Strings.noNetworkDescription
            buttonText = Strings.buttonText
        }
    }

    // isLoading is always false here; updateViewState copies the live loader flag over it.
    return SplashErrorViewState(
        animationResId = animationResId,
        title = title,
        description = description,
        buttonText = buttonText,
        isLoading = false,
    )
}
