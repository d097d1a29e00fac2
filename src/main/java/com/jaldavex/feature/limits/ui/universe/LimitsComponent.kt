/*
 * Renders the limits screen from a view model's state and turns user input back into LimitAction
 * values sent to that view model. LimitsComponent collects the state and wraps the screen in
 * LimitsBottomSheet, passing it the bottom-sheet state plus the retry and refresh callbacks.
 * LimitsContentView then picks the body from the status and overlays a modal when one is present.
 * When limits are set, LimitsView lists the visible cards, each card lists its universes and each
 * universe its fields, with a submit button below the scrolling list. Field edits, focus loss,
 * end-icon taps, modal buttons and the submit button dispatch actions through one onAction
 * callback; beyond scroll position the composables here keep no state of their own, so what they
 * draw follows the state they are given.
 */
package com.jaldavex.feature.limits.ui.universe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.progressbars.ProgressBar
import com.jaldavex.tactics.progressbars.ProgressBarSpecs
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.TitleHeaderComponent
import com.jaldavex.tactics.inputfields.InputFieldLines.TWO_LINE
import com.jaldavex.tactics.banners.BannerPlacement.FLOATING
import com.jaldavex.tactics.banners.BannerType.NEGATIVE
import com.jaldavex.tactics.banners.BannerType.INFORMATIVE
import com.jaldavex.tactics.progressbars.ProgressBarType.SIMPLE
import icons.IconResources
import app.limits.FieldKind
import compose.text.stringResourceWithPreview
import resources.IconResIds
import app.text.style.ColorTokens
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles

/**
 * Entry point: collects the view model's state and hands the bottom-sheet part and the retry and
 * refresh handlers to LimitsBottomSheet, with the screen content as its trailing lambda.
 */
@Composable
fun LimitsComponent(viewModel: LimitsViewModel) {
    val state by viewModel.collectViewState()
    LimitsBottomSheet(
        state.bottomSheetViewState,
        viewModel::onRetry,
        viewModel::onRefresh,
    ) {
        // handleAction is the single sink for every action raised by the content below, including
        // the modal buttons.
        LimitsContentView(state = state, onAction = viewModel::handleAction)
    }
}

/**
 * Full-screen column with the header first and then a body chosen by state.status; the modal, if
 * any, is drawn after the column.
 */
@Composable
private fun LimitsContentView(state: LimitsViewState, onAction: (LimitAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.background(MaterialTheme.colors)),
    ) {
        // The header's left button only dispatches ClickBack; any navigation is left to whoever
        // handles the action.
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(LimitAction.ClickBack) },
        )
        // NONE draws nothing, so only the header shows; LIMITS_NOT_SET and LIMITS_SET get
        // different views.
        when (state.status) {
            LimitsState.LIMITS_NOT_SET -> SimpleLimitsView(state, onAction)

            LimitsState.LIMITS_SET -> LimitsView(state = state, onAction = onAction)

            // The spinner is centred in a box that fills the column space under the header.
            LimitsState.LOADING -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = ColorTokens.loader(MaterialTheme.colors))
                }
            }

            LimitsState.NONE -> { /* do nothing */
            }
        }
    }

    // Drawn after the column so the modal overlays the screen. It is shown only while
    // modalViewState is non-null.
    val modalViewState = state.modalViewState
    if (modalViewState != null) {
        with(modalViewState) {
            // Inside this block `this.state` is the modal's own specs from modalViewState,
            // not the screen's `state` parameter. Dropping `this.` would still read `state`, but
            // would no longer pass the modal specs.
            BasicModal(
                modalViewState = this.state,
                onUpButtonClick = { onModalPrimaryAction(onAction, this) },
                onMiddleButtonClick = { onModalSecondaryAction(onAction, this) },
                onDismissRequest = { onModalDismiss(onAction) },
            )
        }
    }
}

/**
 * Shown for LIMITS_SET. The ColumnScope receiver allows weight: with fill = false the list takes
 * only the height its content needs, up to the space left in the parent column, and scrolls beyond
 * that, so the submit button after it stays on screen.
 */
