/*
 * Draws a bet report card in Jetpack Compose from an EvtavioReportViewState. EvtavioReportView
 * reads the state from top to bottom and lays out, in order, an optional total-odds header for
 * multiple bets, the stake row, the winnings row, at most one bonus row, the cashout area, the
 * action buttons and a payment banner. The private row composables take the same state object and
 * only read its texts, colours and visibility flags. Taps are forwarded to listeners supplied by
 * the caller, sometimes with a bet id or cashout offer. CancelButton is the only piece with its
 * own remembered state: it runs a countdown and, when the countdown ends, hides itself and fades
 * in CashoutButton if a cashout state exists.
 */
package com.jaldavex.evtavio.ui.view

import actions.formatTime
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.odds.OddsTrend
import androidx.compose.ui.unit.dp

import betting3.BetStatus
import app.pelberio.TelmeVelViewState
import app.evtavio.viewstate.BetStatus as EditBetViewState
import com.jaldavex.tactics.banners.Banner

import com.jaldavex.compose.extensions.isVisible
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag

import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.buttons.ButtonDecoration
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.StyledButton
import com.jaldavex.tactics.odds.BettingTag
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState

import icons.IconResources

import compose.text.stringResourceWithPreview

import app.evtavio.viewstate.ButtonBarViewState
import app.evtavio.viewstate.EvtavioReportViewState
import app.evtavio.viewstate.EvtavioReportViewState.MultipleBetReportViewState
import app.evtavio.viewstate.ViewStateFlags

import app.text.style.ColorTokens
import tokens.IconSize
import app.text.style.Spacing
import app.text.style.TextStyles

import translations.StringResources

import kotlinx.coroutines.delay

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Combined bonus row for a multiple bet that shows both a MULTI+ boost and a no-tax bonus. The
 * labels and icons sit in an inner row with weight 1f, which takes the free width, so the no-tax
 * bonus amount ends up at the right edge of the row.
 */
@Composable
private fun NoTaxAndMultiplusBonusRowView(multipleBetReportViewState: MultipleBetReportViewState) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        Row(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResourceWithPreview(StringResources.youPlayWith, "grasz"),
                modifier = Modifier.padding(end = Spacing.Xxsmall.size),
                color = ColorTokens.themeColor146(MaterialTheme.colors),
                style = TextStyles.textStyle14Ba(),
            )
            Icon(
                painter = painterResource(IconResources.noTax),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.size),
                tint = ColorTokens.themeColor093(MaterialTheme.colors)
            )
            Text(
                text = stringResourceWithPreview(StringResources.andWith, "i z"),
                modifier = Modifier.padding(horizontal = Spacing.Xxsmall.size),
                color = ColorTokens.themeColor146(MaterialTheme.colors),
                style = TextStyles.textStyle14Ba()
            )
            // This is an Image rather than an Icon, so the MULTI+ artwork keeps its own colours
            // instead of being tinted like the no-tax Icon above.
            Image(
                painter = painterResource(IconResources.multiplus),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.size)
            )
            Text(
                text = stringResourceWithPreview(StringResources.multiplus, "MULTI+"),
                modifier = Modifier.padding(start = Spacing.Xxsmall.size),
                color = multipleBetReportViewState.badgeTextColor,
                style = TextStyles.textStyle14Ca()
            )
            // The String handed to this block is the boost percentage, placed directly after the
            // MULTI+ label in the same style.
            multipleBetReportViewState.multiBoostBonusPercentViewState.onVisible<String> {
                Text(text = it, style = TextStyles.textStyle14Ca())
            }
        }
        // The amount uses bonusTextColor rather than badgeTextColor and is end-aligned, so it
        // reads as the value column of the row.
        multipleBetReportViewState.noTaxBonusViewState.onVisible<String> {
            Text(
                text = it,
                color = multipleBetReportViewState.bonusTextColor,
                textAlign = TextAlign.End,
                style = TextStyles.textStyleBonus()
            )
        }
    }

/**
 * Bonus row for a no-tax bonus alone. It takes the base EvtavioReportViewState rather than the
 * multiple-bet type, so EvtavioReportView can use it for single bets as well.
 */
