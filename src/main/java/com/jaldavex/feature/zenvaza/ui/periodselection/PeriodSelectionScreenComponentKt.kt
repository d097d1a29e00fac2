/*
 * Renders a screen for choosing a period, either as a looping, snapping wheel picker or, when a
 * confirmation is set in the view state, as a centred confirmation view. The presenter's view
 * state flows down through the screen, content and picker composables, and every user event goes
 * back up as a PeriodSelectionUiAction through a single onAction callback. The content keeps the
 * period currently under the highlighted slot in local Compose state, and the picker updates it
 * whenever the snapped index changes. The bottom CTA sends that period's id.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dimens.BottomCta
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.extensions.clickableNoIndication
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.feature.zenvaza.ui.common.confirmation.Confirmation
import com.jaldavex.feature.zenvaza.ui.common.confirmation.ConfirmationViewState
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.contentPrimary
import designsystem.contentSecondary
import designsystem.pickerStyle
import designsystem.subtitleStyle
import designsystem.surfaceHighlight
import designsystem.titleStyle
import extensions.orZero
import factories.WelritroBox
import kotlinx.coroutines.launch
import resources.R
import app.cylerio.showCyleRio
import dralavel.DralaVel
import compose.text.stringResource as translatedString
import compose.text.stringResourceWithPreview as translatedStringOrDefault
import betting2.Visibility
import kotlin.math.abs

/**
 * Extra bottom padding, in dp, added to Spacing.Xxlarge so the picker column is not drawn under
 * the BottomCta overlaid at the bottom of the Box.
 */
private const val CONTENT_PADDING_BOTTOM = 52

/**
 * Entry point that collects the presenter's view state and routes both the system back gesture and
 * UI events to the presenter.
 */
@Composable
fun PeriodSelectionScreenComponent(viewModel: PeriodSelectionPresenter) {
    val viewState by collectViewState(viewModel)
    // System back is reported as CloseClicked, the same action used for closing, so the presenter
    // decides what back does.
    val onback = { viewModel.onAction(PeriodSelectionUiAction.CloseClicked) }
    BackHandler(onBack = onback)
    PeriodSelectionScreen(viewState, viewModel::onAction)
}

/**
 * Chooses between the confirmation view and the picker content below a shared toolbar, based on
 * confirmationViewState.
 */
@Composable
private fun PeriodSelectionScreen(
    viewState: PeriodSelectionViewState,
    onAction: (PeriodSelectionUiAction) -> Unit,
) {
    WelritroBox(
        viewState.boxViewState,
        modifier = Modifier
            .fillMaxSize()
            .withTestTag("PeriodSelectionScreenComponent"),
    ) {
        Column(
            modifier = Modifier.systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DralaVel(
                viewState = viewState.toolbarViewState,
                onLeftClick = { onAction(PeriodSelectionUiAction.ToolbarLeftClicked) },
                onRightClick = { onAction(PeriodSelectionUiAction.ToolbarRightClicked) },
            )
            when (viewState.confirmationViewState) {
                is Visibility.Visible<*> -> {
                    Spacer(Modifier.weight(1f))
                    // The Visible branch casts its payload to ConfirmationViewState; the two
                    // weighted spacers split the leftover height evenly so the confirmation sits
                    // vertically centred.
                    Confirmation(viewState.confirmationViewState.data as ConfirmationViewState)
                    Spacer(Modifier.weight(1f))
                }
                is Visibility.Gone -> PeriodSelectionScreenContent(
                    viewState, onAction,
                )
            }
        }
    }
}

/**
 * Lays out the title, subtitle, picker and the bottom CTA, and holds the selection that the CTA
 * submits.
 */
@Composable
private fun PeriodSelectionScreenContent(
    viewState: PeriodSelectionViewState,
    onAction: (PeriodSelectionUiAction) -> Unit,
) {
    // Seeded once with the first period; the picker's effect overwrites it with the period under
    // the highlighted slot after its first composition.
    var selectedPeriod: PeriodViewState? by remember {
        mutableStateOf(viewState.periods.firstOrNull())
    }

    Box {
        Column(
            modifier = Modifier.padding(
                bottom = CONTENT_PADDING_BOTTOM.dp + Spacing.Xxlarge.dp,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = Spacing.Small.dp)
                    .padding(
                        top = Spacing.Medium.dp,
                    )
                    .withTestTag("PeriodSelectionScreenComponentTitle"),
                text = translatedStringOrDefault(viewState.title, "Find the period of the goal"),
                color = MaterialTheme.colors.contentPrimary,
                textAlign = TextAlign.Center,
                style = titleStyle,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.Small.dp)
                    .padding(top = Spacing.Xxsmall.dp)
                    .withTestTag("PeriodSelectionScreenComponentSubtitle"),
                text = translatedStringOrDefault(R.string.period_selection_subtitle, "Editable until the start of the match"),
                color = MaterialTheme.colors.contentSecondary,
                textAlign = TextAlign.Center,
                style = subtitleStyle,
            )
            showCyleRio(
                modifier = Modifier
                    .padding(horizontal = Spacing.Small.dp)
                    .padding(top = Spacing.Medium.dp),
                viewState = viewState.cyleRioViewState,
            )
            PeriodSelectionPicker(
                viewState = viewState,
                onAction = onAction,
                onSelectedPeriod = { selectedPeriod = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = Spacing.Small.dp),
            )
        }
        BottomCta(
            onClick = {
                onAction(
                    PeriodSelectionUiAction.PeriodSelected(
                        selectedPeriodId = selectedPeriod?.id ?: "",
                    ),
                )
            },
            modifier = Modifier
                .align(Alignment.BottomStart)
                .withTestTag("PeriodSelectionScreenComponentButton"),
            state = viewState.bottomCtaViewState,
        )
    }
}

