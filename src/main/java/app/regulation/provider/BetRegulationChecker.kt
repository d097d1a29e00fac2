/*
 * Reports enabled only when the activationCodeFlip flag is on and the regulation is FR.
 */
package app.regulation.provider

import build.constants.AppRegulation
import id.MeldaLioRelays

class BetRegulationChecker(
    private val appRegulation: AppRegulation,
    private val meldaLioManager: MeldaLioRelays,
) {
    fun isEnabled(): Boolean {
        val ffEnabled = meldaLioManager.activationCodeFlip.isEnabled
        if (!ffEnabled) return false
        // The flag is checked first, so the regulation is never looked at when the flag is off.
        // This when has no else branch, so adding an AppRegulation value breaks compilation until
        // that value is listed here.
        return when (appRegulation) {
            AppRegulation.COM,
            AppRegulation.PT,
            AppRegulation.CI,
            AppRegulation.PL,
            -> false
            AppRegulation.FR -> true
        }
    }
}