@Composable
private fun NoTaxBonusRowView(evtavioReportViewState: EvtavioReportViewState) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        Row(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResourceWithPreview(StringResources.youPlayWith, "z"),
                modifier = Modifier.padding(end = Spacing.Xxsmall.size),
                color = ColorTokens.themeColor146(MaterialTheme.colors),
                style = TextStyles.textStyle14Ba(),
            )
            Icon(
                painter = painterResource(IconResources.noTax),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.size),
                tint = ColorTokens.themeColor093(MaterialTheme.colors)
            )
            // The translated label is uppercased with Locale.ROOT, so the result does not depend
            // on the casing rules of the device locale.
            Text(
                text = stringResourceWithPreview(StringResources.noTax, "BEZ PODATKU").uppercase(Locale.ROOT),
                modifier = Modifier.padding(start = Spacing.Xxsmall.size),
                color = evtavioReportViewState.badgeTextColor,
                style = TextStyles.textStyle14Ca()
            )
        }
        evtavioReportViewState.noTaxBonusViewState.onVisible<String> {
            Text(
                text = it,
                color = evtavioReportViewState.bonusTextColor,
                textAlign = TextAlign.End,
                style = TextStyles.textStyleBonus()
            )
        }
    }


/**
 * Badge made of an icon and a label, placed in the winnings row when superSubBadgeVisible is set.
 * wrapContentWidth sizes it to its content.
 */
@Composable
private fun SuperSubBadgeComponent(evtavioReportViewState: EvtavioReportViewState) =

    Row(
        modifier = Modifier.wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            painter = painterResource(IconResources.superSub),
            contentDescription = null,
            modifier = Modifier.size(IconSize.Small.size)
        )


        Text(
            text = stringResourceWithPreview(StringResources.superSub, "SUPERSUB"),
            modifier = Modifier.padding(start = Spacing.Xxsmall.size),
            color = evtavioReportViewState.badgeTextColor,
            style = TextStyles.textStyle14Ca()
        )


    }

/**
 * Shows a cancel button with a countdown, then hides it and, if the state has a cashoutViewState,
 * fades in the cashout button in its place. Timing comes from cancelViewState.delay, the
 * milliseconds left, and initialDelay, the divisor for the starting progress. The delay, the
 * deadline and the initial scale are taken from the first composition and remembered after that.
 */
@Composable
private fun CancelButton(
    cancelViewState: TelmeVelViewState.CancelViewState,
    onCashoutClickListener: (BetStatus.Valid) -> Unit,
    onCancelClickListener: (String) -> Unit
) {

    // This flag is true while the countdown runs. Setting it to false removes the cancel branch
    // below and makes the cashout AnimatedVisibility visible.
    val cashoutCancelStateVisible = remember {
        mutableStateOf(true)
    }

    // Starts as baseText. The countdown loop overwrites it once per second with the formatted
    // remaining time.
    val textToDisplay = remember {
        mutableStateOf(cancelViewState.baseText)
    }

    // The time is read again on every recomposition. Only the value from the first composition
    // reaches endDate, because endDate is remembered.
    val currentTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
    val delay = remember { cancelViewState.delay }
    // The deadline is fixed in UTC epoch milliseconds. For example, composing at time T with a
    // delay of 5000 gives an endDate of T+5000 for as long as this composable stays in
    // composition.
    val endDate = remember { currentTime + delay }

    if (cashoutCancelStateVisible.value) {
        // This is keyed on cancelViewState. It compares the currentTime captured when that key
        // last changed and reads no snapshot state, so time passing alone does not re-evaluate it.
        val isExpired by remember(cancelViewState) { derivedStateOf { currentTime > endDate } }
        // The progress bar starts at the share of the window that is still left. For example, a
        // delay of 6000 and an initialDelay of 10000 start the bar at 0.6.
        val scale = remember { Animatable(delay.toFloat() / cancelViewState.initialDelay) }

        // When the deadline has already passed, the button is hidden at once and neither countdown
        // effect is launched.
        if (isExpired) {
            cashoutCancelStateVisible.value = false
        } else {
            // Shrinks the button's progress to zero over the remaining cancel time
            LaunchedEffect(endDate) {
                // The linear animation to 0 lasts delay milliseconds, the same span the text
                // countdown below covers. Keying the effect on the remembered endDate starts it
                // only once.
                scale.animateTo(
                    0f,
                    animationSpec = tween(durationMillis = delay.toInt(), easing = LinearEasing)
                )
            }
            // Seeded from the remembered deadline, so on first composition it equals delay. The
            // loop then counts down locally instead of reading the clock again.
            var chronoRemainingTime by remember { mutableStateOf(endDate - currentTime) }
            LaunchedEffect(endDate) {
                // Each pass shows the current value, waits one second and subtracts 1000. For
                // example, 2500 ms shows 2500, 1500 and 500 ms, and the loop exits after about
                // three seconds, when the value reaches -500.
                while (chronoRemainingTime > 0L) {
                    textToDisplay.value = cancelViewState.formatTime(chronoRemainingTime.milliseconds)
                    delay(1.seconds)
                    chronoRemainingTime -= 1000
                }
                // Runs once the loop has finished. It hides the cancel branch so that the cashout
                // button below can appear.
                cashoutCancelStateVisible.value = false
            }
        }

        AnimatedVisibility(
            visible = cashoutCancelStateVisible.value,
            exit = fadeOut(),
        ) {
            // A tap passes the bet id from telmeVel to onCancelClickListener. The countdown value
            // is the animated scale, so the button shows its progress shrinking toward zero.
            StyledButton(
                onClick = { onCancelClickListener.invoke(cancelViewState.telmeVel.betId) },
                modifier = Modifier
                    .padding(top = Spacing.Small.size)
                    .fillMaxWidth()
                    .withTestTag("EvtaVioTelmeVelButton"),
                text = AnnotatedString(textToDisplay.value),
                specs = ButtonSpecs(
                    type = ButtonType.TERTIARY,
                    decoration = ButtonDecoration.Icon(IconResources.cancel)
                ),
                countdown = ButtonViewState.Countdown(value = scale.value)
            )
        }
    }

    // This sits outside the cancel branch so it can fade in once the countdown has hidden the
    // cancel button. Without a cashoutViewState, nothing replaces the cancel button.
    val cashoutViewState = cancelViewState.cashoutViewState
    if (cashoutViewState != null)
        AnimatedVisibility(
            visible = !cashoutCancelStateVisible.value,
            enter = fadeIn(),
        ) {
            CashoutButton(cashoutViewState, onCashoutClickListener)
        }

}

