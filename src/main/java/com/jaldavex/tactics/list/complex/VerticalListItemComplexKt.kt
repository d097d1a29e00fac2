/*
 * Renders a list item's action as one primary, medium-size button centered in the enclosing Box.
 * The button is labelled with the item's action text and calls the action's click callback.
 */
package com.jaldavex.tactics.list.complex

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.list.ListItemAction
import com.jaldavex.tactics.list.VerticalListItemViewState

@Composable
fun BoxScope.VerticalListItemComplexAction(
    state: VerticalListItemViewState.Content.Action,
    action: ListItemAction.Action
) {
    // Keyed on actionText, so the ButtonViewState is rebuilt only when the text changes. The specs
    // are fixed, so they are the same in every rebuild.
    val buttonState = remember(state.actionText) {
        derivedStateOf {
            ButtonViewState(
                state.actionText,
                ButtonSpecs(type = ButtonType.PRIMARY, size = ButtonSize.MEDIUM),
            )
        }
    }
    // The click handler comes from action, not from the view state.
    ButtonFromState(
        onClick = action.onClick,
        modifier = Modifier.align(Alignment.Center),
        viewState = buttonState.value,
    )
}
