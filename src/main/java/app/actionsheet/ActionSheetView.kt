/*
 * Renders an action sheet as a bottom sheet that shows while viewState.isDisplayed is true, with
 * one clickable row per item state. Tapping a row passes that item's action to onAction, and items
 * whose action is null dispatch nothing. onHide is handed to the sheet as its hidden callback, and
 * content is drawn as the screen behind the sheet.
 */
package app.actionsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility

@Composable
private fun ActionSheetItemView(viewState: ActionSheetItemViewState, onAction: (Any) -> Unit) {
    // Remembered so the same interaction source survives recomposition; because indication is
    // null, a press shows no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    with(viewState) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
            ) {
                // Rows without an action still take clicks but send nothing, since
                // invokeItemAction ignores a null receiver.
                viewState.action.invokeItemAction(onAction = onAction)
            }
            .padding(vertical = Spacing.Medium.value)
            .withTestTag(automationTag),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When the icon is hidden it takes no space, so the text begins at the row's left edge
            // plus its own start padding.
            if (iconVisible) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = ColorTokens.themeColor140(MaterialTheme.colors)
                )
            }
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Spacing.Medium.value),
                color = ColorTokens.themeColor086(MaterialTheme.colors),
                style = TextStyles.textStyle16EbCached,
            )
        }
    }
}


/**
 * Calls onAction with the receiver only when the receiver is non-null, and returns null otherwise;
 * the caller ignores the result.
 */
private fun Any?.invokeItemAction(onAction: (Any) -> Unit) = this?.let(onAction)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActionSheetView(
    viewState: ActionSheetViewState,
    onAction: (Any) -> Unit,
    onHide: () -> Unit,
    content: @Composable () -> Unit = {},
) =
    BottomSheetWithVisibility(
        show = viewState.isDisplayed,
        bottomSheetType = BottomSheetViewState.Empty(
            content = {
                viewState.items.forEach {
                    // Rows appear in list order, each full width and 56 dp tall.
                    ActionSheetItemView(viewState = it, onAction)
                }
            }
        ), onHidden = onHide, screenContent = content
    )
