package feature.forgotpassword.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility

/**
 * The screen content under the result sheet, which shows while the view state says so; its one
 * button calls onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ForgotPasswordBottomSheet(
    viewState: ForgotPasswordBottomSheetViewState,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    BottomSheetWithVisibility(
        show = viewState.isDisplayed,
        bottomSheetType = BottomSheetViewState.Custom(
            iconViewState = viewState.iconViewState,
            title = viewState.title,
            subtitle = viewState.contentText,
            buttonPrimary = viewState.primaryButtonViewState,
            buttonPrimaryOnClick = onClick,
        ),
        screenContent = content,
    )
}

/**
 * A block of the form, with the screen's side and top spacing.
 */
@Composable
fun Section(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier.padding(horizontal = Spacing.Medium.size).padding(top = Spacing.Large.size),
        content = content,
    )
}
