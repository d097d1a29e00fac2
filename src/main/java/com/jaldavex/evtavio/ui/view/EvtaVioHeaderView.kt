/*
 * Renders a card header with rounded top corners: a clickable title with up to two rows of status
 * icons on the left, and either share actions or a result tag on the right. All content and
 * colours come from a single HeaderViewState, and clicks flow back out through the three
 * callbacks. The public composable keeps no state of its own beyond an interaction source. The
 * private action view runs only when the state asks for actions, and it owns the one piece of
 * local state, the open flag of its overflow menu. That view shows share and replace in a
 * dropdown, or share alone as a single button.
 */
package com.jaldavex.evtavio.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.dropdown.Dropdown
import com.jaldavex.tactics.dropdown.DropdownItemDecoration
import com.jaldavex.tactics.dropdown.DropdownItemModel
import com.jaldavex.tactics.dropdown.DropdownItemContent
import com.jaldavex.tactics.dropdown.DropdownStyle
import com.jaldavex.tactics.tags.Tag
import icons.IconResources
import kotlinx.collections.immutable.persistentListOf
import app.evtavio.viewstate.HeaderViewState
import app.evtavio.viewstate.SelectionStatus
import compose.text.stringResourceWithPreview
import app.ui.live.LiveIcon
import strings.StringResources
import app.text.style.Radius
import tokens.SizeTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import tokens.themeColor185

/**
 * onHeaderClick and onReplaceClick default to no-ops, so a caller that only shares can pass
 * onShareClick alone; onReplaceClick is reached only through the dropdown of the action view.
 */
@Composable
fun EvtaVioHeaderView(
    state: HeaderViewState,
    onShareClick: () -> Unit,
    onHeaderClick: () -> Unit = {},
    onReplaceClick: () -> Unit = {},
) {
    // Only the top corners are rounded and the bottom ones stay square; padding comes after
    // background in the modifier chain, so the colour also fills the padded area.
    Row(
        modifier = Modifier
            .background(
                color = state.backgroundColor(),
                shape = RoundedCornerShape(topStart = Radius.Large.value, topEnd = Radius.Large.value)
            )
            .padding(Spacing.Small.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the title column all the width left after the trailing action or tag,
        // which pushes that to the end of the row. The click has no indication, so a tap shows no
        // ripple. The interaction source is remembered so it survives recomposition.
        Column(
            modifier = Modifier
                .weight(1f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onHeaderClick
                )
        ) {
            Text(
                text = state.title,
                color = state.titleColor(),
                style = TextStyles.textStyle14BbCached
            )

            // With an empty status list, neither status row nor the chevron is drawn, and the
            // header shows only the title.
            if (state.statuses.isNotEmpty()) {
                Row(
                    modifier = Modifier.padding(
                        top = Spacing.Xxxsmall.value
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With 20 statuses, 15 go on this row ahead of the chevron and 5 go to the row
                    // below; with exactly 15, all fit here and no second row appears.
                    state.statuses.take(15).forEach { status ->
                        when (status) {
                            is SelectionStatus.StatusIcon -> Image(
                                painter = painterResource(id = status.icon),
                                contentDescription = null,
                                modifier = Modifier.size(SizeTokens.Small)
                            )

                            // A NoStatus entry still takes a slot, drawn as the live icon at the
                            // same small size as a status image, so it counts toward the 15 on the
                            // first row.
                            SelectionStatus.NoStatus -> LiveIcon(modifier = Modifier.size(SizeTokens.Small))
                        }
                    }
                    // The chevron sits only on the first status line and only when there are
                    // statuses; it points up when the header is expanded.
                    Icon(
                        painter = painterResource(
                            id = if (state.isExpanded) {
                                IconResources.Up
                            } else {
                                IconResources.Down
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = Spacing.Xxsmall.value)
                            .size(SizeTokens.Small),
                        tint = MaterialTheme.colors.themeColor185()
                    )
                }
                // Statuses beyond the first 15 go on a second line
                if (state.statuses.size > 15) {
                    // This row has no top padding and no chevron, and drop(15) takes every
                    // remaining status with no cap, so a long list makes one wide row.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        state.statuses.drop(15).forEach { status ->
                            when (status) {
                                is SelectionStatus.StatusIcon -> Image(
                                    painter = painterResource(id = status.icon),
                                    contentDescription = null,
                                    modifier = Modifier.size(SizeTokens.Small)
                                )

                                SelectionStatus.NoStatus -> LiveIcon(modifier = Modifier.size(SizeTokens.Small))
                            }
                        }
                    }
                }
            }
        }

        // Action (share / menu) ou tag résultat
        if (state.showActions) {
            // Actions take precedence, so the tag is never drawn while showActions is true, even
            // if it is visible; when neither holds, the row ends with the title column alone.
            EvtaVioHeaderActionView(
                state = state,
                onShareClick = onShareClick,
                onReplaceClick = onReplaceClick
            )
        } else if (state.tag.isVisible) {
            // The test tag lets UI tests find the result tag.
            Tag(
                modifier = Modifier.withTestTag("EvtaVioHeaderTagResult"),
                viewState = state.tag.viewState
            )
        }
    }
}

@Composable
private fun EvtaVioHeaderActionView(
    state: HeaderViewState,
    onShareClick: () -> Unit,
    onReplaceClick: () -> Unit
) {
    if (state.hasMenu) {
        // The open flag is remembered inside this branch, so if hasMenu turns false and then true
        // again, the menu restarts closed.
        var menuOpen by remember { mutableStateOf(false) }
        // onItemClicked below matches on each item's position, so any reordering of this list must
        // be mirrored in that index mapping.
        val items = persistentListOf(
            DropdownItemModel(
                stringResourceWithPreview(StringResources.SHARE, "Partager"),
                DropdownItemDecoration.StartDecoration(DropdownItemContent.IconContent(IconResources.Share)),
            ),
            DropdownItemModel(
                stringResourceWithPreview(StringResources.REPLACE, "Placer à nouveau"),
                DropdownItemDecoration.StartDecoration(DropdownItemContent.IconContent(IconResources.Replace)),
            ),
        )
        // The More button is the dropdown's anchor content; it sets the flag to open the menu and
        // shows as selected while the menu is open.
        Dropdown(
            expanded = menuOpen,
            onDismissRequest = { menuOpen = false },
            itemList = items,
            onItemClicked = { index ->
                menuOpen = false
                when (index) {
                    // The flag is cleared before the callback runs, so the menu closes whichever
                    // item was chosen; any index other than 0 or 1 only closes it.
                    0 -> onShareClick()
                    1 -> onReplaceClick()
                }
            },
            version = DropdownStyle.DEF,
            content = {
                IconButton(
                    viewState = IconButtonViewState(
                        specs = IconButtonSpecs(
                            decoration = IconResources.More,
                            type = IconButtonType.GHOST_PRIMARY,
                            size = ButtonSize2.SMALL,
                        ),
                        selected = menuOpen,
                    ),
                    onClick = { menuOpen = true },
                    modifier = Modifier
                        .padding(start = Spacing.Small.value)
                        .withTestTag("EvtaVioHeaderMoreOptionsButton"),
                )
            },
        )
    } else {
        // Without a menu, only sharing is offered, so onReplaceClick is never called from this
        // branch.
        IconButton(
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.Share,
                    type = IconButtonType.GHOST_PRIMARY,
                    size = ButtonSize2.SMALL,
                ),
            ),
            onClick = onShareClick,
            modifier = Modifier.padding(start = Spacing.Small.value),
        )
    }
}
