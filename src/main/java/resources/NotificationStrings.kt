/*
 * The @JvmField annotation makes each title a static field that Java reads directly. sportTitle
 * and pokerTitle are the same resources IconResIds exposes.
 */
package resources

import reg.jaldavex.sport.R

/**
 * Titles of the notification preference switches.
 */
object NotificationStrings {
    @JvmField val betWonTitle = R.string.betWonTitle
    @JvmField val casinoTitle = R.string.casinoTitle
    @JvmField val pokerTitle = R.string.pokerTitle
    @JvmField val sportTitle = R.string.sportTitle
    @JvmField val smsTitle = R.string.smsTitle
    @JvmField val emailTitle = R.string.emailTitle
}
