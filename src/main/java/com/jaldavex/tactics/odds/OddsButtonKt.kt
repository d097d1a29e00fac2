/*
 * Renders a tappable betting-odds button in Compose: BettingOdds decides which state and trend to
 * show, BettingOddsContentView draws the shaped box with its border, optional arrows and label,
 * and OddsRowView fills the centre according to the content kind. An up or down trend stays on
 * screen for 3000 ms even if the caller has already sent a default state. Two remembered states
 * make this work, and a delayed effect resets both together. Taps report a window position derived
 * from the latest layout coordinates. A Path extension builds a rounded outline whose top edge may
 * slope.
 */
package com.jaldavex.tactics.odds

import android.text.TextUtils
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.TextViewCompat
import com.jaldavex.tactics.progressbars.ProgressBar
import com.jaldavex.tactics.progressbars.ProgressBarSpecs
import com.jaldavex.tactics.progressbars.ProgressBarType
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import resources.R
import testtags.withTestTag
import tokens.IconSizes
import tokens.Spacings
import tokens.oddsArrowBottom
import tokens.oddsArrowTop
import tokens.oddsBorder
import tokens.oddsTextStyle
import tokens.previousOddsTextStyle

@Composable
fun BettingOdds(
    viewState: BettingOddsViewState,
    onClick: (IntOffset) -> Unit,
    modifier: Modifier = Modifier
) {

    // Re-created whenever a viewState arrives that is not equal to the previous one, so each
    // caller update replaces local changes; the delayed effect below also writes DEFAULT into it.
    var internalViewState by remember(viewState) { mutableStateOf(viewState) }
    // Not keyed, so it survives new viewState values and remembers the trend last shown; only the
    // first state initialises it.
    var temporaryTrendViewState by remember { mutableStateOf(internalViewState) }

    // Keeps a running trend visible while the incoming state has already gone back to default
    temporaryTrendViewState = if (internalViewState.specs.type == OddsTrend.DEFAULT &&
        (temporaryTrendViewState.specs.type == OddsTrend.TREND_UP ||
                temporaryTrendViewState.specs.type == OddsTrend.TREND_DOWN)
    ) {
        // Takes every other field from the new state but keeps the old trend type, so TREND_UP
        // followed by a DEFAULT update with new text shows the new text still marked as TREND_UP
        // until the timer ends.
        internalViewState.copy(
            specs = internalViewState.specs.copy(
                temporaryTrendViewState.specs.type
            )
        )
    } else {
        internalViewState
    }


    val state = temporaryTrendViewState

    val delayDuration = 3000L

    // The effect is in composition only while a trend is shown; once the type becomes DEFAULT, the
    // effect leaves composition.
    if (state.specs.type == OddsTrend.TREND_UP || state.specs.type == OddsTrend.TREND_DOWN) {
        // Resets the trend to default once the delay has passed
        LaunchedEffect(key1 = state.specs.type) {
            // Keyed on the trend type, so a new state with the same trend does not restart the
            // 3000 ms wait, while switching between TREND_UP and TREND_DOWN restarts it.
            delay(delayDuration)
            temporaryTrendViewState = temporaryTrendViewState.copy(
                specs = temporaryTrendViewState.specs.copy(OddsTrend.DEFAULT)
            )
            // Both states must be reset: if only the temporary one were cleared, the next
            // recomposition would copy the trend back from internalViewState, and the finished
            // effect would not run again for that same key.
            internalViewState = internalViewState.copy(
                specs = internalViewState.specs.copy(OddsTrend.DEFAULT)
            )
        }
    }

    // With hasFixedSize the column is pinned to shapeSize wide and the box below to baseSize high;
    // otherwise both wrap their content.
    Column(
        modifier = modifier.then(
            if (state.specs.hasFixedSize) Modifier.width(state.specs.shapeSize) else Modifier
        )
    ) {
        BettingOddsContentView(
            modifier = Modifier
                .alpha(state.alpha)
                .fillMaxWidth()
                .then(if (state.specs.hasFixedSize) Modifier.height(state.specs.baseSize) else Modifier),
            viewState = state,
            onClick = onClick
        )
        // The progress bar appears under the box only when trendProgress is non-null, inset by the
        // extra-small spacing on top and both sides.
        state.specs.trendProgress?.let { progress ->
            ProgressBar(
                progressBarSpecs = ProgressBarSpecs(
                    type = ProgressBarType.TRENDS,
                    progress = progress
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacings.Xsmall.value)
                    .padding(horizontal = Spacings.Xsmall.value)
            )
        }
    }

}

