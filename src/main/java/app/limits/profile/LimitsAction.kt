package app.limits.profile

/**
 * What the basic limits components (FR and PL profiles) send to their view model: a profile chip
 * chosen, the info pop-up closed, a field's info icon tapped ([InfoDemand]) or a field's new text.
 */
interface LimitsAction {
    data class SelectProfile(val limit: BasicProfileLimit) : LimitsAction

    data object ClearFields : LimitsAction
}

/** A tap on a limit field's info icon: the view model shows that field's explanation. */
interface InfoDemand : LimitsAction

/** FR: weekly maximum deposit. */
data class FirstFieldInput(val text: String) : LimitsAction

/** FR: weekly maximum sport bets (also used for turf and poker). */
data class SecondFieldInput(val text: String) : LimitsAction

/** FR: automatic withdrawal threshold. */
data class ThirdFieldInput(val text: String) : LimitsAction

/** PL: daily maximum sport bets. */
data class DailyBetInput(val text: String) : LimitsAction

/** PL: monthly maximum sport bets. */
data class MonthlyBetInput(val text: String) : LimitsAction

/** PL: daily maximum playing time, in hours. */
data class DailyTimeInput(val text: String) : LimitsAction

/** PL: monthly maximum playing time, in hours. */
data class MonthlyTimeInput(val text: String) : LimitsAction

/** PL: info icon of the monthly sport bets field. */
object OnMonthlyBetInfoDemand : InfoDemand
