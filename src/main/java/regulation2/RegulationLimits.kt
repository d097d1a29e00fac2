/*
 * Gives two amounts per regulation, evaluated on every read: CI gets a 35.0 minimum and a 100.0
 * limit, while FR, PT, PL and COM all get 2.0 and 50.0.
 */
package regulation2

import build.constants.AppRegulation

class RegulationLimits(private val appRegulation: AppRegulation) {

    val minimumLimit: Double
        get() = when (appRegulation) {
            AppRegulation.FR,
            AppRegulation.PT,
            AppRegulation.PL,
            AppRegulation.COM -> 2.0
            AppRegulation.CI -> 35.0
        }

    val limit: Double
        get() = when (appRegulation) {
            AppRegulation.FR,
            AppRegulation.PT,
            AppRegulation.PL,
            AppRegulation.COM -> 50.0
            AppRegulation.CI -> 100.0
        }
}
