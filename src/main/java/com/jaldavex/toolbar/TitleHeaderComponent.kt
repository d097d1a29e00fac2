/*
 * Draws a fixed-height title toolbar with an optional left icon button, a centered title, and a
 * right group holding a money balance and any number of icon buttons. The public composable picks
 * the state and passes it, with the click callbacks, to a private renderer. The state comes from
 * an activity-scoped view model, or is a default state when running in inspection mode. After
 * layout, each side row writes how far it reaches into the box into shared width state. The title
 * is then padded by the larger of the two widths so it stays centered.
 */
package com.jaldavex.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.currentComponentActivity
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonViewState
import app.text.style.Spacing
import designsystem.backgroundDefault
import designsystem.backgroundSolid
import designsystem.contentDefault
import designsystem.contentOnSolid
import designsystem.titleTextStyle
import kotlin.math.max

@Composable
fun TitleHeaderComponent(
    modifier: Modifier = Modifier,
    onLeftButtonClick: () -> Unit = {},
    onRightButtonClick: (Int) -> Unit = {},
    onBalanceClick: () -> Unit = {}
) {
    // Inspection mode has no activity to scope a view model to, so a default state stands in.
    val viewState =
        if (LocalInspectionMode.current) {
            TitleHeaderViewState()
        } else {
            val activity = currentComponentActivity()
            // Scoping the provider to the activity makes every header in that activity share one
            // view model; any lookup failure is rethrown with the activity's class name attached.
            val viewModel = try {
                ViewModelProvider(activity)[TitleHeaderViewModel::class.java]
            } catch (e: Exception) {
                throw IllegalStateException("Cannot retrieve activity scoped instance of TitleHeaderViewModel in ${activity.javaClass.simpleName}", e)
            }
            collectViewState(viewModel).value
        }

    TitleHeader(viewState, onLeftButtonClick, onRightButtonClick, onBalanceClick, modifier)
}

@Composable
private fun TitleHeader(
    viewState: TitleHeaderViewState,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: (Int) -> Unit,
    onBalanceClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both widths start at zero and are written only after layout, so the first frame places the
    // title with no side padding and a later frame corrects it.
    var leftButtonWidth by remember { mutableStateOf(Dp(0f)) }
    var rightButtonWidth by remember { mutableStateOf(Dp(0f)) }
    // The title is padded on both sides by the wider side area so it stays centered
    val largerSideButtonWidth = remember { derivedStateOf { Dp(max(leftButtonWidth.value, rightButtonWidth.value)) } }

    // The background type selects the toolbar fill, and Transparent lets the content behind show
    // through.
    val backgroundColor = when (viewState.backgroundType) {
        ToolbarBackgroundMode.Solid -> backgroundSolid(MaterialTheme.colors)
        ToolbarBackgroundMode.Transparent -> Color.Transparent
        ToolbarBackgroundMode.Default -> backgroundDefault(MaterialTheme.colors)
    }

    // Transparent reuses the on-solid content color, so text colors differ only between Default
    // and the other two types.
    val textColor = when (viewState.backgroundType) {
        ToolbarBackgroundMode.Solid -> contentOnSolid(MaterialTheme.colors)
        ToolbarBackgroundMode.Transparent -> contentOnSolid(MaterialTheme.colors)
        ToolbarBackgroundMode.Default -> contentDefault(MaterialTheme.colors)
    }

    // The density is captured here so the position callbacks can turn pixel extents into Dp.
    val density = LocalDensity.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.toolbar_height))
            .background(backgroundColor),
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = Spacing.Small.size)
                .onGloballyPositioned {
                    // The offset is taken inside the start padding, so offset plus width is the
                    // distance from the box's left edge to the row's right edge; for example, 16px
                    // plus 96px gives 112px.
                    leftButtonWidth = with(density) { (it.positionInParent().x + it.size.width).toDp() }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When the button is hidden the empty row still reports an extent, namely the start
            // padding.
            if (viewState.displayLeftButton) {
                IconButton(
                    viewState = IconButtonViewState(viewState.leftButtonSpecs),
                    onClick = onLeftButtonClick,
                    modifier = Modifier
                        .testTag("ToolbarLeftButton")
                )
            }
        }

        if (viewState.displayTitle) {
            // For example, with a 56dp left extent and a 120dp right extent, the title gets 120dp
            // plus Small spacing on each side, and longer text wraps to at most two lines.
            Text(
                text = viewState.title,
                modifier = Modifier
                    .padding(horizontal = largerSideButtonWidth.value)
                    .padding(horizontal = Spacing.Small.size)
                    .fillMaxWidth()
                    .align(Alignment.Center),
                color = textColor,
                style = titleTextStyle(),
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }

        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = Spacing.Small.size)
                .onGloballyPositioned {
                    // The parent box's width minus the row's x gives the distance from the row's
                    // left edge to the box's right edge; for example, 1080 minus 840 gives 240px.
                    val rootMaxX = it.parentLayoutCoordinates!!.size.width
                    rightButtonWidth = with(density) { (rootMaxX - it.positionInParent().x).toDp() }
                },
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size)
        ) {
            // The balance's positioning callback is not used by this header.
            MoneyBalance(
                viewState = viewState.balanceViewState,
                onClick = onBalanceClick,
                onTargetPositioned = {},
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = Spacing.Xsmall.size)
            )
            // The list index is passed to the callback so the caller can tell which right button
            // was tapped, with 0 being the leftmost button.
            viewState.rightButtons.forEachIndexed { index, button ->
                IconButton(
                    viewState = IconButtonViewState(button),
                    onClick = { onRightButtonClick(index) }
                )
            }
        }
    }
}
