/*
 * Lays out one vertical list row from its view state and a user action. The public entry point
 * first checks that the state and action agree, then passes the state, optional start and end slot
 * contents and a minimum-height modifier to a private row layout. The row puts the start slot, a
 * weighted text column and the end slot side by side, centered vertically.
 */
package com.jaldavex.tactics.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import designsystem.labelMediumHelper
import designsystem.title6
import designsystem.titlePrimary
import designsystem.titleSecondary

@Composable
fun VerticalListItem(
    item: VerticalListItemViewState,
    action: ListItemAction,
    modifier: Modifier = Modifier
) {
    // Runs before any layout is composed, so a mismatched item and action throws rather than
    // drawing a partial row.
    checkActionCompatible(item, action)

    // The minimum height comes from the state; for Content items this is 76.dp, so short text
    // still gives a 76.dp row.
    InternalVerticalListItem(
        item,
        verticalListItemStartBlockContent(item, action),
        verticalListItemEndBlockContent(item, action),
        modifier.heightIn(min = item.minHeight)
    )
}

/**
 * Check that the item is compatible with the action
 * @throws VerticalListItemViewStateIncompatibleWithAction whenever the item contains an action but
 * the given action is not a [ListItemAction.Action]
 */
@Throws(VerticalListItemViewStateIncompatibleWithAction::class)
private fun checkActionCompatible(item: VerticalListItemViewState, action: ListItemAction) {
    // Only an Action item constrains the action, which must then be ListItemAction.Action; every
    // other state passes without a check.
    when (item) {
        is VerticalListItemViewState.Content -> when (item) {
            is VerticalListItemViewState.Content.Action -> {
                if (action !is ListItemAction.Action) {
                    throw VerticalListItemViewStateIncompatibleWithAction(item, action)
                }
            }
        }
    }

}

@Composable
private fun InternalVerticalListItem(
    item: VerticalListItemViewState,
    startBlock: (@Composable (BoxScope.() -> Unit))?,
    endBlock: (@Composable (BoxScope.() -> Unit))?,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.Medium.size),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null slot emits nothing, so spacedBy adds no gap for it.
        startBlock?.let { block ->
            Box {
                block()
            }
        }
        // Weight 1 gives the text column all width left after the slots, so long titles wrap
        // instead of pushing the end slot out.
        Content(item, Modifier.weight(1.0f))
        endBlock?.let { block ->
            Box {
                block()
            }
        }
    }
}

@Composable
private fun Content(item: VerticalListItemViewState, modifier: Modifier = Modifier) {
    when (item) {
        is VerticalListItemViewState.Content -> {
            Column(modifier) {
                Text(
                    text = item.title,
                    style = title6,
                    color = MaterialTheme.colors.titlePrimary
                )
                // With a null subtitle only the title line is shown.
                item.subtitle?.also {
                    Text(
                        text = it,
                        style = labelMediumHelper,
                        color = MaterialTheme.colors.titleSecondary
                    )
                }
            }
        }
    }
}