@Composable
private fun BettingOddsContentView(
    modifier: Modifier,
    viewState: BettingOddsViewState,
    onClick: (IntOffset) -> Unit
) {
    // Set by onGloballyPositioned after each layout and null until the first one, which is why the
    // click handler has a zero fallback.
    var bettingOddsPosition by remember { mutableStateOf<LayoutCoordinates?>(null) }
    val shape = viewState.specs.shape.toComposeShape()
    // The border depends on specs.enabled, while clicks are gated by viewState.enabled.
    val borderModifier = if (viewState.specs.enabled) {
        Modifier.border(
            1.dp,
            MaterialTheme.colors.oddsBorder,
            shape
        )
    } else {
        Modifier
    }
    // Clip comes before clickable so the press indication is confined to the odds shape.
    Box(
        modifier = modifier
            .background(viewState.specs.getBackgroundColor(), shape)
            .then(borderModifier)
            .clip(shape)
            .clickable(enabled = viewState.enabled, role = Role.Button) {
                // Read at click time, so the position reflects the latest layout rather than the
                // one seen during composition.
                val coordinates = bettingOddsPosition
                // Horizontal centre of the view, half its height above its top edge
                val position = if (coordinates != null) {
                    val positionInWindow = coordinates.positionInWindow()
                    val size = coordinates.size
                    // For a view at window position (100, 400) measuring 80 by 40 px this yields
                    // (140, 380).
                    IntOffset(
                        positionInWindow.x.roundToInt() + size.width / 2,
                        positionInWindow.y.roundToInt() - size.height / 2
                    )
                } else {
                    IntOffset.Zero
                }
                onClick(position)
            }
            .onGloballyPositioned {
                bettingOddsPosition = it
            }
            .withTestTag("BettingOdds"),
        contentAlignment = Alignment.Center
    ) {
        // The top arrow is drawn only when showArrow is set and the bottom arrow only when
        // hasVariableSize is set; both take their placement from specs.padding, specs.arrowSize
        // and specs.arrowAlignment.
        if (viewState.specs.showArrow) {
            Icon(
                painter = painterResource(R.drawable.ic_odds_arrow_top),
                contentDescription = null,
                modifier = Modifier
                    .padding(viewState.specs.padding)
                    .size(viewState.specs.arrowSize)
                    .align(viewState.specs.arrowAlignment),
                tint = MaterialTheme.colors.oddsArrowTop
            )
        }

        // Only the large shape carries a label, pinned to the top centre; main and small shapes
        // add nothing at this step.
        when (val oddsShape = viewState.specs.shape) {
            is OddsShape.LargeShape -> {
                MiddleEllipsizedTextView(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = Spacings.Xsmall.value)
                        .padding(horizontal = Spacings.Xsmall.value),
                    specs = viewState.specs,
                    label = oddsShape.label
                )
            }
            is OddsShape.MainShape -> {}
            is OddsShape.SmallShape -> {}
        }

        // Centred in the box; for the large shape its text row adds top padding to clear the
        // label.
        OddsRowView(
            viewState = viewState,
            modifier = Modifier.align(Alignment.Center)
        )

        if (viewState.specs.hasVariableSize) {
            Icon(
                painter = painterResource(R.drawable.ic_odds_arrow_bottom),
                contentDescription = null,
                modifier = Modifier
                    .padding(viewState.specs.padding)
                    .size(viewState.specs.arrowSize)
                    .align(viewState.specs.arrowAlignment),
                tint = MaterialTheme.colors.oddsArrowBottom
            )
        }
    }
}

