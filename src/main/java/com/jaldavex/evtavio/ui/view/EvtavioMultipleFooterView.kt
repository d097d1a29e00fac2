/*
 * Renders the footer card for a multiple bet as a full-width column: a soft separator, the report
 * view, and, when the footer state has a description, a second separator with the footer. It holds
 * no state of its own. It splits MultipleFooterViewState among its children, giving
 * reportViewState to the report view and betFooterViewState plus valnofenEligibleViewState to the
 * footer, and forwards each callback unchanged.
 */
package com.jaldavex.evtavio.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import app.text.style.Radius
import style.themeColor216
import app.evtavio.viewstate.MultipleFooterViewState
import betting3.BetStatus

@Composable
internal fun EvtavioMultipleFooterView(
    state: MultipleFooterViewState,
    onCashoutClick: (cashout: BetStatus.Valid) -> Unit,
    onPelmeVoClick: (eventId: String) -> Unit,
    onShareClick: () -> Unit,
    onCancelClick: (betId: String) -> Unit,
    onInfoTooltipClick: () -> Unit,
    onLorviLiaClick: () -> Unit,
    onReferenceLongClick: (bet: String) -> Unit
) {
    // Only the bottom corners are rounded, both with the Large radius, so the top corners stay
    // square.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.themeColor216(),
                shape = RoundedCornerShape(
                    bottomEnd = Radius.Large.toDp(),
                    bottomStart = Radius.Large.toDp()
                )
            )
    ) {
        Separator(type = SeparatorType.SOFT)

        // onReferenceLongClick is not passed here; it reaches only the footer.
        EvtavioReportView(
            state = state.reportViewState,
            onCashoutClickListener = onCashoutClick,
            onPelmeVoClickListener = onPelmeVoClick,
            onShareClickListener = onShareClick,
            onCancelClickListener = onCancelClick,
            onInfoClick = onInfoTooltipClick,
            onLorviLiaClick = onLorviLiaClick
        )

        // The second separator and the footer are shown only together, and only once the footer
        // has a reference line, so an empty footer leaves no trailing divider.
        if (state.betFooterViewState.description.isNotEmpty()) {
            Separator(type = SeparatorType.SOFT)
            // onReferenceLongClick is bound to the footer's onTextClick, so it fires on whatever
            // gesture the footer attaches to that parameter.
            EvtavioFooter(
                state = state.betFooterViewState,
                valnofenEligibility = state.valnofenEligibleViewState,
                onTextClick = onReferenceLongClick
            )
        }
    }
}
