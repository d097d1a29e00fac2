/*
 * Maps the build's AppRegulation to per-regulation settings: a numeric code, a resource id for the
 * limit group, the limit fields offered, time-limit support and cooling-off days. Each method is
 * an exhaustive when over the enum with no else branch. Adding an AppRegulation value therefore
 * fails compilation until every method handles it.
 */
package app.regulation3

import app.limits.FieldKind
import app.resources2.ResourceIds
import build.constants.AppRegulation

class RegulationRules(private val appRegulation: AppRegulation) {
    fun getRegulationCode(): Int = when (appRegulation) {
        AppRegulation.PT,
        AppRegulation.CI,
        AppRegulation.COM,
        -> 0

        // Example: PL gives code 3, SUBTITLE_RES_ID as its limit group, four limit kinds, no
        // time-limit support and 6 cooling-off days.
        AppRegulation.PL -> 3
        AppRegulation.FR -> 2
    }

    fun getLimitGroup(): Int = when (appRegulation) {
        AppRegulation.PT,
        AppRegulation.CI,
        AppRegulation.COM,
        AppRegulation.FR,
        -> ResourceIds.TITLE_RES_ID

        AppRegulation.PL -> ResourceIds.SUBTITLE_RES_ID
    }

    /**
     * PT, CI and COM offer no limit fields. For the others, the list order is kept exactly as
     * written.
     */
    fun getLimitTypes(): List<FieldKind> = when (appRegulation) {
        AppRegulation.PT,
        AppRegulation.CI,
        AppRegulation.COM,
        -> emptyList()

        AppRegulation.PL -> {
            listOf(
                FieldKind.DAILY_BET_SPORT,
                FieldKind.MONTHLY_BET_SPORT,
                FieldKind.DAILY_TIME,
                FieldKind.MONTHLY_TIME,
            )
        }

        AppRegulation.FR -> {
            listOf(
                FieldKind.WEEKLY_DEPOSIT,
                FieldKind.AUTOMATIC_WITHDRAWAL,
                FieldKind.WEEKLY_BET_SPORT,
                FieldKind.WEEKLY_BET_TURF,
                FieldKind.WEEKLY_BET_POKER,
                FieldKind.MONTHLY_BET_LOSS,
                FieldKind.WEEKLY_POKER_TIME,
            )
        }
    }

    fun isTimeLimitSupported(): Boolean = when (appRegulation) {
        AppRegulation.PT,
        AppRegulation.CI,
        AppRegulation.COM,
        AppRegulation.FR,
        -> true

        AppRegulation.PL -> false
    }

    /**
     * FR gives 2 days, while PT, CI and COM give 0.
     */
    fun getCoolingOffDays(): Int = when (appRegulation) {
        AppRegulation.PT,
        AppRegulation.CI,
        AppRegulation.COM,
        -> 0

        AppRegulation.PL -> 6
        AppRegulation.FR -> 2
    }
}
