/*
 * Maps the build's AppRegulation to a single Product; several regulations can share one product,
 * as COM, PT and CI do with CASINO.
 */
package productmapping

import app.moregames.di.Product
import build.constants.AppRegulation

class RegulationProductMapper(private val appRegulation: AppRegulation) {

    /**
     * There is no else branch, so every AppRegulation value needs an arm here or the build fails.
     */
    fun mapProduct(): Product =
        when (appRegulation) {
            AppRegulation.FR -> Product.POKER
            AppRegulation.COM,
            AppRegulation.PT,
            AppRegulation.CI,
            -> Product.CASINO

            AppRegulation.PL -> Product.LIVE_BETTING
        }
}
