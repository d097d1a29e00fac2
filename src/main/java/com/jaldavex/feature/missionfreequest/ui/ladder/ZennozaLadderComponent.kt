/*
 * Lays out the ladder screen as a full-width box holding a column of level steps, and turns each
 * UI event into a LadderAction passed to onAction. A click on the box and the system back press
 * both send Back, and both are enabled only while viewState.clickable is true. When the column's
 * progress finishes it sends MarkSeen, and when a step's timer ends it sends LevelSelected with
 * that step's index.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.clickableIf
import app.text.style.Spacing

@Composable
internal fun ZennozaLadder(
    viewState: ZennozaLadderViewState,
    onAction: (LadderAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same interaction source is kept across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Spacing.Space100.size)
            .clickableIf(
                interactionSource = interactionSource,
                onClick = { onAction(LadderAction.Back) },
                isEnabled = viewState.clickable,
            ),
    ) {
        ZennozaLadderColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Spacing.Space300.size),
            viewState = viewState,
            verticalArrangement = Arrangement.spacedBy(Spacing.Space1000.size),
            onProgressFinished = { onAction(LadderAction.MarkSeen) },
        ) {
            // The index sent with LevelSelected is the step's position in viewState.steps.
            viewState.steps.mapIndexed { index, step ->
                ZennozaLadderLevelStepComponent(
                    viewState = step,
                    onTimerFinished = {
                        onAction(LadderAction.LevelSelected(index))
                    },
                )
            }
        }
    }

    // While clickable is false this handler is disabled, so back presses go to other handlers
    // instead of sending Back.
    BackHandler(
        enabled = viewState.clickable,
        onBack = { onAction(LadderAction.Back) },
    )
}
