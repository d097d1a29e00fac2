/*
 * Renders the card for one single bet and a separate panel of suggested bets, both built only from
 * a GalsaVexSingleCardViewState. GalsaVexSingleCard stacks the event row, the market row, an
 * optional middle banner, a separator and the bottom stake area, in that order. Delete, stake
 * edits, focus changes and keyboard requests leave the card only as JalveDorAction values passed
 * to onAction; the card never changes its view state itself. The bottom area keeps its own focus
 * and visibility state, which drives the input width animation and the winnings fade.
 * SingleCardSuggestedBets lists the suggestions and reports the clicked suggestion id or a close
 * click to its caller.
 */
package com.jaldavex.feature.galsavex.ui.single

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.cardDecoration
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import com.jaldavex.feature.galsavex.ui.inputfield.GalsaVexInputField
import com.jaldavex.feature.galsavex.ui.single.JalveDorAction
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleCardViewState
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSuggestedBetViewState
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.odds.BettingTag
import com.jaldavex.tactics.odds.PeltaRixButton
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import app.jalvedor.ui.BannerAlignment
import app.jalvedor.ui.CardMessageViewState
import app.jalvedor.ui.DualVirtualSportIcon
import theme.IconSize
import app.text.style.Radius
import app.text.style.Spacing
import theme.TextStyle12BBAuto
import theme.TextStyle12EBAuto
import theme.TextStyle14EBAuto
import theme.TextStyle16BBAuto
import theme.backgroundCard
import theme.missionBadgeTint
import theme.textPrimary
import app.betting.model2.SwipeSource
import betting4.zeroAmount
import compose.text.stringResourceWithPreview
import app.ui.live.LiveIcon
import icons.IconResources

/**
 * Panel of suggested bets with a title row that has a close button, then one item per entry of
 * suggestedBetsViewState. A click on an item's odds button sends that item's id to
 * onSuggestedBetClick, and the close button calls onCloseClick. With an empty list only the title
 * row is drawn.
 */
@Composable
fun SingleCardSuggestedBets(
    viewState: GalsaVexSingleCardViewState,
    onSuggestedBetClick: (String) -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The panel shifts up by Xxsmall and only its bottom corners are rounded, so its flat top edge
    // sits against whatever is laid out above it.
    Column(
        modifier = modifier
            .offset(y = -Spacing.Xxsmall.value)
            .padding(horizontal = Spacing.Xsmall.value)
            .background(
                color = MaterialTheme.colors.backgroundCard,
                shape = RoundedCornerShape(
                    bottomEnd = Radius.Large.value,
                    bottomStart = Radius.Large.value,
                ),
            ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Small.value)
                .padding(horizontal = Spacing.Xsmall.value),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = IconResources.boost),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.value),
            )
            // The weight lets the title take all width left after the icon and the close button,
            // so the close button stays at the row's end.
            Text(
                stringResourceWithPreview(
                    id = GalsaVexStrings.boostSuggestionTitle,
                    preview = "Boost ta cote en ajoutant une sélection",
                ),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.textPrimary,
                style = TextStyle12BBAuto,
            )
            IconButton(
                viewState = IconButtonViewState(
                    specs = IconButtonSpecs(
                        decoration = IconResources.close,
                        type = IconButtonType.GHOST_TERTIARY,
                        size = IconButtonSize.XSMALL,
                    ),
                ),
                onClick = onCloseClick,
            )
        }
        // Separators go only between items, so n suggestions get n - 1 separators. For example,
        // with 3 items, index 2 gives 3 == 2 + 1, so the last item gets none.
        viewState.suggestedBetsViewState.forEachIndexed { index, suggestedBet ->
            val isLastElement = viewState.suggestedBetsViewState.size == (index + 1)
            SingleCardSuggestedBetItem(
                suggestedBet,
                onSuggestedBetClick,
            )
            if (!isLastElement) {
                Separator(
                    type = SeparatorType.SOFT,
                    modifier = Modifier.padding(horizontal = Spacing.Xsmall.value),
                )
            }
        }
    }
}

/**
 * One suggestion row: the selection and market names on the left and the odds button on the right.
 * The button's click sends item.id, so the caller can tell suggestions apart only by their ids.
 */
