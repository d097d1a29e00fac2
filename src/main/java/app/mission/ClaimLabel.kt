package app.mission

import reg.jaldavex.sport.R

/**
 * Plural labels of the claim buttons and the mission timers.
 */
object ClaimLabel {
    val dradalorCta = R.plurals.inapp_tls_claim
    val bonusMoneyCta = R.plurals.bonusMoneyCta
    val remainingDays = R.plurals.daysLeft
    val days = R.plurals.days
    val remainingRanks = R.plurals.remainingRanks
}
