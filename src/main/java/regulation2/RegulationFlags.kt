/*
 * Maps the app's AppRegulation to feature switches and a label resource. Every answer comes from
 * an exhaustive when over the enum, so adding a regulation value fails compilation until each
 * branch here handles it.
 */
package regulation2

import app.mission.CardDefaults
import build.constants.AppRegulation
import io.reactivex.Observable

class RegulationFlags(private val appRegulation: AppRegulation) {

    /**
     * Computed once at construction, unlike labelRes, which is evaluated again on every read; true
     * only for FR and PL.
     */
    val flagForFrOrPl: Boolean = when (appRegulation) {
            AppRegulation.FR,
            AppRegulation.PL -> true
            AppRegulation.PT,
            AppRegulation.CI,
            AppRegulation.COM -> false
        }

    val flagForPt: Boolean = when (appRegulation) {
            AppRegulation.PT -> true
            AppRegulation.FR,
            AppRegulation.CI,
            AppRegulation.PL,
            AppRegulation.COM -> false
        }

    /**
     * CI shares the FR label; for example, a CI build reads CardDefaults.regulationFr.
     */
    val labelRes: Int
        get() = when (appRegulation) {
            AppRegulation.FR,
            AppRegulation.CI -> CardDefaults.regulationFr
            AppRegulation.PT -> CardDefaults.regulationPt
            AppRegulation.PL -> CardDefaults.regulationPl
            AppRegulation.COM -> CardDefaults.regulationCom
        }

    /**
     * Emits one fixed value and completes: false only for COM, true for the other four
     * regulations.
     */
    fun observeAllowed(): Observable<Boolean> {
        return when (appRegulation) {
            AppRegulation.FR,
            AppRegulation.PT,
            AppRegulation.PL,
            AppRegulation.CI -> Observable.just(true)
            AppRegulation.COM -> Observable.just(false)
        }
    }

    /**
     * Follows the same rule as the tracking and personalized-ads checks: COM alone returns false.
     */
    fun isAdvertisingAllowed(): Boolean {
        return when (appRegulation) {
            AppRegulation.FR,
            AppRegulation.PT,
            AppRegulation.PL,
            AppRegulation.CI -> true
            AppRegulation.COM -> false
        }
    }

    fun isTrackingAllowed(): Boolean {
        return when (appRegulation) {
            AppRegulation.FR,
            AppRegulation.PT,
            AppRegulation.PL,
            AppRegulation.CI -> true
            AppRegulation.COM -> false
        }
    }

    fun isPersonalizedAdsAllowed(): Boolean {
        return when (appRegulation) {
            AppRegulation.FR,
            AppRegulation.PT,
            AppRegulation.PL,
            AppRegulation.CI -> true
            AppRegulation.COM -> false
        }
    }
}
