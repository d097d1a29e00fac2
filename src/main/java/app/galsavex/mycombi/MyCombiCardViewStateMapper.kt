/*
 * Turns one MyCombiState and the bet settings into the card view state that the combi screen
 * renders. toViewState reads the status error code once and derives from it, in order, the odds
 * tag, whether the banner shows, the banner text and the banner type. It then maps each selection
 * through toSelectionViewState and picks rounded or square corners. In read mode it hides the
 * delete icons and may show a result image instead. The mapper holds no state of its own: the
 * injected Context only resolves strings, and the SportIdMapper only resolves the sport icon.
 */
package app.galsavex.mycombi

import android.content.Context
import app.jalvedor.ui.CardMessageViewState
import app.extensions.mapWithLastFlag
import app.format.OddsFormatter
import app.layout.OddsChangeType
import app.layout.OddsTagViewState
import app.layout.SportIdMapper
import app.match2.SportMapper
import app.text.style.Radius
import betting2.ImageSource
import betting4.BetErrorCode
import betting4.BetResult
import betting4.BetSettings
import betting4.MyCombiStatus
import betting4.Selection
import betting4.SelectionStatus
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import icons.IconResources
import javax.inject.Inject
import ui.shape.ScoreboardThemeColors
import units.Dimens
import app.pelsatro.MyCombiState

