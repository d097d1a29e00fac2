/*
 * Renders a dialog that shows a bet's old odds and old potential winnings struck through next to
 * their new values, together with the stake, and lets the user accept or cancel.
 * ReOfferDialogComponent builds the two buttons from the view state and passes them to BasicModal,
 * whose body is ReOfferCommonContent reading the same ReOfferViewState. The component keeps no
 * state of its own. Every shown value, and whether each button is enabled or loading, comes from
 * the state passed in, and clicks are only forwarded to the caller's two callbacks.
 */
package galsavex.feature.reoffer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import galsavex.R
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.odds.BettingTag
import com.jaldavex.tactics.separators.Separator
import compose.text.stringResourceWithPreview
import icons.R as IconsR
import app.text.style.Spacing
import tokens.basicSecondaryColor
import tokens.basicStrongColor
import tokens.basicStrongSecondaryColor
import tokens.textStyle14Bb
import tokens.textStyle22Ba

@Composable
fun ReOfferDialogComponent(
    state: ReOfferViewState,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit
) {
    // The accept button is driven by both upButtonEnabled and upButtonLoading, while the cancel
    // button below only has an enabled flag.
    val positiveButton = ModalButton.PrimaryModalButton(
        text = stringResourceWithPreview(R.string.reoffer_bet, "Parier"),
        enabled = state.upButtonEnabled,
        loading = state.upButtonLoading
    )
    val negativeButton = DownButtonVariant.Ghost(
        text = stringResourceWithPreview(R.string.reoffer_cancel, "Annuler"),
        enabled = state.downButtonEnabled
    )
    // isDismissible mirrors cancelOnTouchOutside, which defaults to false. onDismissRequest reuses
    // onNegativeButtonClick, so a dismissal reaches the caller exactly like a tap on cancel and no
    // third callback is needed.
    BasicModal(
        modalViewState = ModalContent.BasicContentModal(
            title = state.title,
            upButton = positiveButton,
            downButton = negativeButton,
            isDismissible = state.cancelOnTouchOutside
        ),
        content = {
            ReOfferCommonContent(state = state)
        },
        onUpButtonClick = onPositiveButtonClick,
        onDownButtonClick = onNegativeButtonClick,
        onDismissRequest = onNegativeButtonClick
    )
}

@Composable
private fun ReOfferCommonContent(state: ReOfferViewState) {
    // From top to bottom the layout is the odds row, a separator, a two-column row with the stake
    // and the winnings, then a closing separator.
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Previous odds struck through, next to the new ones
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.withTestTag("ReOfferOldOdds"),
                text = state.oldOdds,
                color = MaterialTheme.colors.basicStrongSecondaryColor(),
                textDecoration = TextDecoration.LineThrough,
                style = textStyle22Ba()
            )
            // The new odds are drawn by BettingTag from its own view state rather than as plain
            // text, so their look is set by newOdds, not by this function.
            BettingTag(
                state = state.newOdds,
                modifier = Modifier
                    .padding(start = Spacing.Small.value)
                    .withTestTag("ReOfferNewOdds")
            )
        }
        Separator(
            modifier = Modifier.padding(top = Spacing.Small.value)
        )
        Row(
            modifier = Modifier.padding(top = Spacing.Xsmall.value)
        ) {
            // Both columns take weight 1f, so the stake and winnings halves split the row width
            // equally whatever their text length. For example, a 320dp row gives 160dp to each.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResourceWithPreview(R.string.reoffer_stake, "Mise"),
                    color = MaterialTheme.colors.basicSecondaryColor(),
                    style = textStyle14Bb()
                )
                Row(
                    modifier = Modifier.padding(top = Spacing.Xxsmall.value),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The dradalor icon appears only for dradalor stakes. Its null
                    // contentDescription leaves it out of accessibility, so only the stake text is
                    // announced.
                    if (state.isDradalor) {
                        Image(
                            painter = painterResource(IconsR.drawable.ic_dradalor),
                            contentDescription = null,
                            modifier = Modifier.padding(end = Spacing.Xxsmall.value)
                        )
                    }
                    Text(
                        text = state.stakeValue,
                        color = MaterialTheme.colors.basicStrongColor(),
                        style = textStyle22Ba()
                    )
                }
            }
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResourceWithPreview(R.string.reoffer_potential_winnings, "Gains possibles"),
                    color = MaterialTheme.colors.basicSecondaryColor(),
                    style = textStyle14Bb()
                )
                // Previous winnings struck through, above the new ones
                Text(
                    text = buildAnnotatedString {
                        // Building one annotated string keeps both amounts in a single Text, so
                        // they share the centre alignment, top padding and textStyle22Ba. Only the
                        // colour and the strike-through differ per span.
                        withStyle(
                            style = SpanStyle(
                                color = MaterialTheme.colors.basicStrongSecondaryColor(),
                                textDecoration = TextDecoration.LineThrough
                            )
                        ) {
                            append(state.oldPotentialWinnings)
                        }
                        // The newline puts the new amount on a second line. If
                        // oldPotentialWinnings is empty, the first line is blank but still takes
                        // up height.
                        append('\n')
                        withStyle(SpanStyle(color = MaterialTheme.colors.basicStrongColor())) {
                            append(state.potentialWinnings)
                        }
                    },
                    modifier = Modifier.padding(top = Spacing.Xxsmall.value),
                    textAlign = TextAlign.Center,
                    style = textStyle22Ba()
                )
            }
        }
        // This closing separator uses Xsmall top padding, while the one under the odds uses Small.
        Separator(
            modifier = Modifier.padding(top = Spacing.Xsmall.value)
        )
    }
}
