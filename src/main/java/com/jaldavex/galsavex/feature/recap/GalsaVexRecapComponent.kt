/*
 * Renders the bet recap in two hosts that share GalsaVexRecapViewState: a modal bottom sheet and
 * an inline page. GalsaVexRecapContent draws the body: a title, a rolling winnings figure,
 * separators, and a ConstraintLayout that places the stake and odds columns with the Constrain*
 * helpers. GalsaVexRecapView puts that body into a BottomSheetViewState.Custom, adds share and
 * keep buttons when they are flagged, and reports both back press and hiding through
 * onHidden(true). GalsaVexRecapContentWithoutModal keeps its own snapshot of the state. It feeds
 * an expanded copy of that snapshot to the body only after zalnoVikDisplayed turns true, which
 * starts the winnings wheel.
 */
package com.jaldavex.galsavex.feature.recap

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import betting2.Visibility
import com.jaldavex.tactics.odds.BettingTag
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.PeltaRixButton
import com.jaldavex.tactics.odds.PeltaRixButtonViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonDecoration
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.text.TextWheelAnimation
import commonresources.R as CommonR
import designresources.R as DesignR
import app.text.style.Spacing
import app.text.style.TextStyles
import designsystem.themeColor121
import designsystem.themeColor146
import compose.text.stringResourceWithPreview
import translations.R as TranslationsR

/**
 * Recap body shared by the sheet and the inline view. largeStyle picks the large spacing and text
 * sizes; false gives the compact ones used by GalsaVexRecapContentWithoutModal.
 */