@Composable
private fun ColumnScope.LimitsView(state: LimitsViewState, onAction: (LimitAction) -> Unit) {
    // Read here in composition because the click lambda below is not composable and cannot read a
    // CompositionLocal; the value may be null.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f, fill = false)
            .verticalScroll(rememberScrollState())
            .background(ColorTokens.background(MaterialTheme.colors)),
    ) {
        // The French text is the preview fallback of the description string.
        Text(
            text = stringResourceWithPreview(
                IconResIds.limitsDescription,
                "Grâce à tes limites, contrôle ton budget sur Jaldavex.\n" +
                    "Assure-toi que tu joues des montants cohérents avec tes moyens.",
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.Small.size,
                    top = Spacing.Medium.size,
                    end = Spacing.Small.size,
                    bottom = Spacing.Xsmall.size,
                ),
            color = ColorTokens.textPrimary(MaterialTheme.colors),
            style = TextStyles.body(),
        )
        // The forced-limit banner sits between the description and the cards and appears only when
        // hasForcedLimit is true.
        if (state.hasForcedLimit) {
            ForcedLimitBannerView()
        }
        Spacer(Modifier.height(Spacing.Xxsmall.size))
        // Cards whose visible flag is false are skipped entirely; the others keep their list
        // order.
        state.cardsLimitsViewState
            .filter { it.visible }
            .forEach { LimitsCardView(card = it, onAction = onAction) }
    }
    // The button is outside the scrolling column, as the next child of the parent column, so it
    // never scrolls away with the cards.
    TextButton(
        onClick = {
            if (state.submitButtonViewState == FeatureState.ENABLED) {
                onAction(LimitAction.ClickUpdateLimits)
                // The keyboard is hidden after the action is dispatched; the safe call skips this
                // when no controller is available.
                keyboardController?.hide()
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.background(MaterialTheme.colors))
            .padding(Spacing.Small.size)
            .withTestTag("LimitsButtonSubmit"),
        text = stringResourceWithPreview(IconResIds.Save, "Enregistrer"),
        enabled = state.submitButtonViewState == FeatureState.ENABLED,
        loading = state.submitButtonViewState == FeatureState.LOADING,
    )
}

/**
 * One card: a title above a rounded surface that holds the card's universes in list order.
 */
@Composable
private fun LimitsCardView(
    modifier: Modifier = Modifier,
    card: CardLimitsViewState = CardLimitsViewState(),
    onAction: (LimitAction) -> Unit,
) {
    Column(modifier = modifier.padding(Spacing.Small.size)) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = card.title,
            color = ColorTokens.textPrimary(MaterialTheme.colors),
            style = TextStyles.title(),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Small.size)
                .background(
                    ColorTokens.surface(MaterialTheme.colors),
                    RoundedCornerShape(Radius.Large.size),
                )
                .padding(Spacing.Small.size),
        ) {
            // A separator goes before every universe except the first, so n universes get n - 1
            // separators; three universes get two.
            card.universesLimitsViewState.forEachIndexed { index, limits ->
                if (index > 0) {
                    Separator(
                        modifier = Modifier.padding(
                            vertical = Spacing.Medium.size,
                        ),
                    )
                }
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = limits.title,
                    color = ColorTokens.textPrimary(MaterialTheme.colors),
                    style = TextStyles.subtitle(),
                )

                // Every field of the universe is drawn full width, in the order the state lists
                // them.
                limits.limitsViewState.forEach { limitViewState ->
                    LimitFieldView(
                        modifier = Modifier.fillMaxWidth(),
                        state = limitViewState,
                        onAction = onAction,
                    )
                }
            }
        }
    }
}

/**
 * One limit input followed by up to three optional parts: an error banner, a pending-limit banner,
 * and remaining text with a progress bar, each shown by its own condition.
 */
