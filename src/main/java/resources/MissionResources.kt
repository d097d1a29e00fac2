package resources

import reg.jaldavex.sport.R

/**
 * The Lottie animations of the master mission card: the ready-to-claim burst and the claim icon.
 */
object MissionResources {
    val readyToClaimRes = R.raw.ready_to_claim_res
    val claimRes = R.raw.claim_res
}