@Composable
private fun SingleCardSuggestedBetItem(
    item: GalsaVexSuggestedBetViewState,
    onSuggestedBetClick: (String) -> Unit,
) {
    Row(
        Modifier
            .padding(vertical = Spacing.Xsmall.value)
            .padding(start = Spacing.Xsmall.value, end = Spacing.Xxsmall.value),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted column takes the space left after the odds button, so long names wrap or
        // get cut off instead of pushing the button out of the row.
        Column(
            Modifier
                .weight(1f),
        ) {
            // Suggested items allow up to 3 lines per name. The main card's market row allows only
            // 2.
            Text(
                item.selectionName,
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = TextStyle16BBAuto,
            )
            Text(
                item.marketName,
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = TextStyle14EBAuto,
            )
        }

        PeltaRixButton(
            viewState = item.oddsViewState,
            onClick = {
                onSuggestedBetClick(item.id)
            },
        )
    }
}

/**
 * Full card for one single bet. isDisplayed is passed only to the bottom area, where it decides
 * whether the stake field asks for focus.
 */
@Composable
fun GalsaVexSingleCard(
    viewState: GalsaVexSingleCardViewState,
    isDisplayed: Boolean,
    onAction: (JalveDorAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(
                color = MaterialTheme.colors.backgroundCard,
                shape = RoundedCornerShape(Radius.Large.value),
            )
            .cardDecoration()
            .padding(vertical = Spacing.Small.value),
    ) {
        // The delete button sends a Delete action for this card's id, with SwipeSource.USER as the
        // unselect source.
        SingleCardEvent(
            viewState = viewState,
            onDeleteClick = remember(onAction) {
                { id: String ->
                    onAction(
                        JalveDorAction.Delete(
                            id = id,
                            unselectedBetActionType = SwipeSource.USER,
                        ),
                    )
                }
            },
        )
        Spacer(modifier = Modifier.height(Spacing.Xsmall.value))
        SingleCardMarket(viewState)
        Spacer(modifier = Modifier.height(Spacing.Small.value))
        // The message banner appears here only for MIDDLE. For BOTTOM it replaces the stake area
        // in SingleCardBottom, and for any other position no banner is drawn.
        if (viewState.cardMessagePosition == BannerAlignment.MIDDLE) {
            SingleCardMiddleBanner(
                viewState.cardMessageViewState,
            )
        }
        Separator()
        Spacer(modifier = Modifier.height(Spacing.Small.value))
        SingleCardBottom(
            viewState = viewState,
            isDisplayed = isDisplayed,
            onAction = onAction,
        )
    }
}

/**
 * Header row: sport icon, event name, an optional live icon and the delete button. The delete
 * button passes viewState.id to onDeleteClick.
 */
@Composable
private fun SingleCardEvent(
    viewState: GalsaVexSingleCardViewState,
    onDeleteClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = Spacing.Small.value),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DualVirtualSportIcon(
            resId = viewState.icon,
            isDimmed = viewState.displayVirtualSportIcon,
        )
        // The weighted event name gets whatever width is left, so the live icon and delete button
        // stay at the end and a long name is cut off with an ellipsis.
        Text(
            modifier = Modifier
                .weight(1f),
            text = viewState.eventName,
            color = MaterialTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle12EBAuto,
        )
        if (viewState.displayLiveIcon) {
            LiveIcon(
                modifier = Modifier.size(IconSize.Small.value),
            )
        }
        IconButton(
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.close,
                    type = IconButtonType.GHOST_TERTIARY,
                    size = IconButtonSize.XSMALL,
                ),
            ),
            onClick = {
                onDeleteClick(viewState.id)
            },
            modifier = Modifier.withTestTag("GalsaVexSingleCardDelete"),
        )
    }
}

/**
 * Bottom area drawn inside a Box. It shows either the bottom banner alone, or the stake input
 * field with a winnings column laid over its end side.
 */
