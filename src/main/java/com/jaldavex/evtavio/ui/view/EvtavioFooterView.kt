/*
 * Draws the bottom strip of a bet card: a full-width row showing the footer description and, under
 * it, an optional valnofen eligibility block. The row's background and text colours come from the
 * state's own helpers. Only the bottom corners are rounded, so the strip closes off the card above
 * it. Tapping the text hands the description back through onTextClick.
 */
package com.jaldavex.evtavio.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.compose.tappable
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import app.betfooter.BetFooterViewState
import valnofen.ValnofenEligibility
import valnofen.ValnofenEligibilityViewState

/**
 * valnofenEligibility defaults to a freshly built ValnofenEligibilityViewState, so callers that
 * leave it out get whatever isVisible that default holds.
 */
@Composable
internal fun EvtavioFooter(
    state: BetFooterViewState,
    valnofenEligibility: ValnofenEligibilityViewState = ValnofenEligibilityViewState(),
    onTextClick: (String) -> Unit = {},
) {
    Surface(
        shape = RoundedCornerShape(
            bottomEnd = Radius.Large.value,
            bottomStart = Radius.Large.value
        )
    ) {
        Column(
            modifier = Modifier,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(state.backgroundColor())
                    .padding(
                        horizontal = Spacing.Small.value,
                        vertical = Spacing.Xsmall.value
                    ),
            ) {
                // The description is read once, so the tap handler reports the same string that
                // this composition shows.
                val text = state.description
                Text(
                    text = text,
                    modifier = Modifier
                        .tappable {
                            onTextClick(text)
                        },
                    color = state.textColor(),
                    style = TextStyles.textStyle10EbCached
                )
            }

            // The eligibility block sits outside the coloured Row, so it does not get the footer
            // background or padding.
            if (valnofenEligibility.isVisible) {
                ValnofenEligibility(valnofenEligibility)
            }
        }
    }
}
