/*
 * Turns one SelectionState and the bet settings into the view state of one card in a list of
 * selections. toUiModel copies the event and selection fields, picks the odds tag type and text
 * from the selection's error and peltaRix, and sets the corner rounding from the card's position.
 * The card's negative banner takes its visibility from isBlocked and its text from statusText,
 * which both read the same error status, so the two must agree on which errors carry a message.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.jalvedor.ui.CardMessageViewState
import app.format.OddsFormatter
import app.layout.OddsChangeType
import app.layout.OddsTagViewState
import app.layout.SportIdMapper
import app.match2.SportMapper
import app.text.style.Radius
import betting2.ImageSource
import betting4.BetResult
import betting4.BetSettings
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.banners.LeftIconType
import icons.IconResources
import app.pelsatro.SelectionErrorStatus
import app.pelsatro.SelectionState

/**
 * Holds the Context only to resolve string resources for card messages; the converter maps the
 * event's legacy sport value to an icon id.
 */
class SelectionStateMapper constructor(private val appContext: Context, private val sportEnumConverter: SportIdMapper) {

    /**
     * A lone card passes both isTop and isBottom as true and gets all four corners rounded; a
     * middle card passes both false and gets square corners. A true showResult hides the delete
     * icon and allows a result icon.
     */
    fun toUiModel(
        selectionState: SelectionState,
        settings: BetSettings,
        isTop: Boolean,
        isBottom: Boolean,
        showResult: Boolean = false,
    ): GalsaVexMultipleCardViewState = GalsaVexMultipleCardViewState(
        id = selectionState.selection.id,
        icon = sportEnumConverter.toSportId(SportMapper.toLegacySport(selectionState.selection.event.sport)),
        eventName = selectionState.selection.event.name,
        displayLiveIcon = selectionState.selection.event.isLive,
        selectionName = selectionState.selection.selectionName,
        marketName = selectionState.selection.marketName,
        oddsViewState = OddsTagViewState(
            type = when (selectionState.error) {
                // Shows error tag when high odds/selection not combinable/SinglePlayOnly
                SelectionErrorStatus.ODDS_TOO_HIGH,
                SelectionErrorStatus.SINGLE_ONLY,
                SelectionErrorStatus.NOT_COMBINABLE,
                -> OddsChangeType.ERROR
                // Shows suspended tag for suspended selections whose odds is above 1
                SelectionErrorStatus.SUSPENDED -> if (selectionState.selection.odds.toDouble() > 1) {
                    OddsChangeType.SUSPENDED
                } else {
                    // Odds of 1 or less give the plain tag, and the value below then shows a dash
                    // instead of a price, as it also does for CLOSED.
                    OddsChangeType.DEFAULT
                }
                // Shows default or boosted odds tag otherwise
                else -> if (selectionState.peltaRix == null) {
                    OddsChangeType.DEFAULT
                } else {
                    // A non-null peltaRix picks the two-line tag, which pairs the value with the
                    // oldValue set below.
                    OddsChangeType.TWO_LINE_MULTI
                }
            },
            value = if (selectionState.error == SelectionErrorStatus.CLOSED) {
                "  -  "
            } else if (selectionState.selection.odds.toDouble() <= 1) {
                "  -  "
            } else {
                // A boosted price becomes the main text. For example, odds of 2.00 boosted to 2.50
                // show "2.50" here and "2.00" as oldValue.
                OddsFormatter.formatOdds(
                    (selectionState.peltaRix ?: selectionState.selection.odds).toBigDecimal(),
                )
            },
            oldValue = selectionState.peltaRix?.let {
                // The original selection odds, present only when peltaRix is set; otherwise null.
                OddsFormatter.formatOdds(selectionState.selection.odds.toBigDecimal())
            },
            odds = selectionState.selection.odds,
        ),
        cardMessageViewState = CardMessageViewState(
            visible = isBlocked(selectionState),
            text = statusText(selectionState, settings),
            specs = BannerSpecs(
                style = BannerPlacement.FLOATING,
                type = BannerType.NEGATIVE,
            ),
        ),
        shape = RoundedCornerShape(
            topStart = if (isTop) Radius.Large.value else 0.dp,
            topEnd = if (isTop) Radius.Large.value else 0.dp,
            bottomStart = if (isBottom) Radius.Large.value else 0.dp,
            bottomEnd = if (isBottom) Radius.Large.value else 0.dp,
        ),
        displayDeleteIcon = !showResult,
        resultViewState = if (!showResult || selectionState.selection.event.isLive) {
            // Live events never show a result icon, even with showResult set.
            ImageSource.NoImage
        } else {
            // As a when expression without else, this must list every BetResult; a new constant
            // will not compile until it gets an icon here.
            when (selectionState.selection.result) {
                BetResult.NOT_SET -> ImageSource.ResourceImage(IconResources.iconResultNotSet)
                BetResult.WON -> ImageSource.ResourceImage(IconResources.iconResultWon)
                BetResult.LOST -> ImageSource.ResourceImage(IconResources.iconResultLost)
                BetResult.CANCELED -> ImageSource.ResourceImage(IconResources.iconResultCanceled)
            }
        },
        displayVirtualSportIcon = selectionState.selection.event.isVirtualSport,
    )

    // Message shown on the card for the selection's error
    private fun statusText(selectionState: SelectionState, settings: BetSettings) = when (selectionState.error) {
        SelectionErrorStatus.SUSPENDED -> appContext.getString(GalsaVexStrings.selectionSuspended)
        SelectionErrorStatus.CLOSED -> appContext.getString(GalsaVexStrings.selectionClosed)
        SelectionErrorStatus.MY_COMBI_NOT_ELIGIBLE -> appContext.getString(GalsaVexStrings.myCombiNotEligible)
        // With no minimum configured in settings, the message is an empty string while isBlocked
        // still makes the banner visible.
        SelectionErrorStatus.EDIT_BET_ODDS_TOO_LOW ->
            settings.pelmeVoMinimumOddsPerAddedSelection?.let {
                appContext.getString(GalsaVexStrings.pelmeVoOddsTooLow, OddsFormatter.formatOdds(it.toBigDecimal()))
            }.orEmpty()

        else -> ""
    }

    /**
     * Errors that block the selection and are shown with a negative banner.
     */
    private fun isBlocked(selectionState: SelectionState) = when (selectionState.error) {
        // Exhaustive over SelectionErrorStatus, so a new status must be classified here; only
        // these four show the banner, and each has its own text in statusText.
        SelectionErrorStatus.SUSPENDED,
        SelectionErrorStatus.CLOSED,
        SelectionErrorStatus.MY_COMBI_NOT_ELIGIBLE,
        SelectionErrorStatus.EDIT_BET_ODDS_TOO_LOW,
        -> true

        // Not blocking; ODDS_TOO_HIGH, SINGLE_ONLY and NOT_COMBINABLE are flagged through the
        // error odds tag instead.
        SelectionErrorStatus.ODDS_TOO_HIGH,
        SelectionErrorStatus.SINGLE_ONLY,
        SelectionErrorStatus.NOT_COMBINABLE,
        SelectionErrorStatus.ODDS_TOO_LOW,
        SelectionErrorStatus.DRADALOR_ODDS_TOO_LOW,
        SelectionErrorStatus.NONE,
        SelectionErrorStatus.WINNINGS_TOO_HIGH,
        SelectionErrorStatus.STAKE_TOO_LOW,
        -> false
    }
}