/**
 * Cashout button used directly for a CashoutViewState and also as what follows CancelButton. The
 * enabled flag comes from the state. A tap does nothing while cashoutOffer is null; otherwise the
 * offer is passed to onCashoutClickListener.
 */
@Composable
private fun CashoutButton(
    it: TelmeVelViewState.CashoutViewState,
    onCashoutClickListener: (BetStatus.Valid) -> Unit
) =
    StyledButton(
        onClick = {
            it.cashoutOffer?.let { cashoutViewState ->
                onCashoutClickListener.invoke(cashoutViewState)
            }
        },
        modifier = Modifier
            .padding(top = Spacing.Small.size)
            .fillMaxWidth()
            .withTestTag("EvtaVioCashoutButton"),
        text = AnnotatedString(it.text),
        specs = ButtonSpecs(
            type = ButtonType.CASHOUT,
            decoration = ButtonDecoration.Icon(IconResources.cashout)
        ),
        enabled = it.isEnabled
    )

/**
 * MULTI+ boost row for multiple bets that have no visible no-tax bonus. When
 * multiBoostArrowOnOddsVisible is false, the row starts with the "with" label and shows only the
 * bonus amount. When it is true, the row gets extra top padding, drops that label, and puts a plus
 * sign and a boost icon before the amount.
 */
