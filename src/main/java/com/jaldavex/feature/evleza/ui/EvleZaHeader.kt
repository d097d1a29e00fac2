/*
 * Draws the header of a virtual-sport screen from one view state, stacking sport category tabs, a
 * scrollable row of competition chips, and a row with the competition name and optional ranking
 * and calendar buttons. The composable keeps no state of its own. The selected chip and which
 * buttons appear come only from fields of the view state. Chip toggles and button clicks are
 * turned into EvleZaAction values and sent to onAction, so the caller decides how the state
 * changes.
 */
package com.jaldavex.feature.evleza.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.tab.ScrollableTabRow
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.chips.Chip
import com.jaldavex.tactics.chips.ChipStyle
import e70.IconResources
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import evleza.EvleZaHeaderViewState
import evleza.VirtualChipsViewState
import evleza.VirtualSportTabsViewState

@Composable
internal fun EvleZaHeader(
    viewState: EvleZaHeaderViewState,
    onAction: (EvleZaAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Children are spaced by Space400 and aligned to the start, while each section fills the full
    // width itself.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Space400.value),
        horizontalAlignment = Alignment.Start,
    ) {
        viewState.categories.onVisible<VirtualSportTabsViewState> {
            // The same onAction callback is passed down, so category events reach the same handler
            // as the rest of the header.
            VirtualSportCategories(it, onAction, Modifier.fillMaxWidth())
        }

        // selectedTabIndex comes from filters.selectedIndex, so the highlighted chip follows the
        // view state rather than the last tap.
        viewState.competitions.onVisible<VirtualChipsViewState> { filters ->
            ScrollableTabRow(
                selectedTabIndex = filters.selectedIndex,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The Boolean from onToggle is ignored, so tapping a chip that is already selected
                // sends SelectCompetition with the same id again, and the handler decides what
                // that means.
                filters.chipViewStates.forEach { chip ->
                    Chip(
                        viewState = chip,
                        onToggle = { _: Boolean -> onAction(EvleZaAction.SelectCompetition(chip.id)) },
                        modifier = Modifier.padding(horizontal = Spacing.Xxsmall.value),
                        style = ChipStyle.BRANDED,
                    )
                }
            }
        }
        // The name and the button row overlap in one Box, so the name stays centered across the
        // full width whether zero, one or two buttons show.
        Box(modifier = Modifier.fillMaxWidth()) {
            viewState.competitionName.onVisible<String> {
                Text(
                    text = it,
                    modifier = Modifier.align(Alignment.Center),
                    color = ColorTokens.themeColor136(MaterialTheme.colors),
                    style = TextStyles.textStyle12BbCached(),
                )
            }

            // Action buttons sit at the end of the row holding the centered competition name
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.spacedBy(Spacing.Space200.value),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The two flags are independent, so either button can show alone, both can show,
                // or the row can be empty.
                if (viewState.displayRankingButton) {
                    IconButton(
                        IconButtonViewState(
                            IconButtonSpecs(
                                IconResources.ranking,
                                IconButtonType.GHOST_TERTIARY,
                                ButtonSize.MEDIUM,
                            ),
                        ),
                        onClick = { onAction(EvleZaAction.ClickOnRankings) },
                    )
                }

                if (viewState.displayCalendarButton) {
                    // Both buttons use GHOST_TERTIARY at MEDIUM size, so they look the same side
                    // by side.
                    IconButton(
                        IconButtonViewState(
                            IconButtonSpecs(
                                IconResources.calendar,
                                IconButtonType.GHOST_TERTIARY,
                                ButtonSize.MEDIUM,
                            ),
                        ),
                        onClick = { onAction(EvleZaAction.ClickOnCalendar) },
                    )
                }
            }
        }
    }
}
