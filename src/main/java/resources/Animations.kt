package resources

import reg.jaldavex.sport.R

/**
 * The Lottie animations of the splash error screens.
 */
object Animations {
    val noNetwork = R.raw.animation_no_network
    val serverNoConnection = R.raw.animation_server_no_connection
    val localizationRestricted = R.raw.animation_localization_restricted
}