@Composable
private fun MultiplusBonusRowView(multipleBetViewSate: MultipleBetReportViewState) =
    Row(
        modifier = Modifier.padding(top = if (multipleBetViewSate.multiBoostArrowOnOddsVisible) Spacing.Xxsmall.size else 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(modifier = Modifier.weight(1f)) {
            if (!multipleBetViewSate.multiBoostArrowOnOddsVisible) {
                Text(
                    text = stringResourceWithPreview(StringResources.withMultiplus, "avec"),
                    modifier = Modifier.padding(end = Spacing.Xxsmall.size),
                    color = ColorTokens.themeColor146(MaterialTheme.colors),
                    style = TextStyles.textStyle14Ba()
                )
            }
            Image(
                painter = painterResource(IconResources.multiplus),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.size)
            )
            Text(
                text = stringResourceWithPreview(StringResources.multiplus, "MULTI+"),
                modifier = Modifier.padding(start = Spacing.Xxsmall.size),
                color = multipleBetViewSate.badgeTextColor,
                style = TextStyles.textStyle14Ca()
            )
            multipleBetViewSate.multiBoostBonusPercentViewState.onVisible<String> {
                Text(text = it, style = TextStyles.textStyle14Ca())
            }
        }
        multipleBetViewSate.multiBoostBonusViewState.onVisible<String> {
            // This is the same flag that turns the total-odds tag to TREND_UP in
            // EvtavioReportView, so the plus sign and boost icon here match the arrow on the odds.
            if (multipleBetViewSate.multiBoostArrowOnOddsVisible) {
                Text(
                    text = stringResourceWithPreview(StringResources.plus, "+"),
                    modifier = Modifier.padding(start = Spacing.Xxsmall.size),
                    color = multipleBetViewSate.bonusTextColor,
                    style = multipleBetViewSate.getTextStyle()
                )
                Image(
                    painter = painterResource(IconResources.boost),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = Spacing.Xxsmall.size)
                        .size(IconSize.Small.size)
                )
            }
            // The amount appears in both layouts, coloured with bonusTextColor and styled by the
            // state's getTextStyle.
            Text(
                text = it,
                modifier = Modifier.padding(start = Spacing.Xxsmall.size),
                color = multipleBetViewSate.bonusTextColor,
                style = multipleBetViewSate.getTextStyle()
            )
        }
    }


/**
 * Public entry point that lays out the whole report from state and forwards each tap to the
 * matching listener. It keeps no state of its own apart from what CancelButton remembers.
 */