@Composable
fun GalsaVexRecapContent(
    state: GalsaVexRecapViewState,
    largeStyle: Boolean = true,
) {
    // Every spacing and text style below branches on largeStyle. For example, the title's top
    // padding is Spacing.Large when largeStyle is true and Spacing.Xsmall when it is false.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier =
                Modifier.padding(
                    top = if (largeStyle) Spacing.Large.size else Spacing.Xsmall.size,
                ),
            text = stringResourceWithPreview(state.potentialWinningsTitle, "Gains possibles"),
            color = MaterialTheme.colors.themeColor146(),
            textAlign = TextAlign.Center,
            style =
                if (largeStyle) {
                    TextStyles.textStyle16EbCached()
                } else {
                    TextStyles.textStyle12EbCached()
                },
        )
        // Shows the start value until the sheet is expanded, then the final value. initialValue is
        // always the start value, so the wheel rolls from start to final once the flag flips.
        TextWheelAnimation(
            modifier = Modifier.withTestTag("ZalnoVikWinnings"),
            targetValue = if (state.bottomSheetIsExpanded) state.potentialWinningsValue else state.potentialWinningsStartValue,
            textColor = MaterialTheme.colors.themeColor121(),
            textStyle =
                if (largeStyle) {
                    TextStyles.textStyle28Ba()
                } else {
                    TextStyles.textStyle14Ba()
                },
            initialValue = state.potentialWinningsStartValue,
        )
        // This tag depends on displayOdds alone. The odds row further down reads the same
        // bettingTagViewState when bonusState is Visible, so with both conditions true, onVisible
        // runs for it in two places.
        if (state.displayOdds) state.bettingTagViewState.onVisible<BettingTagViewState> {
            BettingTag(it)
        }
        Separator(
            modifier = Modifier.padding(top = if (largeStyle) Spacing.Large.size else Spacing.Small.size),
        )
        // This padding applies only to the ConstraintLayout as a whole, which offsets the whole
        // stake and odds block from the separator.
        val stakeRowTopModifier =
            Modifier.padding(top = if (largeStyle) Spacing.Small.size else Spacing.Xsmall.size)

        ConstraintLayout(
            modifier = stakeRowTopModifier,
        ) {
            // All four references are created on every pass. When bonusState is not Visible,
            // oddsTitle and oddsRow are never bound to a composable.
            val (stakeTitle, stakeRow, oddsTitle, oddsRow) = createRefs()

            // Takes half the width, so the stake and odds titles can sit side by side as equal
            // columns.
            Text(
                text = stringResourceWithPreview(state.stakeTitle, "Mise"),
                modifier = Modifier.constrainAs(stakeTitle, ConstrainTopToParent).fillMaxWidth(0.5f),
                color = MaterialTheme.colors.themeColor146(),
                textAlign = TextAlign.Center,
                style =
                    if (largeStyle) {
                        TextStyles.textStyle16EbCached()
                    } else {
                        TextStyles.textStyle12EbCached()
                    },
            )
            // The star projection matches Visible with any type argument. The same check gates the
            // odds row and sets the stake row's top padding.
            if (state.bonusState is Visibility.Visible<*>) {
                Text(
                    text = stringResourceWithPreview(TranslationsR.string.odds, "Cote"),
                    modifier = Modifier.constrainAs(oddsTitle, ConstrainOddsTitleTopToParent).fillMaxWidth(0.5f),
                    color = MaterialTheme.colors.themeColor146(),
                    textAlign = TextAlign.Center,
                    style =
                        if (largeStyle) {
                            TextStyles.textStyle16EbCached()
                        } else {
                            TextStyles.textStyle12EbCached()
                        },
                )
            }
            // Chains the two titles horizontally. The call runs whether or not the odds title was
            // composed in this pass.
            createHorizontalChain(stakeTitle, oddsTitle)

            // Hangs under stakeTitle and centres on its width. The top padding is 0.dp whenever
            // bonusState is Visible, whatever largeStyle is. With bonusState hidden, the padding
            // is Spacing.Xxsmall when largeStyle is true and Spacing.Xxxsmall when it is false.
            Row(
                modifier =
                    Modifier
                        .constrainAs(stakeRow, ConstrainStakeRowFirst(stakeTitle))
                        .padding(
                            top =
                                if (state.bonusState is Visibility.Visible<*>) {
                                    0.dp
                                } else if (largeStyle) {
                                    Spacing.Xxsmall.size
                                } else {
                                    Spacing.Xxxsmall.size
                                },
                        ),
                horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is drawn only when stakeDrawable is non-null. Its null
                // contentDescription leaves it without a spoken label.
                state.stakeDrawable?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                    )
                }
                // Tests find this value by the ZalnoVikStake tag. Its style jumps from size 46 to
                // 14 in compact mode.
                Text(
                    text = state.stakeValue,
                    modifier = Modifier.withTestTag("ZalnoVikStake"),
                    color = MaterialTheme.colors.themeColor121(),
                    style =
                        if (largeStyle) {
                            TextStyles.textStyle46Bb()
                        } else {
                            TextStyles.textStyle14Bb()
                        },
                )
            }

            // Here the padding comes before constrainAs, unlike the stake row, and the row is
            // placed under oddsTitle through ConstrainStakeRowSecond.
            if (state.bonusState is Visibility.Visible<*>) {
                Row(
                    modifier =
                        Modifier
                            .padding(top = if (largeStyle) Spacing.Xxsmall.size else Spacing.Xxxsmall.size)
                            .constrainAs(oddsRow, ConstrainStakeRowSecond(oddsTitle)),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    state.bettingTagViewState.onVisible<BettingTagViewState> {
                        BettingTag(it)
                    }
                    // The button gets an empty click lambda, so tapping it here invokes no
                    // callback of this composable.
                    state.peltaRixButtonViewState.onVisible<PeltaRixButtonViewState> {
                        PeltaRixButton(it, {})
                    }
                }
            }
        }

        // The closing separator uses Spacing.Small when largeStyle is true and Spacing.Xsmall when
        // it is false.
        Separator(
            modifier = Modifier.padding(top = if (largeStyle) Spacing.Small.size else Spacing.Xsmall.size),
        )
    }
}

/**
 * Inline recap: a short separator, the title, the compact body and a close button, all in a
 * scrolling column. The title reads the live state, but the body reads the snapshot, so most
 * changes to state show in the body only when zalnoVikDisplayed next turns true.
 */