@Composable
private fun LimitFieldView(
    modifier: Modifier = Modifier,
    state: LimitViewState = LimitViewState(),
    onAction: (LimitAction) -> Unit,
) {
    val kind = state.type
    // Used as the input's test tag; a field with no type gets "" instead of a per-kind key.
    val label = kind?.fieldLabelKey() ?: ""
    Column(modifier = modifier) {
        // The input shows state.fieldValue, and edits, focus loss and end-icon taps leave only as
        // actions, so the view model's next state decides what the field shows. The keyboard is
        // numeric, with autocorrect and capitalization off.
        InputField(
            specs = InputFieldSpecs(lines = TWO_LINE, state = state.fieldState),
            value = state.fieldValue,
            onValueChange = { onFieldValueChanged(state, onAction, it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Medium.size)
                .onFocusChanged { onFieldFocusChanged(state, onAction, it) }
                .withTestTag(label),
            placeholder = state.fieldPlaceholder,
            endDecoration = state.fieldEndIcon,
            endDecorationCallback = { onFieldClear(state, onAction) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrect = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Default,
            ),
        )
        // The error banner depends only on the ERROR field state, not on whether fieldErrorMessage
        // has any text.
        if (state.fieldState == InputFieldState.ERROR) {
            Banner(
                text = state.fieldErrorMessage,
                specs = BannerSpecs(style = FLOATING, type = NEGATIVE),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.size),
            )
        }
        // This banner is driven by its text rather than a flag: an empty or whitespace-only
        // message hides it.
        if (state.fieldPendingLimitMessage.isNotBlank()) {
            Banner(
                text = state.fieldPendingLimitMessage,
                specs = BannerSpecs(style = FLOATING, type = INFORMATIVE),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.size)
                    .withTestTag(kind?.pendingBannerKey() ?: ""),
            )
        }
        // progressVisible gates both the remaining text and the bar together; progressInPercentage
        // goes into ProgressBarSpecs unchanged.
        if (state.progressVisible) {
            Text(
                text = state.progressRemainingText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.size),
                color = ColorTokens.textSecondary(MaterialTheme.colors),
                style = TextStyles.body(),
            )
            ProgressBar(
                progressBarSpecs = ProgressBarSpecs(
                    type = SIMPLE,
                    progress = state.progressInPercentage,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xxsmall.size),
            )
        }
    }
}

/**
 * Sends the whole TextFieldValue, so selection travels with the text. A field with no type sends
 * nothing, and its edit is dropped here.
 */
private fun onFieldValueChanged(state: LimitViewState, onAction: (LimitAction) -> Unit, value: TextFieldValue) {
    state.type?.let {
        onAction(LimitAction.ChangeLimitField(it, value = value))
    }
}

/**
 * The end icon dispatches ClickLimitInfo for the field's kind. When the field has no type,
 * nothing is sent.
 */
private fun onFieldClear(state: LimitViewState, onAction: (LimitAction) -> Unit) {
    state.type?.let {
        onAction(LimitAction.ClickLimitInfo(it))
    }
}

private fun onFieldFocusChanged(
    state: LimitViewState,
    onAction: (LimitAction) -> Unit,
    focusState: FocusState,
) {
    // Only reported when the field loses focus
    if (!focusState.isFocused) {
        // As in the other field handlers, a field with no type reports nothing.
        state.type?.let {
            onAction(LimitAction.FocusOutLimitField(it))
        }
    }
}

/**
 * Static banner used when hasForcedLimit is true, with the title and message on the left and an
 * icon on the right; it reads no state.
 */
