package feature.forgotpassword.ui

import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState

/**
 * The result sheet of the forgot-password screens; hidden by default.
 */
data class ForgotPasswordBottomSheetViewState(
    val isDisplayed: Boolean = false,
    val iconViewState: IconViewState = IconViewState.NoIcon,
    val title: String = "",
    val contentText: String = "",
    val primaryButtonViewState: ButtonViewState? = null,
)
