/*
 * Draws a row of equal-width rounded segments, one per step in StepperViewState.count, with an
 * optional progress/count label before them; StepperSpecs supplies the colors, the label position
 * and the in-progress flag, and the composable only reads this state.
 */
package com.jaldavex.tactics.steppers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles

@Composable
fun Stepper(modifier: Modifier = Modifier, viewState: StepperViewState = StepperViewState()) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label appears only for StepperPosition.START; for example, progress 2 and count 4
        // render "2/4".
        if (viewState.specs.counter == StepperPosition.START) {
            Text(
                text = "${viewState.progress}/${viewState.count}",
                color = viewState.specs.type.counterTextColor,
                style = TextStyles.TextStyle12BbCached
            )
        }

        // Segment i stands for step i + 1; a count of zero or less draws no segments.
        repeat(viewState.count) { counterValue ->
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .height(8.dp)
                    .background(
                        color = when {
                            // This check comes first because the current step also passes the
                            // filled test below; with count 4, progress 2 and inProgress true,
                            // segment 1 is in progress, segment 0 is filled, and segments 2 and 3
                            // are unfilled.
                            viewState.specs.inProgress && counterValue + 1 == viewState.progress ->
                                viewState.specs.type.stepInProgressBackgroundColor

                            counterValue + 1 <= viewState.progress ->
                                viewState.specs.type.stepFilledBackgroundColor

                            else -> viewState.specs.type.stepUnfilledBackgroundColor
                        },
                        shape = RoundedCornerShape(Radius.Medium.value)
                    )
            )
        }


    }
}
