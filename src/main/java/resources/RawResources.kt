package resources

import reg.jaldavex.sport.R

/** Lottie animations of the account screens. */
object RawResources {
    val COIN_ANIMATION = R.raw.coin_animation
}