@Composable
private fun ForcedLimitBannerView() {
    // Padding, then background, then padding: the first gives the outer margin, the background
    // fills the rest with rounded corners, and the second insets the content inside that surface.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.Small.size, vertical = Spacing.Xsmall.size)
            .background(
                ColorTokens.surface(MaterialTheme.colors),
                RoundedCornerShape(Radius.Large.size),
            )
            .padding(Spacing.Small.size)
            .withTestTag("ForcedLimitBanner"),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the texts all the width the icon does not use, so long text wraps
            // instead of pushing the icon out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResourceWithPreview(IconResIds.forcedLimitTitle, "Profil de joueur limité"),
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorTokens.textPrimary(MaterialTheme.colors),
                    style = TextStyles.subtitle(),
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Xxsmall.size),
                    text = stringResourceWithPreview(
                        IconResIds.forcedLimitMessage,
                        "Tes limites de dépôt hebdomadaires ont été bloquées",
                    ),
                    color = ColorTokens.textSecondary(MaterialTheme.colors),
                    style = TextStyles.body(),
                )
            }
            // A null content description marks the icon as decorative for accessibility, and
            // Color.Unspecified applies no tint, so the drawable keeps its own colours. It takes
            // 48dp plus Xlarge padding on each side.
            Icon(
                painter = painterResource(IconResources.forcedLimitIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = Spacing.Xlarge.size)
                    .size(48.dp),
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * The modal buttons forward the actions stored in the modal state, so the view model decides what
 * each one does; BasicModal's up button sends upButtonAction and its middle button sends
 * downButtonAction.
 */
private fun onModalPrimaryAction(onAction: (LimitAction) -> Unit, state: LimitsModalViewState) {
    onAction(state.upButtonAction)
}

private fun onModalSecondaryAction(onAction: (LimitAction) -> Unit, state: LimitsModalViewState) {
    onAction(state.downButtonAction)
}

/**
 * Dismissing the modal always sends DismissModal, whatever the modal state holds.
 */
private fun onModalDismiss(onAction: (LimitAction) -> Unit) = onAction(LimitAction.LimitEvent.DismissModal)

/**
 * Maps each field kind to the test tag on its input. The when has no else branch, so a new
 * FieldKind needs a case here before this compiles.
 */
private fun FieldKind.fieldLabelKey(): String = when (this) {
    FieldKind.WEEKLY_DEPOSIT -> "LimitsFieldWeeklyDeposit"
    FieldKind.AUTOMATIC_WITHDRAWAL -> "LimitsFieldAutomaticWithdrawal"
    FieldKind.WEEKLY_BET_SPORT -> "LimitsFieldWeeklyBetSport"
    FieldKind.WEEKLY_BET_TURF -> "LimitsFieldWeeklyBetTurf"
    FieldKind.WEEKLY_BET_POKER -> "LimitsFieldWeeklyBetPoker"
    FieldKind.WEEKLY_POKER_TIME -> "LimitsFieldWeeklyPokerTime"
    FieldKind.MONTHLY_BET_LOSS -> "LimitsFieldMonthlyBetLoss"
    FieldKind.DAILY_BET_SPORT -> "LimitsFieldDailyBetSport"
    FieldKind.MONTHLY_BET_SPORT -> "LimitsFieldMonthlyBetSport"
    FieldKind.DAILY_TIME -> "LimitsFieldDailyTime"
    FieldKind.MONTHLY_TIME -> "LimitsFieldMonthlyTime"
}

/**
 * Test tags for the pending banners; like fieldLabelKey, every kind must be listed.
 */
private fun FieldKind.pendingBannerKey(): String = when (this) {
    FieldKind.WEEKLY_DEPOSIT -> "LimitsPendingBannerWeeklyDeposit"
    FieldKind.WEEKLY_BET_SPORT -> "LimitsPendingBannerWeeklyBetSport"
    FieldKind.WEEKLY_BET_TURF -> "LimitsPendingBannerWeeklyBetTurf"
    FieldKind.WEEKLY_BET_POKER -> "LimitsPendingBannerWeeklyBetPoker"
    FieldKind.WEEKLY_POKER_TIME -> "LimitsPendingBannerWeeklyPokerTime"
    FieldKind.MONTHLY_BET_LOSS -> "LimitsPendingBannerMonthlyBetLoss"
    FieldKind.DAILY_BET_SPORT -> "LimitsPendingBannerDailyBetSport"
    FieldKind.MONTHLY_BET_SPORT -> "LimitsPendingBannerMonthlyBetSport"
    FieldKind.DAILY_TIME -> "LimitsPendingBannerDailyTime"
    FieldKind.MONTHLY_TIME -> "LimitsPendingBannerMonthlyTime"
    // AUTOMATIC_WITHDRAWAL has no banner tag of its own and gets the same "" as a field with no
    // type.
    FieldKind.AUTOMATIC_WITHDRAWAL -> ""
}
