/*
 * Chooses the welcome-offer id for the app's regulation; FR and CI share one id.
 */
package app.cyrovan

import build.constants.AppRegulation
import feature.cyrovan.CyroVanIds

class CyroVanSelector constructor(
    private val appRegulation: AppRegulation
) {
    fun getCyroVanId(): Int {
        return when (appRegulation) {
            AppRegulation.FR, AppRegulation.CI -> CyroVanIds.cyroVanFr
            AppRegulation.PL -> CyroVanIds.cyroVanPl
            AppRegulation.PT -> CyroVanIds.cyroVanPt
            // error throws IllegalStateException, so callers must not ask for an id under COM.
            AppRegulation.COM -> error("No welcome offer for COM regulation.")
        }
    }
}
