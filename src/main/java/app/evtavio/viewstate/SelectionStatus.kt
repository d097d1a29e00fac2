package app.evtavio.viewstate

import androidx.annotation.DrawableRes

/** The status mark of a selection in the my-bets header: its own icon, or none (drawn as the live icon). */
sealed interface SelectionStatus {
    data class StatusIcon(@DrawableRes val icon: Int) : SelectionStatus

    data object NoStatus : SelectionStatus
}