@Composable
private fun SingleCardBottom(
    viewState: GalsaVexSingleCardViewState,
    isDisplayed: Boolean,
    onAction: (JalveDorAction) -> Unit,
) {
    // Local copy of the input's focus, set from onFocusChanged. It drives both the winnings fade
    // and the width animation without waiting on the view state.
    var focused by remember { mutableStateOf(false) }
    // Re-initialised whenever the stake value changes, and true only when the stake is greater
    // than zeroAmount. So a positive stake keeps the winnings visible even while the field is not
    // focused.
    var errorVisible by remember(viewState.stakeState.value) { mutableStateOf(viewState.stakeState.value > zeroAmount) }
    // Target width is 1f only when there is no positive stake and no focus, otherwise 0.5f. For
    // example, focusing an empty field animates it from full width to half, which frees the end
    // side for the winnings column.
    val width by animateFloatAsState(
        targetValue = if (!errorVisible && !focused) 1f else 0.5f,
        label = "InputFieldWidthAnimation",
    )
    // Starts from isDisplayed and is recreated whenever isDisplayed changes. It is passed to the
    // input field as requestFocus.
    var displayComponent by remember(isDisplayed) { mutableStateOf(isDisplayed) }
    Box(
        modifier = Modifier.padding(horizontal = Spacing.Small.value),
    ) {
        // For BOTTOM, the banner takes the whole area and neither the input field nor the winnings
        // is composed. displayComponent is cleared during this composition.
        if (viewState.cardMessagePosition == BannerAlignment.BOTTOM) {
            displayComponent = false
            Banner(
                text = viewState.cardMessageViewState.text,
                specs = viewState.cardMessageViewState.specs,
                modifier = Modifier
                    .fillMaxWidth()
                    .withTestTag("GalsaVexSingleCardError"),
            )
        } else {
            // The winnings fade in when the stake is positive or the field is focused. This is the
            // same condition that shrinks the input to half width, so the two never overlap at
            // full width.
            AnimatedVisibility(
                visible = errorVisible || focused,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Aligned to the Box's CenterEnd, so the winnings sit in the half that the
                // shrunken input leaves free.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(top = Spacing.Xxsmall.value),
                ) {
                    Text(
                        text = stringResourceWithPreview(
                            id = GalsaVexStrings.winnings,
                            preview = "Winnings",
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = TextStyle12EBAuto,
                    )
                    // Shows viewState.winnings through its toString, with no formatting done here.
                    Text(
                        text = viewState.winnings.toString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .withTestTag("GalsaVexSingleCardWinnings"),
                        color = MaterialTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = TextStyle16BBAuto,
                    )
                }
            }
            // fillMaxWidth(width) takes the animated fraction, so the field resizes smoothly
            // between full and half width.
            GalsaVexInputField(
                viewState = viewState.stakeState,
                requestFocus = displayComponent,
                onValueChanged = { text ->
                    onAction(
                        JalveDorAction.StakeChange(
                            id = viewState.id,
                            stakeFieldValue = text,
                        ),
                    )
                },
                onFocusChanged = { gainedFocus ->
                    focused = gainedFocus
                    onAction(
                        JalveDorAction.FocusChange(
                            id = viewState.id,
                            hasFocus = gainedFocus,
                        ),
                    )
                    if (gainedFocus) {
                        onAction(JalveDorAction.AttachCustomKeyboard)
                    }
                },
                modifier = Modifier.fillMaxWidth(width),
            )
        }
    }
}

/**
 * Market row: the selection and market names, an optional mission badge and the betting tag at the
 * end of the row.
 */
@Composable
private fun SingleCardMarket(
    viewState: GalsaVexSingleCardViewState,
) {
    Row(
        modifier = Modifier.padding(horizontal = Spacing.Small.value),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // Selection and market names are capped at 2 lines each, so long names do not push the
            // betting tag off the row.
            Text(
                text = viewState.selectionName,
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle16BBAuto,
            )
            Text(
                text = viewState.marketName,
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle14EBAuto,
            )
        }
        // The mission badge is shown only when displayMissionIcon is true. It sits between the
        // names and the betting tag.
        if (viewState.displayMissionIcon) {
            Icon(
                painter = painterResource(id = IconResources.missionBadge),
                modifier = Modifier
                    .size(IconSize.Small.value)
                    .withTestTag("GalsaVexMissionBadge"),
                tint = MaterialTheme.colors.missionBadgeTint,
                contentDescription = null,
            )
        }
        // A minimum width of 54dp keeps the tag from being squeezed when the names take most of
        // the row.
        BettingTag(
            state = viewState.bettingTagViewState,
            modifier = Modifier.defaultMinSize(minWidth = 54.dp),
        )
    }
}

/**
 * Full-width banner for the MIDDLE position. Its bottom padding separates it from the separator
 * that GalsaVexSingleCard draws next.
 */
@Composable
private fun SingleCardMiddleBanner(
    cardMessage: CardMessageViewState,
) {
    Banner(
        text = cardMessage.text,
        specs = cardMessage.specs,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.Small.value)
            .padding(bottom = Spacing.Small.value)
            .withTestTag("GalsaVexSingleCardInfoBanner"),
    )
}
