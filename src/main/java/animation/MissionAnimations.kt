package animation

import reg.jaldavex.sport.R

/**
 * Lottie animations of the mission cards.
 */
object MissionAnimations {
    /** The looping glow behind a card whose reward is ready to claim. */
    val readyToClaimBackground = R.raw.ready_to_claim_background
}
