/*
 * Shows a bottom sheet with collapsible rule sections and a terms-and-conditions button. The
 * public overload reads state from the view model and hands it, with the view model's onAction, to
 * a private stateless overload. Whether the sheet is shown comes from viewState.display. Every
 * user interaction becomes a NorvaLioAction passed to onAction: dismiss, section click with the
 * section identifier, or terms click with tncUrl. Expansion is not held here, so a section opens
 * or closes only when new state arrives with a changed expansionViewState.
 */
package com.jaldavex.feature.norvalio.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.norvalio.ui.NorvaLioAction
import com.jaldavex.feature.norvalio.ui.NorvaLioItemViewState
import com.jaldavex.feature.norvalio.ui.NorvaLioSectionViewState
import com.jaldavex.feature.norvalio.ui.NorvaLioViewModel
import com.jaldavex.feature.norvalio.ui.NorvaLioViewState
import com.jaldavex.feature.norvalio.ui.R
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.separators.Separator

import icons.IconResources
import compose.text.stringResource
import compose.text.stringResourceWithPreview
import tokens.IconSize
import app.text.style.Spacing
import tokens.textStyle18BbCached
import tokens.textStyle22Ca
import tokens.themeColor086
import tokens.themeColor121
import tokens.themeColor160

/**
 * Stateful entry point that holds no layout of its own, so all drawing lives in the private
 * overload, which only needs a state value and a callback.
 */
@Composable
fun NorvaLioComponent(
    viewModel: NorvaLioViewModel,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    footer: @Composable () -> Unit = {}
) {

    // Delegating with by makes each read of viewState subscribe this composable, so it recomposes
    // whenever the view model publishes a new NorvaLioViewState.
    val viewState by viewModel.viewStatesAsState()

    // The method reference routes every action from the sheet straight to the view model without
    // wrapping it.
    NorvaLioComponent(
        modifier = modifier,
        contentModifier = contentModifier,
        viewState = viewState,
        onAction = viewModel::onAction,
        footer = footer
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun NorvaLioComponent(
    viewState: NorvaLioViewState,
    onAction: (NorvaLioAction) -> Unit,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    footer: @Composable () -> Unit = {}
) {
    // Both the header close button and onHidden send OnDismiss, so the view model can receive a
    // dismiss from either path.
    BottomSheetWithVisibility(
        modifier = modifier,
        show = viewState.display,
        bottomSheetType = BottomSheetViewState.Empty {
            // The footer sits in the same Column after the content, so it appears below the 75%
            // height block rather than inside the scrolling list.
            Column {
                NorvaLioBottomSheetContent(
                    viewState = viewState,
                    onAction = onAction,
                    modifier = contentModifier
                )
                footer()
            }
        },
        skipHalfExpanded = false,
        onHidden = {
            onAction(NorvaLioAction.OnDismiss)
        },
        // The rules list scrolls itself (LazyColumn), within 75% of the sheet's height.
        isScrollable = false,
    )
}

@Composable
private fun NorvaLioBottomSheetContent(
    viewState: NorvaLioViewState,
    onAction: (NorvaLioAction) -> Unit,
    modifier: Modifier = Modifier,
) {

    // The fraction applies to the maximum height the sheet allows. For example, 800dp available
    // gives 600dp, which is shared between the 52dp header and the list below it.
    Column(
        modifier = modifier.fillMaxHeight(fraction = 0.75f),
    ) {

        NorvaLioBottomSheetHeader(
            onClose = {
                onAction(NorvaLioAction.OnDismiss)
            }
        )

        // Sections and the terms button form a single lazy list, so they scroll together while the
        // header stays fixed.
        LazyColumn {
            itemsIndexed(
                items = viewState.sectionViewStates
            ) { index, sectionViewState ->

                NorvaLioBottomSheetSection(
                    sectionViewState = sectionViewState,
                    onSectionClick = {
                        onAction(NorvaLioAction.OnSectionClick(it))
                    }
                )

                // A separator is drawn only between sections. With three sections, indices 0 and 1
                // get one and index 2 does not. An empty list runs no iterations.
                if (index < viewState.sectionViewStates.size - 1) {
                    Separator(
                        modifier = Modifier.padding(vertical = Spacing.Xxsmall.value)
                    )
                }
            }

            // This item is always appended after the sections, so the terms button is shown even
            // when sectionViewStates is empty. The click sends the tncUrl captured from the
            // viewState of the composition that built it.
            item {
                ButtonFromState(
                    modifier = Modifier
                        .fillMaxWidth()
                        .withTestTag(tag = "NorvaLioTnc"),
                    onClick = { onAction(NorvaLioAction.OnTncClick(viewState.tncUrl)) },
                    viewState = ButtonViewState(
                        annotatedText = AnnotatedString(
                            stringResourceWithPreview(
                                R.string.challenge_rules_terms_and_conditions,
                                "Terms and conditions"
                            )
                        ),
                        specs = ButtonSpecs(ButtonType.GHOST)
                    )
                )
            }
        }
    }
}

@Composable
private fun NorvaLioBottomSheetHeader(
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The header has a fixed 52dp height. The close button is pinned to the top end and the title
    // is centred with its own top padding, so the two are placed independently inside the Box.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
    ) {
        IconButton(
            modifier = Modifier
                .padding(top = Spacing.Xxsmall.value)
                .align(Alignment.TopEnd)
                .withTestTag(tag = "NorvaLioCloseButton"),
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.Cancel,
                    type = IconButtonType.TERTIARY,
                    size = ButtonSize.SMALL
                )
            ),
            onClick = { onClose() }
        )

        Text(
            modifier = Modifier
                .padding(top = Spacing.Medium.value)
                .align(Alignment.Center),
            text = stringResourceWithPreview(R.string.challenge_rules_how_to_play, "How to play?"),
            color = MaterialTheme.colors.themeColor121(),
            style = textStyle22Ca()
        )
    }
}