@Composable
fun GalsaVexRecapContentWithoutModal(
    state: GalsaVexRecapViewState,
    onCloseClicked: () -> Unit,
    zalnoVikDisplayed: Boolean,
) {
    // Seeded once with the first state. Later changes to state reach the content only when
    // zalnoVikDisplayed becomes true.
    var zalnoVikState by remember { mutableStateOf(state) }

    // Keyed on zalnoVikDisplayed, so it reruns only when that flag changes. Turning it false keeps
    // the last copy, so the animation is not reset.
    LaunchedEffect(zalnoVikDisplayed) {
        // Worked case: the flag goes from false to true, so the snapshot becomes state with
        // bottomSheetIsExpanded set to true. The wheel's target then moves from
        // potentialWinningsStartValue to potentialWinningsValue, and the wheel rolls.
        if (zalnoVikDisplayed) {
            zalnoVikState =
                state.copy(
                    bottomSheetIsExpanded = true,
                )
        }
    }
    // Vertical scrolling lets the title, body and button stay reachable when they are taller than
    // the space given.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 56.dp-wide separator heads the column.
        Separator(
            modifier = Modifier.width(56.dp),
        )
        // Passes no preview fallback, unlike the other strings in this file.
        Text(
            modifier = Modifier.padding(top = Spacing.Xsmall.size),
            text = stringResourceWithPreview(state.title),
            color = MaterialTheme.colors.themeColor121(),
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle22Ca(),
        )
        // largeStyle is false, so the compact spacing and text sizes apply.
        GalsaVexRecapContent(state = zalnoVikState, largeStyle = false)
        // A full-width primary button below the body; its click forwards to onCloseClicked.
        TextButton(
            modifier = Modifier.padding(top = Spacing.Large.size).fillMaxWidth(),
            specs = ButtonSpecs(type = ButtonType.PRIMARY),
            onClick = { onCloseClicked() },
            text = stringResourceWithPreview(CommonR.string.close, "Fermer"),
        )
    }
}

/**
 * Sheet recap. The body uses the large style and reads state directly, so bottomSheetIsExpanded,
 * and with it the winnings roll, is left to the caller, for example after onExpanded fires. Each
 * recomposition rebuilds the buttons and the sheet view state from state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GalsaVexRecapView(
    state: GalsaVexRecapViewState,
    onShareClicked: () -> Unit,
    onKeepClicked: () -> Unit,
    onHidden: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    onExpanded: () -> Unit = {},
) {
    // Back press reports a slip to clear (true) the same way hiding the sheet does, so both exits
    // clear the slip alike.
    BackHandler(enabled = state.displayBottomSheet) {
        onHidden(true)
    }

    // The lambda captures the state of the current composition. It is rebuilt each time, so the
    // sheet always shows the latest values.
    val customBottomSheet: @Composable () -> Unit = {
        GalsaVexRecapContent(state = state)
    }

    // When isShareButtonVisible is false, both the button state and its handler below are null.
    // The flag keeps them paired, so the sheet never gets a handler without a button.
    val buttonViewStateShare =
        if (state.isShareButtonVisible) {
            ButtonViewState(
                text = stringResourceWithPreview(TranslationsR.string.share, "Partager"),
                specs =
                    ButtonSpecs(
                        decoration = ButtonDecoration.Icon(DesignR.drawable.ic_share),
                    ),
            )
        } else {
            null
        }

    // Follows the share button's pattern with isKeepButtonVisible for the secondary slot; the
    // button has text only, no icon.
    val buttonViewStateKeep =
        if (state.isKeepButtonVisible) {
            ButtonViewState(
                text = stringResourceWithPreview(TranslationsR.string.keep_selections, "Conserver mes s\u00e9lections"),
            )
        } else {
            null
        }

    // An animated POSITIVE status icon heads the sheet. The title comes from state.title, and the
    // given text is its preview fallback.
    val bottomSheetViewState =
        BottomSheetViewState.Custom(
            iconViewState = IconViewState.AnimatedStatus(BottomSheetState.POSITIVE),
            title = stringResourceWithPreview(state.title, "F\u00e9licitations, tes paris sont vraiment valid\u00e9s !"),
            content = customBottomSheet,
            buttonPrimary = buttonViewStateShare,
            buttonPrimaryOnClick = if (state.isShareButtonVisible) { onShareClicked } else { null },
            buttonSecondary = buttonViewStateKeep,
            buttonSecondaryOnClick = if (state.isKeepButtonVisible) { onKeepClicked } else { null }
        )

    // show follows displayBottomSheet. Hiding is reported as onHidden(true), matching the back
    // press, and onExpanded is passed through unchanged.
    BottomSheetWithVisibility(
        modifier = modifier,
        show = state.displayBottomSheet,
        bottomSheetType = bottomSheetViewState,
        onHidden = { onHidden(true) },
        onExpanded = onExpanded,
    )
}
