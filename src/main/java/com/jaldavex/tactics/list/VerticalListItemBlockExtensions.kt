package com.jaldavex.tactics.list

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.jaldavex.tactics.list.complex.VerticalListItemComplexAction

/**
 * An Action state has no start block.
 */
@Composable
internal fun verticalListItemStartBlockContent(
    state: VerticalListItemViewState,
    action: VerticalListItemAction,
): (@Composable BoxScope.() -> Unit)? = when (state) {
    is VerticalListItemViewState.Content.Action -> null
}

@Composable
internal fun verticalListItemEndBlockContent(
    state: VerticalListItemViewState,
    action: VerticalListItemAction,
): @Composable BoxScope.() -> Unit = when (state) {
    is VerticalListItemViewState.Content.Action -> {
        {
            // Expects an Action state to be paired with an Action; any other action throws
            // ClassCastException when this block is composed.
            VerticalListItemComplexAction(
                state = state,
                action = action as ListItemAction.Action,
            )
        }
    }
}