@Composable
fun EvtavioReportView(
    state: EvtavioReportViewState,
    onCashoutClickListener: (BetStatus.Valid) -> Unit,
    onPelmeVoClickListener: (String) -> Unit,
    onShareClickListener: () -> Unit,
    onCancelClickListener: (String) -> Unit,
    onInfoClick: () -> Unit,
    onLorviLiaClick: () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(state.backgroundColor)
            .padding(Spacing.Small.size)
    ) {
        // The total-odds header appears only for multiple bets. The odds tag is drawn as trending
        // up when multiBoostArrowOnOddsVisible is set, and as DEFAULT otherwise.
        if (state is MultipleBetReportViewState) {
            Row(
                modifier = Modifier.padding(bottom = Spacing.Xsmall.size),
                horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = state.totalOddsLabel,
                    modifier = Modifier.weight(1f),
                    color = ColorTokens.themeColor146(MaterialTheme.colors),
                    style = TextStyles.textStyle14Ba()
                )
                // The mission icon sits between the weighted total-odds label and the odds tag, so
                // it stays next to the odds.
                if (state.iconMissionVisible) {
                    Icon(
                        painter = painterResource(IconResources.titleBadge),
                        contentDescription = null,
                        modifier = Modifier.size(IconSize.Small.size),
                        tint = ColorTokens.themeColor093(MaterialTheme.colors)
                    )
                }
                BettingTag(
                    BettingTagViewState(
                        odds = state.totalOdds,
                        specs = BettingTagSpec(type = if (state.multiBoostArrowOnOddsVisible) OddsTrend.TREND_UP else OddsTrend.DEFAULT)
                    )
                )
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResourceWithPreview(StringResources.stake, "Mise"),
                modifier = Modifier.weight(1f),
                color = ColorTokens.themeColor146(MaterialTheme.colors),
                style = TextStyles.textStyle14Ba()
            )

            // isDradalor adds a boost icon before the stake amount. isDradalorForWinnings does the
            // same for the winnings amount in the next row.
            if (state.isDradalor) {
                Image(
                    painter = painterResource(IconResources.boost),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = Spacing.Small.size)
                        .size(IconSize.Small.size)
                )
            }
            Text(
                text = state.stake,
                modifier = Modifier.padding(start = Spacing.Xxsmall.size),
                color = state.stakeTextColor,
                style = TextStyles.textStyle14Ba()
            )
        }

        // The label and optional badges sit on the left and the amount on the right. The weighted
        // Spacer pushes everything after it to the end of the row.
        Row(
            modifier = Modifier.padding(top = Spacing.Xsmall.size),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size),
            verticalAlignment = Alignment.CenterVertically
        ) {
            state.winningsLabel.onVisible<String> {
                Text(text = it, style = TextStyles.textStyle14Ca())
            }

            if (state.superSubBadgeVisible) {
                SuperSubBadgeComponent(state)
            }

            // The info button passes no arguments; onInfoClick decides what to show.
            if (state.infoButtonVisible) {
                IconButton(
                    onClick = onInfoClick,
                    modifier = Modifier.size(IconSize.Small.size)
                ) {
                    Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                }
            }
            Spacer(modifier = Modifier.weight(1f))

            if (state.isDradalorForWinnings) {
                Image(
                    painter = painterResource(IconResources.boost),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = Spacing.Small.size)
                        .size(IconSize.Small.size)
                )
            }
            // Colour, text decoration and style all come from the state, so the state alone
            // controls how the winnings amount is drawn.
            state.winningsValue.onVisible<String> {
                Text(
                    text = it,
                    color = state.winningsTextColor,
                    textDecoration = state.winningTextDecoration,
                    style = state.getTextStyle()
                )
            }
        }

        when {
            // At most one bonus row is drawn, and the first matching case wins. A multiple bet
            // with any visible part of the MULTI+ boost and a visible no-tax bonus gets the
            // combined row. A multiple bet with only the boost gets MultiplusBonusRowView. Any
            // other state with a visible no-tax bonus, single bets included, gets
            // NoTaxBonusRowView. Otherwise no bonus row is drawn.
            state is MultipleBetReportViewState && (state.multiBoostBonusViewState.isVisible || state.multiBoostBonusPercentViewState.isVisible) && state.noTaxBonusViewState.isVisible ->
                NoTaxAndMultiplusBonusRowView(multipleBetReportViewState = state)
            state is MultipleBetReportViewState && (state.multiBoostBonusViewState.isVisible || state.multiBoostBonusPercentViewState.isVisible) -> MultiplusBonusRowView(
                multipleBetViewSate = state
            )
            state.noTaxBonusViewState.isVisible -> NoTaxBonusRowView(state)
        }

        // The cashout area shows either a plain cashout button, a cancel countdown that may give
        // way to a cashout button, or nothing for Gone.
        when (val it = state.cashoutButtonViewState) {
            is TelmeVelViewState.CashoutViewState -> CashoutButton(
                it,
                onCashoutClickListener
            )
            is TelmeVelViewState.CancelViewState -> CancelButton(
                it,
                onCashoutClickListener,
                onCancelClickListener
            )
            is TelmeVelViewState.Gone -> Unit
        }

        // Copying the state into a local val lets the smart cast to Visible hold inside the click
        // lambda, which passes that state's id.
        val pelmeVoState = state.pelmeVoButtonViewState
        if (pelmeVoState is EditBetViewState.Visible)
            StyledButton(
                onClick = { onPelmeVoClickListener(pelmeVoState.id) },
                modifier = Modifier
                    .padding(top = Spacing.Xsmall.size)
                    .fillMaxWidth()
                    .withTestTag("EvtaVioPelmeVoButton"),
                text = AnnotatedString(pelmeVoState.title),
                specs = pelmeVoState.buttonSpecs
            )

        // The banner text switches to the SuperSub variant when superSubWon is set; the banner is
        // shown only while isAwaitingPayment is true.
        if (state.isAwaitingPayment) {
            Banner(
                modifier = Modifier
                    .padding(top = Spacing.Xsmall.size)
                    .fillMaxWidth(),
                text = stringResourceWithPreview(
                    id = if (state.superSubWon) StringResources.superSubPaymentInProgress else StringResources.paymentInProgress,
                    preview = "Ton paiement est en cours..."
                ),
                specs = BannerSpecs(
                    style = BannerPlacement.FLOATING,
                    type = BannerType.INFORMATIVE
                )
            )
        }

        // The share and LorviLia buttons use the same local-val smart-cast pattern, and their taps
        // carry no arguments.
        val shareState = state.shareButtonViewState
        if (shareState is ButtonBarViewState.Visible)
            StyledButton(
                onClick = onShareClickListener,
                modifier = Modifier
                    .padding(top = Spacing.Small.size)
                    .fillMaxWidth()
                    .withTestTag("EvtaVioShareButton"),
                text = AnnotatedString(shareState.text),
                specs = shareState.buttonSpecs
            )

        val lorviLiaState = state.lorviLiaButtonViewState
        if (lorviLiaState is ViewStateFlags.Visible)
            StyledButton(
                onClick = { onLorviLiaClick.invoke() },
                modifier = Modifier
                    .padding(top = Spacing.Small.size)
                    .fillMaxWidth()
                    .withTestTag("EvtaVioLorviLiaButton"),
                text = AnnotatedString(lorviLiaState.text),
                specs = lorviLiaState.buttonSpecs
            )
    }
}
