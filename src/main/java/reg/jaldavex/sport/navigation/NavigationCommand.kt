/*
 * Defines a closed set of navigation commands, each either a destination reached by route or deep
 * link, or an action such as a popup, sheet, dialog or screen; because the hierarchy is sealed, a
 * when over these types can be exhaustive without an else branch.
 */
package reg.jaldavex.sport.navigation

import basicdialog.TransientBasicMessage
import claimable.ClaimableMissionState
import exclusion.model.ExclusionType

sealed interface NavigationCommand {
    sealed interface NavigationDestination : NavigationCommand
    sealed interface NavigationAction : NavigationCommand

    data object DisplayNotificationOnboarding : NavigationAction
    /**
     * popUpLast has no default, so every caller must state it explicitly.
     */
    data class NavigateToDeepDestination(val deeplink: String, val popUpLast: Boolean) : NavigationDestination
    /**
     * restoreState defaults to true, so callers that omit it ask for restored state.
     */
    data class NavigateToTabDestination(val route: String, val restoreState: Boolean = true) : NavigationDestination
    data object NavigateToLogin : NavigationAction
    data class NavigateToSuccessfulAutomaticWithdrawal(val amount: Double) : NavigationAction
    data object NavigateToFailedAutomaticWithdrawal : NavigationAction
    data object NavigateToRegister : NavigationAction
    data object NavigateToWinnings : NavigationAction
    data object DisplayRatingPopup : NavigationAction
    data class DisplayClaimablePopup(val claimablePopup: ClaimableMissionState) : NavigationAction
    data class DisplayExclusionEndOfFlowBottomSheet(
        val exclusionType: ExclusionType,
        val reactivationDate: String,
    ) : NavigationAction
    data object NavigateToPoker : NavigationAction

    data class DisplayBrisaVanDialog(val message: TransientBasicMessage) : NavigationAction
}
