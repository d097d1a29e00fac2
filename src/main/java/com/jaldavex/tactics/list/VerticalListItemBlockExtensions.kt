package com.jaldavex.tactics.list

import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composable
import com.jaldavex.tactics.list.complex.VerticalListItemComplexAction

/**
 * An Action state has no start block.
 */
@Composable
internal fun verticalListItemStartBlockContent(
    state: VerticalListItemViewState,
    action: VerticalListItemAction,
): (@Composable k_2.() -> Unit)? = when (state) {
    is VerticalListItemViewState.Content.Action -> null
}

@Composable
internal fun verticalListItemEndBlockContent(
    state: VerticalListItemViewState,
    action: VerticalListItemAction,
): @Composable k_2.() -> Unit = when (state) {
    is VerticalListItemViewState.Content.Action -> {
        {
            // Expects an Action state to be paired with a ButtonAction; any other action throws
            // ClassCastException when this block is composed.
            VerticalListItemComplexAction(
                state = state,
                action = action as VerticalListItemAction.ButtonAction,
            )
        }
    }
}