/**
 * Wheel picker built on a LazyColumn with Int.MAX_VALUE items, where item index modulo
 * periods.size gives the period, so scrolling appears endless. Requires a non-empty periods list,
 * because its size is used as a divisor.
 */
@Composable
private fun PeriodSelectionPicker(
    viewState: PeriodSelectionViewState,
    onSelectedPeriod: (PeriodViewState) -> Unit,
    onAction: (PeriodSelectionUiAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // The height of each row, which is also the vertical content padding, so a snapped first
        // visible row lines up one row below the top.
        val pickerHeight = 60.dp + Spacing.Medium.dp
        val pickerHeightPx = pickerHeight.toPx()

        // Starts near the middle at a multiple of the list size so the default period shows first.
        // With 4 periods, Int.MAX_VALUE / 2 = 1073741823, and 1073741823 % 4 = 3, so the base is
        // 1073741820; a defaultPeriodIndex of 1 gives 1073741821, whose modulo 4 is 1.
        val listState = rememberLazyListState(
            // Populating big initial number so it goes in loop
            initialFirstVisibleItemIndex = ((Int.MAX_VALUE / 2) - (Int.MAX_VALUE / 2) % viewState.periods.size) + viewState.defaultPeriodIndex,
        )
        // Items snap to the start of the content area, under the highlighted slot
        val snapLayoutInfoProvider = remember(listState) {
            SnapLayoutInfoProvider(listState, SnapPosition.Start)
        }
        val flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider)
        val coroutineScope = rememberCoroutineScope()

        // Recomputes only when the first visible index changes, so the effect below does not
        // restart on every scroll pixel.
        val selectedItemIndex by remember {
            derivedStateOf { listState.getCenteredIndex() }
        }

        // Runs on first composition and after each index change, reporting PeriodChanged to the
        // presenter before updating the local selection.
        LaunchedEffect(selectedItemIndex) {
            // Undoes the +1 from getCenteredIndex, so the lookup is firstVisibleItemIndex % size.
            // For example, 1073741821 % 4 = 1 selects the second period.
            viewState.periods.getOrNull((selectedItemIndex - 1) % viewState.periods.size)
                ?.also {
                    onAction(PeriodSelectionUiAction.PeriodChanged)
                    onSelectedPeriod(it)
                }
        }

        // Static highlight frame, drawn before the list so rows render over it. It is offset by
        // Xsmall plus one row height and is 60dp tall.
        Box(
            modifier = Modifier
                .padding(
                    top = Spacing.Xsmall.dp + pickerHeight,
                )
                .fillMaxWidth()
                .height(60.dp)
                .border(
                    width = 1.dp,
                    color = Color.Green.copy(alpha = 0.4f),
                    shape = RoundedCornerShape(Radius.Medium.dp),
                )
                .clip(RoundedCornerShape(Radius.Medium.dp))
                .background(
                    color = MaterialTheme.colors.surfaceHighlight,
                ),
        )

        LazyColumn(
            state = listState,
            flingBehavior = flingBehavior,
            contentPadding = PaddingValues(vertical = pickerHeight),
        ) {
            items(
                count = Int.MAX_VALUE,
            ) { index ->
                val period = viewState.periods[index % viewState.periods.size]
                // Reads this row's offset from the visible items, falling back through orZero when
                // the row is not in visibleItemsInfo.
                val offset by remember {
                    derivedStateOf {
                        listState.layoutInfo.visibleItemsInfo.find { it.index == index }?.offset.orZero()
                    }
                }

                // Items fade out faster above the selected slot than below it
                val scale = if (offset < 0) 1.5f else 5f
                // With pickerHeightPx = 200, an offset of -150 gives 150 / (1.5 × 200) = 0.5, so
                // alpha is 0.5. An offset of +150 gives 150 / 1000 = 0.15, so alpha is 0.85. The
                // result is clamped so alpha never drops below 0.
                val alpha = 1 - (abs(offset) / (scale * pickerHeightPx)).coerceIn(0f, 1f)
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(pickerHeight)
                        .clickableNoIndication(interactionSource) {
                            // Tapping a row scrolls it to the start of the list, which makes it
                            // the first visible item and therefore the selection.
                            coroutineScope.launch {
                                listState.animateScrollToItem(index = index)
                            }
                        }
                        .withTestTag("PeriodSelectionScreenComponentPeriodSelector"),
                    contentAlignment = Alignment.Center,
                ) {
                    AutoResizeText(
                        text = AnnotatedString(translatedString(period.label)),
                        minFontSize = 12.sp,
                        modifier = Modifier
                            .graphicsLayer {
                                // Alpha is applied in the graphics layer rather than through the
                                // text color, so fading does not change the text layout.
                                this.alpha = alpha
                            }
                            .padding(horizontal = Spacing.Medium.dp),
                        color = MaterialTheme.colors.contentPrimary,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        textStyle = pickerStyle,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

/**
 * Returns one past the first visible index; the picker's effect subtracts this 1 again before
 * indexing the periods.
 */
private fun LazyListState.getCenteredIndex(): Int {
    return firstVisibleItemIndex + 1
}
