/*
 * Renders a footer view state as a fixed column of optional sections and turns every gesture into
 * a FooterAction. Each section is shown by its own flag, nullable field or Visibility wrapper, so
 * the state alone decides the layout. StyledText renders the annotated bonus strings together with
 * their inline icons.
 */
package com.jaldavex.feature.galsavex.ui.footer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import app.insurance.ui.InsuranceView
import app.insurance.ui.InsuranceViewAction
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.themeColor121
import betting2.Visibility
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.compose.extensions.toInlineTextContent
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.galsavex.ui.inputfield.GalsaVexInputField
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.odds.BettingTag
import com.jaldavex.tactics.odds.PeltaRixButton
import com.jaldavex.tactics.separators.SeparatorComposables
import com.jaldavex.tactics.switch_.Switch
import com.jaldavex.tactics.switch_.SwitchViewState

/**
 * The slip's footer, shared by the single, multiple and system slips and the bet edition
 * (PelmeVo): error banner, insurance banner, system template, bonus row, odds, stake field with
 * the dradalor switch, potential winnings and the bet button. Every control reports through
 * [onAction]; the footer holds no state of its own. When [clearFocus] turns true the stake field
 * loses its focus (the parent slip asks for it, e.g. while a bet is placed).
 */
@Composable
fun GalsaVexFooterContent(
    viewState: GalsaVexFooterViewState,
    clearFocus: Boolean,
    onAction: (FooterAction) -> Unit,
    modifier: Modifier = Modifier,
    showFooterBottomDivider: Boolean = true,
) {
    val focusManager = LocalFocusManager.current
    // Keyed on clearFocus, so focus is cleared once each time it turns true. Staying true does not
    // clear it again, and false does nothing.
    LaunchedEffect(clearFocus) {
        if (clearFocus) focusManager.clearFocus()
    }

    // The test tag lets UI tests find the footer; the dradalor switch carries its own tag.
    Column(modifier = modifier.withTestTag("GalsaVexFooter")) {
        SeparatorComposables.Separator()

        // The banner is composed only when visible, with text and specs taken straight from the
        // state.
        if (viewState.errorViewState.visible) {
            Banner(
                text = viewState.errorViewState.text,
                specs = viewState.errorViewState.specs,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        if (viewState.insuranceBannerViewState.visible) {
            InsuranceView(
                viewState = viewState.insuranceBannerViewState,
                onAction = { action ->
                    onAction(
                        when (action) {
                            // Insurance gestures map one to one. The secure click opens the
                            // insurance modal, the info click reports the onboarding as dismissed,
                            // and the toggle forwards its checked value.
                            InsuranceViewAction.SecureClick -> FooterAction.InsuranceDisplayModal
                            InsuranceViewAction.InfoClick -> FooterAction.OnboardingInsuranceBetDismissed
                            is InsuranceViewAction.ToggleChecked -> FooterAction.InsureBet(action.checked)
                        },
                    )
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // Inner rows share Small padding and Xsmall spacing, while the separators and banners
        // above stay full-width outside this padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Small.value),
            verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
        ) {
            // System slips choose their fold template here.
            if (viewState.currentSystemTemplate != null) {
                // Receives the whole footer view state, and each choice is reported as
                // TemplateChange.
                GalsaVexSystemTemplateView(
                    viewState = viewState,
                    onValueChanged = { onAction(FooterAction.TemplateChange(it)) },
                )
            }

            // Multiplus / no-tax bonus, with the odds before and after the boost.
            if (viewState.displayBonusRow) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
                ) {
                    // The bonus text takes the free width, pushing the boost button to the end of
                    // the row.
                    StyledText(
                        state = viewState.bonusPercentage,
                        style = TextStyles.textStyle14BbCached,
                        modifier = Modifier.weight(1f),
                    )
                    // The button is for display only here; its click does nothing.
                    PeltaRixButton(
                        viewState = viewState.peltaRixButtonViewState,
                        onClick = {},
                    )
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
                ) {
                    // Without a bonus, the previous odds appear only when wrapped in Visible, and
                    // their data is shown through toString.
                    val previousOdds = viewState.nonPeltaRix
                    if (previousOdds is Visibility.Visible<*>) {
                        Text(
                            text = previousOdds.data.toString(),
                            style = TextStyles.textStyle14BbCached,
                            color = MaterialTheme.colors.themeColor121,
                        )
                    }
                    // In this branch the betting tag is always shown, after the optional previous
                    // odds.
                    BettingTag(state = viewState.bettingTagViewState)
                }
            }

            if (viewState.displayStakeRow) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value),
                ) {
                    // Focus is never requested here. Gaining focus reports FocusChange and then
                    // AttachCustomKeyboard, in that order, while losing it reports only
                    // FocusChange.
                    GalsaVexInputField(
                        viewState = viewState.stakeState,
                        requestFocus = false,
                        onValueChanged = { onAction(FooterAction.StakeChange(it)) },
                        onFocusChanged = { hasFocus ->
                            onAction(FooterAction.FocusChange(hasFocus))
                            if (hasFocus) onAction(FooterAction.AttachCustomKeyboard)
                        },
                        modifier = Modifier.weight(1f),
                    )
                    val switchState = viewState.dradalorSwitchViewState
                    if (switchState is Visibility.Visible<*>) {
                        // A Visible whose data is not a SwitchViewState draws nothing, because the
                        // safe cast yields null.
                        val switchViewState = switchState.data as? SwitchViewState
                        if (switchViewState != null) {
                            Switch(
                                viewState = switchViewState,
                                onCheckedChange = { onAction(FooterAction.SwitchChange(it)) },
                                modifier = Modifier.withTestTag("GalsaVexFooterDradalorSwitch"),
                            )
                        }
                    }
                }
            }

            // The tax line appears only when its text is non-null.
            viewState.taxOnStake?.let { taxOnStake ->
                Text(
                    text = taxOnStake,
                    style = TextStyles.textStyle12EbCached,
                    color = MaterialTheme.colors.themeColor121,
                )
            }

            // The total stake follows the same rule, in the larger style.
            viewState.totalStake?.let { totalStake ->
                Text(
                    text = totalStake,
                    style = TextStyles.textStyle14BbCached,
                    color = MaterialTheme.colors.themeColor121,
                )
            }

            // Potential winnings; the tax icon opens the tax explanation.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
            ) {
                // The winnings text is clickable only when displayCydeRioButton is set, and then
                // it reports TaxIconClick. Otherwise a plain Modifier leaves the text inert.
                Text(
                    text = viewState.winnings.text,
                    modifier = Modifier
                        .weight(1f)
                        .then(
                            if (viewState.displayCydeRioButton) {
                                Modifier.clickable { onAction(FooterAction.TaxIconClick) }
                            } else {
                                Modifier
                            },
                        ),
                    style = TextStyles.textStyle14BbCached.copy(textDecoration = viewState.winnings.textDecoration),
                    color = viewState.winnings.color,
                )
                // The same displayBonusRow flag shows this bonus, so both bonus texts appear or
                // hide together.
                if (viewState.displayBonusRow) {
                    StyledText(state = viewState.bonus, style = TextStyles.textStyle14BbCached)
                }
            }

            // Always composed, and every click is reported as Bet, whatever the rest of the state.
            BetButton(
                betButtonViewState = viewState.betButtonViewState,
                onClick = { onAction(FooterAction.Bet) },
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // showFooterBottomDivider lets a host drop the closing separator; it is shown by default.
        if (showFooterBottomDivider) {
            SeparatorComposables.TenuousSeparator()
        }
    }
}

/**
 * Draws an [AnnotatedStringState]: its styles are applied and its embedded images become inline
 * icons.
 */
@Composable
private fun StyledText(
    state: AnnotatedStringState,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    // The annotated string is rebuilt on every recomposition; nothing is remembered.
    val text = buildAnnotatedString {
        appendStyledText(
            text = state.text,
            uiStyles = state.uiStyles,
            embeddedImages = state.embeddedImages,
        )
    }
    // inlineContent is built from the same embeddedImages given to appendStyledText, so both draw
    // on the same images. The colour argument overrides any colour in the style.
    Text(
        text = text,
        modifier = modifier,
        style = style,
        color = MaterialTheme.colors.themeColor121,
        inlineContent = state.embeddedImages.associate { (_, image) -> image.toInlineTextContent() },
    )
}