@Composable
private fun MiddleEllipsizedTextView(modifier: Modifier, specs: OddsSpecs, label: String) {
    // Resolved during composition, so the update lambda applies the colour of the current specs.
    val oddsColor = specs.getTextColor()
    // The factory runs once per view to set single-line middle truncation and the text appearance;
    // update runs on recomposition to push the current label and colour into the same TextView.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.MIDDLE
                TextViewCompat.setTextAppearance(this, R.style.OddsLabelTextAppearance)
            }
        },
        modifier = modifier,
        update = { textView ->
            textView.text = label
            textView.setTextColor(oddsColor.toArgb())
        }
    )
}

@Composable
private fun OddsRowView(
    viewState: BettingOddsViewState,
    modifier: Modifier = Modifier,
) {
    // Each content kind maps to one element; EmptyContent draws nothing, leaving only the shape
    // and any arrows.
    when (val content = viewState.specs.shape.content) {
        is OddsContent.EmptyContent -> {}

        is OddsContent.IconContent -> {
            Icon(
                painter = painterResource(content.icon),
                contentDescription = null,
                modifier = modifier.size(IconSizes.Medium.value),
                tint = viewState.specs.getTextColor()
            )
        }

        is OddsContent.LoaderContent -> {
            // Uses the same medium icon size as the icon branch, so switching between loader and
            // icon keeps the same footprint.
            CircularProgressIndicator(
                modifier = modifier.size(IconSizes.Medium.value),
                color = viewState.specs.getTextColor(),
                strokeWidth = 2.dp
            )
        }

        is OddsContent.TextContent -> {
            Row(
                modifier = modifier.then(
                    if (viewState.specs.shape is OddsShape.LargeShape) {
                        // Large top padding leaves room for the label drawn at the top of large
                        // shapes.
                        Modifier.padding(top = Spacings.Large.value, bottom = Spacings.Xxsmall.value)
                    } else {
                        Modifier
                    }
                ),
                horizontalArrangement = Arrangement.spacedBy(Spacings.Xxsmall.value),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The struck-through previous value appears only when the flag is set and
                // previousText is non-null; otherwise the row holds just the current text.
                if (viewState.specs.showPreviousText) {
                    content.previousText?.let { previousText ->
                        Text(
                            text = previousText,
                            style = previousOddsTextStyle,
                            color = viewState.specs.getLineThroughTextColor(),
                            textDecoration = TextDecoration.LineThrough,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // Decoration comes from the trend type, so the main value can be styled
                // differently per trend.
                Text(
                    text = content.text,
                    style = oddsTextStyle,
                    textDecoration = viewState.specs.type.textDecoration,
                    color = viewState.specs.getTextColor(),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

// Outline with rounded corners whose top edge runs from leftTopY on the left to rightTopY on the right
fun Path.getOddsViewPath(size: Size, leftTopY: Float, rightTopY: Float, cornerRadius: Float): Path {
    // Traces from the left edge just below the top-left corner, over the top, down the right side
    // and back along the bottom; with size 100 by 50, leftTopY 0, rightTopY 10 and radius 4, the
    // top edge runs from (4, 0) to (96, 10).
    moveTo(0f, leftTopY + cornerRadius)
    quadraticBezierTo(0f, leftTopY, cornerRadius, leftTopY)
    lineTo(size.width - cornerRadius, rightTopY)
    quadraticBezierTo(size.width, rightTopY, size.width, rightTopY + cornerRadius)
    lineTo(size.width, size.height - cornerRadius)
    quadraticBezierTo(size.width, size.height, size.width - cornerRadius, size.height)
    lineTo(0f + cornerRadius, size.height)
    quadraticBezierTo(0f, size.height, 0f, size.height - cornerRadius)
    // Returns the receiver, so the segments are added to whatever the path already holds and the
    // call can be chained.
    return this
}