@Composable
private fun NorvaLioBottomSheetSection(
    sectionViewState: NorvaLioSectionViewState,
    modifier: Modifier = Modifier,
    onSectionClick: (String) -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {

        // Keying remember on both inputs rebuilds the lambda when the section or callback changes,
        // so a click never reports a stale identifier.
        val onClick: () -> Unit = remember(sectionViewState, onSectionClick) {
            {
                onSectionClick(sectionViewState.identifier)
            }
        }

        // The whole 56dp row is the click target. Because the title carries a weight, the title
        // receives the width left after the icon.
        Row(
            modifier = Modifier
                .height(56.dp)
                .clickable(onClick = onClick)
                .withTestTag(tag = "NorvaLioSection"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is resolved from a resource and cut to one line with an ellipsis, so long
            // titles cannot change the row height.
            Text(
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(end = Spacing.Xxsmall.value),
                text = stringResource(sectionViewState.title),
                color = MaterialTheme.colors.themeColor086(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle18BbCached()
            )

            // The icon resource comes from expansionViewState, so the expanded and collapsed look
            // is decided by the state. A null contentDescription gives it no accessibility label.
            Icon(
                modifier = Modifier
                    .size(size = IconSize.Medium.value)
                    .withTestTag(tag = "NorvaLioExpandIcon"),
                painter = painterResource(id = sectionViewState.expansionViewState.icon),
                contentDescription = null,
                tint = MaterialTheme.colors.themeColor160()
            )
        }

        // Items enter and leave with an animation when isExpanded changes, instead of appearing at
        // once.
        AnimatedVisibility(
            visible = sectionViewState.expansionViewState.isExpanded,
            modifier = Modifier.fillMaxWidth()
        ) {

            Column {
                // isLastItem compares against lastIndex. With three items only index 2 is last, so
                // probability rows 0 and 1 show a separator and row 2 does not. A rank row
                // receives expanded as false only in that last position.
                sectionViewState.itemViewStates.forEachIndexed { index, itemViewState ->
                    val isLastItem = index == sectionViewState.itemViewStates.lastIndex
                    // The item subtype picks the composable. Condition and description rows get no
                    // position information, unlike probability and rank rows.
                    when (itemViewState) {
                        is NorvaLioItemViewState.ConditionViewState -> NorvaLioBottomSheetCondition(
                            modifier = Modifier.withTestTag(tag = "NorvaLioCondition"),
                            viewState = itemViewState,
                        )

                        is NorvaLioItemViewState.ProbabilityViewState -> NorvaLioBottomSheetProbability(
                            modifier = Modifier.withTestTag(tag = "NorvaLioProbability"),
                            viewState = itemViewState,
                            showSeparator = !isLastItem
                        )

                        is NorvaLioItemViewState.RankViewState -> NorvaLioBottomSheetRank(
                            modifier = Modifier.withTestTag(tag = "NorvaLioRank"),
                            viewState = itemViewState,
                            expanded = !isLastItem
                        )

                        is NorvaLioItemViewState.DescriptionViewState -> NorvaLioBottomSheetDescription(
                            modifier = Modifier.withTestTag(tag = "NorvaLioDescription"),
                            viewState = itemViewState
                        )
                    }
                }
            }
        }
    }
}
