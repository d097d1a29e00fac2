/*
 * Decides whether the regulation feature is on for the build's regulation: only FR consults a
 * flag, and every other regulation is off.
 */
package regulation4

import build.constants.AppRegulation
import id.MeldaLioRelays

class RegulationBehavior(
    private val appRegulation: AppRegulation,
    private val meldaLioManager: MeldaLioRelays,
) {
    fun isRegulationEnabled(): Boolean {
        return when (appRegulation) {
            // Read on each call, not cached.
            AppRegulation.FR -> meldaLioManager.inAppTicketingFlip.isEnabled
            AppRegulation.PT,
            AppRegulation.PL,
            AppRegulation.CI,
            AppRegulation.COM,
            -> false
        }
    }
}
