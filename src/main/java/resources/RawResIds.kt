package resources

import reg.jaldavex.sport.R

/** Lottie animations of the Zenvaza confirmation screens (bet placed, period chosen). */
object RawResIds {
    val placeBetAnimation = R.raw.zenvaza_place_bet_animation
    val periodSelectionAnimation = R.raw.zenvaza_period_selection_animation
}
