/*
 * Renders the body of a cash-out dialog from a CashoutState, choosing one of three private layouts
 * by the state's subtype. The caller owns the state, and the only event sent back is the
 * confirmation switch's checked value, forwarded through onCheckedChange, which only the Default
 * layout wires. Error shows one message. ReOffer shows a message, a label and the old and new
 * amounts side by side. Default shows an optional warning, the main message and an optional
 * confirmation row.
 */
package com.jaldavex.feature.cashout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.switch_.Switch
import com.jaldavex.tactics.switch_.SwitchViewState
import compose.text.stringResourceWithPreview
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles

@Composable
fun CashoutDialogContent(
    state: CashoutState,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Each CashoutState subtype has its own branch here, so a new subtype needs a matching branch
    // and layout.
    when (state) {
        is CashoutState.Error -> ErrorCashoutContent(state)
        is CashoutState.Default -> DefaultCashoutContent(state, onCheckedChange)
        is CashoutState.ReOffer -> ReOfferCashoutContent(state)
    }
}

@Composable
private fun DefaultCashoutContent(
    state: CashoutState.Default,
    onCheckedChange: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .withTestTag("CashoutModal"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The lambda gets the String carried by warningViewState through onVisible, and the
        // Default constructor starts this value as Visibility.Gone.
        state.warningViewState.onVisible<String> { warningMessage ->
            Text(text = warningMessage)
        }

        Text(
            modifier = Modifier
                .withTestTag("CashoutModalText"),
            text = state.cashoutMessage,
            color = ColorTokens.textPrimary(MaterialTheme.colors),
            style = TextStyles.textStyle14EbCached(),
        )

        // The separator sits inside the same onVisible block as the switch row, so the divider
        // only appears together with the confirmation row.
        state.confirmationViewState.onVisible<String> { confirmationMessage ->
            Separator(modifier = Modifier.padding(vertical = Spacing.Small.value()))
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value()),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The switch's view state is built here with false instead of being read from
                // CashoutState, and each toggled value is passed straight to onCheckedChange.
                Switch(
                    viewState = SwitchViewState(false),
                    modifier = Modifier
                        .size(20.dp)
                        .withTestTag("CashoutModalRadioButton"),
                    onCheckedChange = { onCheckedChange(it) },
                )

                // weight(1f) gives the text the row width left after the 20.dp switch and the
                // Xsmall spacing, so a long confirmation message wraps instead of pushing the
                // switch aside.
                Text(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .withTestTag("CashoutModalRadioButtonText"),
                    text = confirmationMessage,
                    color = ColorTokens.textPrimary(MaterialTheme.colors),
                    style = TextStyles.textStyle14EbCached(),
                )
            }
        }
    }
}

@Composable
private fun ErrorCashoutContent(
    state: CashoutState.Error,
) {
    // The error layout is a single full-size text tagged CashoutErrorModal, with no separators or
    // controls.
    Text(
        modifier = Modifier
            .fillMaxSize()
            .withTestTag("CashoutErrorModal"),
        text = state.message,
        color = ColorTokens.textPrimary(MaterialTheme.colors),
        style = TextStyles.textStyle14EbCached(),
    )
}

@Composable
private fun ReOfferCashoutContent(
    state: CashoutState.ReOffer,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .withTestTag("CashoutReofferModal"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = state.message,
            color = ColorTokens.textPrimary(MaterialTheme.colors),
            style = TextStyles.textStyle14EbCached(),
        )
        Separator(modifier = Modifier.padding(vertical = Spacing.Small.value()))

        // The label is centred inside an otherwise start-aligned column, and its text comes from
        // R.string.cashout_current_amount with a literal preview string passed alongside.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            text = stringResourceWithPreview(
                id = R.string.cashout_current_amount,
                preview = "Montant du Cash Out",
            ),
            color = ColorTokens.textPrimary(MaterialTheme.colors),
            style = TextStyles.textStyle14EbCached(),
        )

        // spacedBy with CenterHorizontally keeps the two amounts grouped in the middle of the row,
        // Small apart, instead of stretching them to the edges.
        Row(
            modifier = Modifier.padding(top = Spacing.Small.value()).fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value(), Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The previous amount is shown struck through next to the new one
            Text(
                text = state.oldCashoutValue,
                color = ColorTokens.textSecondary(MaterialTheme.colors),
                style = TextStyles.amountTextStyle(),
                textDecoration = TextDecoration.LineThrough,
            )

            Text(
                text = state.newCashoutValue,
                color = ColorTokens.textHighlight(MaterialTheme.colors),
                style = TextStyles.amountTextStyle(),
            )
        }
        // This closing separator has only top padding, unlike the earlier one, which has vertical
        // padding.
        Separator(modifier = Modifier.padding(top = Spacing.Small.value()))
    }
}
