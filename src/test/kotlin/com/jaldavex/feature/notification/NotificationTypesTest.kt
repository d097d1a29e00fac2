/*
 * Compares exact ordered lists for four regulations, so order matters. In every case checked,
 * SPORT and BET_WON come first, followed by at most one extra switch.
 */
package com.jaldavex.feature.notification

import build.constants.AppRegulation
import com.jaldavex.feature.notification.domain.usecase.GetBetNotificationTypes
import model.BetNotificationType.BET_WON
import model.BetNotificationType.CASINO
import model.BetNotificationType.POKER
import model.BetNotificationType.SPORT
import org.junit.Assert.assertEquals
import org.junit.Test

/** The notification preferences offer the poker switch in FR, the casino one in PT and CI, neither elsewhere. */
class NotificationTypesTest {

    @Test
    fun eachRegulationGetsItsSwitches() {
        assertEquals(listOf(SPORT, BET_WON, POKER), GetBetNotificationTypes(AppRegulation.FR).getTypes())
        assertEquals(listOf(SPORT, BET_WON, CASINO), GetBetNotificationTypes(AppRegulation.PT).getTypes())
        assertEquals(listOf(SPORT, BET_WON, CASINO), GetBetNotificationTypes(AppRegulation.CI).getTypes())
        // Only PL is checked for the case with no extra switch.
        assertEquals(listOf(SPORT, BET_WON), GetBetNotificationTypes(AppRegulation.PL).getTypes())
    }
}