class MyCombiCardViewStateMapper @Inject constructor(
    private val appContext: Context,
    private val sportEnumConverter: SportIdMapper
) {

    /**
     * topRoundedCorners and bottomRoundedCorners only choose corner radii. isReadMode hides every
     * delete icon and allows the result image to show.
     */
    fun toViewState(
        myCombiState: MyCombiState,
        settings: BetSettings,
        topRoundedCorners: Boolean,
        bottomRoundedCorners: Boolean,
        isReadMode: Boolean = false
    ): GalsaVexMyCombiCardViewState {
        val combiStatus = myCombiState.status
        val eventId = myCombiState.event.id
        val iconId = sportEnumConverter.toSportId(
            SportMapper.toLegacySport(myCombiState.event.sport)
        )
        val eventName = myCombiState.event.name
        val eventDisplayLiveIcon = myCombiState.event.isLive
        // This is non-null only when the status is MyCombiError, and every later branch keys off
        // this single value.
        val errorCode = (combiStatus as? MyCombiStatus.MyCombiError)?.code
        // Odds of 1.0 or less count as disabled. For example, odds of 1.0 give false, so the tag
        // shows "-", and a suspended combi gets the DEFAULT tag instead of SUSPENDED.
        val isOddsEnabled = myCombiState.odds.toBigDecimal().toDouble() > 1.0
        // The suspended check comes first, so it wins even when peltaRix is set. Otherwise, a
        // present peltaRix selects the two-line tag.
        val ticketOddsChangeType = when {
            errorCode == BetErrorCode.ALL_SELECTIONS_SUSPENDED ->
                if (isOddsEnabled) OddsChangeType.SUSPENDED else OddsChangeType.DEFAULT
            myCombiState.peltaRix == null -> OddsChangeType.DEFAULT
            else -> OddsChangeType.TWO_LINE_MULTI
        }
        // Odds stay visible when there is no error and for three error codes; any other code turns
        // the value into "-".
        val isDisplayOdds = errorCode == null ||
                errorCode == BetErrorCode.ALL_SELECTIONS_SUSPENDED ||
                errorCode == BetErrorCode.EDIT_BET_ODDS_TOO_LOW ||
                errorCode == BetErrorCode.SUPER_SUB_NOT_ELIGIBLE
        // peltaRix takes precedence when present. For example, peltaRix 3.2 and odds 2.5 give 3.2
        // as the value and 2.5 as oldValue; without peltaRix, oldValue is null.
        val ticketOdds = if (isDisplayOdds && isOddsEnabled) {
            val ticketOddsBigDecimal = myCombiState.peltaRix
                ?.toBigDecimal() ?: myCombiState.odds.toBigDecimal()
            OddsFormatter.formatOdds(ticketOddsBigDecimal)
        } else {
            "-"
        }
        val oddsViewState = OddsTagViewState(
            type = ticketOddsChangeType,
            value = ticketOdds,
            oldValue = myCombiState.peltaRix?.let { OddsFormatter.formatOdds(myCombiState.odds.toBigDecimal()) },
            odds = myCombiState.odds
        )
        // This when and the two that follow list every BetErrorCode without an else branch, so a
        // new code must be handled in each of them before the file compiles again.
        val errorCard: Boolean = when (errorCode) {
            null -> false
            BetErrorCode.EDIT_BET_ODDS_TOO_LOW,
            BetErrorCode.UNKNOWN,
            BetErrorCode.NOT_COMBINABLE_SELECTION,
            BetErrorCode.NON_COMPATIBLE_SELECTIONS,
            BetErrorCode.MAX_SELECTIONS_ALLOWED,
            BetErrorCode.ALL_SELECTIONS_SUSPENDED -> true
            // Shown only while every selection is still valid
            BetErrorCode.SUPER_SUB_NOT_ELIGIBLE -> myCombiState.selections.all { it.status == SelectionStatus.VALID }
        }
        val errorCardText: String = when (errorCode) {
            null -> ""
            BetErrorCode.SUPER_SUB_NOT_ELIGIBLE -> appContext.getString(GalsaVexStrings.superSubNotEligible)
            // Shows the configured minimum per added selection, formatted like the odds. With no
            // minimum in the settings, it falls back to the generic error text.
            BetErrorCode.EDIT_BET_ODDS_TOO_LOW -> settings.pelmeVoMinimumOddsPerAddedSelection?.let {
                appContext.getString(GalsaVexStrings.oddsTooLowWithMinimum, OddsFormatter.formatOdds(it.toBigDecimal()))
            } ?: appContext.getString(GalsaVexStrings.genericError)
            BetErrorCode.UNKNOWN,
            BetErrorCode.NOT_COMBINABLE_SELECTION,
            BetErrorCode.NON_COMPATIBLE_SELECTIONS -> appContext.getString(GalsaVexStrings.genericError)
            BetErrorCode.MAX_SELECTIONS_ALLOWED -> appContext.getString(GalsaVexStrings.maxSelectionsAllowed)
            BetErrorCode.ALL_SELECTIONS_SUSPENDED -> appContext.getString(GalsaVexStrings.allSelectionsSuspended)
        }
        // The null branch only fills the slot: with no error, errorCard is false, so the banner is
        // hidden anyway.
        val errorCardBannerType: BannerType = when (errorCode) {
            null -> BannerType.NEGATIVE
            BetErrorCode.SUPER_SUB_NOT_ELIGIBLE -> BannerType.INFORMATIVE
            BetErrorCode.EDIT_BET_ODDS_TOO_LOW,
            BetErrorCode.UNKNOWN,
            BetErrorCode.NOT_COMBINABLE_SELECTION,
            BetErrorCode.NON_COMPATIBLE_SELECTIONS,
            BetErrorCode.MAX_SELECTIONS_ALLOWED,
            BetErrorCode.ALL_SELECTIONS_SUSPENDED -> BannerType.NEGATIVE
        }
        // mapWithLastFlag passes a flag that is handed on as isLastSelection, and the row that
        // gets it has no bottom divider.
        val myComboSelections = myCombiState.selections.mapWithLastFlag<Selection, GalsaVexMyComboSelectionViewState> { isLast, selection ->
            toSelectionViewState(
                isReadMode = isReadMode,
                isLastSelection = isLast,
                selection = selection
            )
        }
        // Each edge gets Radius.Large when its flag is set and 0dp otherwise, so a card can be
        // rounded on top only, on the bottom only, on both or on neither.
        val shape = ScoreboardThemeColors.roundedCornerShape(
            topStart = if (topRoundedCorners) Radius.Large.value else Dimens.dp(0),
            topEnd = if (topRoundedCorners) Radius.Large.value else Dimens.dp(0),
            bottomStart = if (bottomRoundedCorners) Radius.Large.value else Dimens.dp(0),
            bottomEnd = if (bottomRoundedCorners) Radius.Large.value else Dimens.dp(0)
        )
        val displayDeleteButton = !isReadMode
        // The result icon shows only in read mode for an event that is not live. For example, read
        // mode, not live and result LOST give resultLost, while edit mode always gives NoImage.
        val imageSource = if (!isReadMode || eventDisplayLiveIcon) {
            ImageSource.NoImage
        } else {
            ImageSource.ResourceImage(
                resId = when (myCombiState.result) {
                    BetResult.CANCELED -> IconResources.resultCanceled
                    BetResult.LOST -> IconResources.resultLost
                    BetResult.WON -> IconResources.resultWon
                    BetResult.NOT_SET -> IconResources.resultNotSet
                }
            )
        }
        return GalsaVexMyCombiCardViewState(
            eventId = eventId,
            icon = iconId,
            eventName = eventName,
            displayLiveIcon = eventDisplayLiveIcon,
            oddsViewState = oddsViewState,
            cardMessageViewState = CardMessageViewState(
                visible = errorCard,
                text = errorCardText,
                specs = BannerSpecs(
                    style = BannerPlacement.FLOATING,
                    type = errorCardBannerType
                )
            ),
            comboSelections = myComboSelections,
            shape = shape,
            displayDeleteIcon = displayDeleteButton,
            resultViewState = imageSource
        )
    }

    /**
     * Maps one Selection to its row: isReadMode hides the delete icon and isLastSelection hides
     * the divider.
     */
    private fun toSelectionViewState(
        isReadMode: Boolean,
        isLastSelection: Boolean,
        selection: Selection
    ): GalsaVexMyComboSelectionViewState {
        // Only SUSPENDED and CLOSED produce an error line; VALID and NONE leave errorLabel null.
        val errorText = when (selection.status) {
            SelectionStatus.VALID,
            SelectionStatus.NONE -> null
            SelectionStatus.SUSPENDED -> appContext.getString(GalsaVexStrings.selectionSuspended)
            SelectionStatus.CLOSED -> appContext.getString(GalsaVexStrings.selectionClosed)
        }
        return GalsaVexMyComboSelectionViewState(
            id = selection.id,
            bottomLineVisible = !isLastSelection,
            marketLabel = selection.marketName,
            selectionLabel = selection.selectionName,
            errorLabel = errorText,
            displayDeleteIcon = !isReadMode
        )
    }
}
