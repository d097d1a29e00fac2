/*
 * Draws a vertical ladder progress bar on a Compose canvas, with a Rive reward icon riding at the
 * fill's leading edge. The Box records its measured size, and the icon's offset reads that size to
 * centre the icon on the height that matches progress. The icon's Rive view is given iconProgress
 * as a number input. When its state changes, it gets the trigger that getRewardState picks from
 * iconProgress and isReached. The track and the round-capped fill are both drawn by one line
 * helper, and the bar is rotated so the fill grows upward.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Fit
import designsystem.progressIndicatorColor
import designsystem.progressTrackColor
import resources.RiveFiles
import rive.RiveAnimation
import kotlin.math.abs
import androidx.compose.ui.graphics.Color

/**
 * Vertical progress bar for the zennoza ladder.
 *
 * [progress] (0‑1) drives the vertical fill of the bar; [iconProgress] is passed to the Rive state
 * machine of the reward icon; [isReached] chooses between the bump‑up and display‑up
 * badge states when [iconProgress] is 0.
 */
@Composable
internal fun ZennozaLadderProgressBar(
    progress: Float,
    iconProgress: Float,
    isReached: Boolean,
    modifier: Modifier = Modifier,
) {
    // Updated on layout and read by the icon offset; observed as state.
    var parentSize by remember { mutableStateOf(IntSize.Zero) }
    // Keyed on both inputs, so the badge state is recomputed whenever either one changes.
    val rewardState by remember(iconProgress, isReached) {
        derivedStateOf { getRewardState(iconProgress, isReached) }
    }

    Box(
        modifier = modifier.onSizeChanged { parentSize = it },
    ) {
        // The fill is drawn from the top of the canvas, so the 180-degree rotation makes it grow
        // from the bottom. The canvas is IconSize wide, so the track stroke is 16dp and the 12dp
        // fill sits inside it.
        VerticalProgressIndicator(
            progress = progress,
            color = MaterialTheme.colors.progressIndicatorColor,
            trackColor = MaterialTheme.colors.progressTrackColor,
            modifier = Modifier
                .rotate(180f)
                .fillMaxHeight()
                .width(IconSize)
                .align(Alignment.Center),
        )

        RiveAnimation(
            setupRive = { riveAnimationView ->
                riveAnimationView.setupRiveIcon(iconProgress)
            },
            modifier = Modifier
                .size(IndicatorSize)
                .offset {
                    // For example, with height 400px, progress 0.25 and density 1, y = 400 * 0.75
                    // - 24 = 276, which centres the icon on the fill edge at 300px. This progress
                    // is not clamped, unlike the bar's.
                    IntOffset(
                        0,
                        (parentSize.height * (1 - progress) - (IndicatorSize / 2).toPx()).toInt(),
                    )
                },
            onStateChanged = { riveAnimationView ->
                riveAnimationView.updateRiveState(rewardState)
            },
        )
    }
}

/**
 * NoBadge fires nothing. getRewardState never returns it.
 */
private fun RiveAnimationView.updateRiveState(rewardState: LadderBadgeState) {
    when (rewardState) {
        is LadderBadgeState.NoBadge -> Unit
        is LadderBadgeState.DisplayClock ->
            fireState(REWARD_LIST_ICON_SM_NAME, CLOCK_STATE_NAME)
        is LadderBadgeState.DisplayBadge ->
            fireState(REWARD_LIST_ICON_SM_NAME, BADGE_STATE_NAME)
        is LadderBadgeState.BumpBadge ->
            fireState(REWARD_LIST_ICON_SM_NAME, BASE_BADGE_UP_STATE_NAME)
    }
}

/**
 * The input is set after the artboard loads, because the state machine it targets belongs to that
 * artboard.
 */
private fun RiveAnimationView.setupRiveIcon(iconProgress: Float) {
    setRiveResource(
        resId = RiveFiles.rewardIcons,
        artboardName = REWARD_LIST_ICON_ANIMATION_ARTBOARD,
        autoplay = false,
        fit = Fit.COVER,
    )
    setNumberState(
        stateMachineName = REWARD_LIST_ICON_SM_NAME,
        inputName = REWARD_LIST_SM_INPUT_FLOAT_NAME,
        value = iconProgress,
    )
}

/**
 * Only an iconProgress of exactly 0 picks a badge, and the badge bumps when the flag is true; any
 * other value, negative ones included, shows the clock.
 */
private fun getRewardState(iconProgress: Float, isCurrentMissionCompletedOnFirstStep: Boolean): LadderBadgeState =
    if (iconProgress == 0f) {
        if (isCurrentMissionCompletedOnFirstStep) LadderBadgeState.BumpBadge.INSTANCE
        else LadderBadgeState.DisplayBadge.INSTANCE
    } else {
        LadderBadgeState.DisplayClock.INSTANCE
    }

@Composable
private fun VerticalProgressIndicator(
    progress: Float,
    color: Color,
    trackColor: Color,
    modifier: Modifier = Modifier,
) {
    // Clamping keeps both the drawn fill and the value reported to accessibility within 0..1.
    val clampedProgress = progress.coerceIn(0f, 1f)
    Canvas(modifier = modifier.progressSemantics(clampedProgress)) {
        // The track reuses the fill helper over the full 0..1 range with a stroke as wide as the
        // canvas. The 8dp start is turned into a fraction; on a 400px canvas at density 1 it is
        // 0.02.
        drawTrackCanvas(trackColor, size.width)
        // The progress line starts 8dp after the start of the track.
        drawProgressCanvas(8.dp.toPx() / size.height, clampedProgress, color, StrokeWidth.toPx())
    }
}

private fun DrawScope.drawTrackCanvas(trackColor: Color, strokeWidth: Float) {
    drawProgressCanvas(0f, 1f, trackColor, strokeWidth)
}

private fun DrawScope.drawProgressCanvas(
    startFraction: Float,
    endFraction: Float,
    progressColor: Color,
    strokeWidth: Float,
) {
    val width = size.width
    val height = size.height
    val centerX = width / 2
    val startY = startFraction * height
    val endY = endFraction * height
    // When the canvas is wider than it is tall, a flat-capped line is drawn with no clamping and
    // no check that end is past start.
    if (height < width) {
        drawLine(
            color = progressColor,
            start = Offset(centerX, startY),
            end = Offset(centerX, endY),
            strokeWidth = strokeWidth,
        )
        return
    }
    // Keep the rounded caps inside the canvas.
    val halfStroke = strokeWidth / 2
    // For example, a 12px stroke on a 400px canvas gives a range of 6..394, so an end at 400 is
    // pulled to 394 and its round cap stops at the edge.
    val range = halfStroke..(height - halfStroke)
    val clampedStartY = startY.coerceIn(range)
    val clampedEndY = endY.coerceIn(range)
    // An end at or before the start draws nothing, so no lone round-cap segment appears.
    if (endFraction > startFraction) {
        drawLine(
            color = progressColor,
            start = Offset(centerX, clampedStartY),
            end = Offset(centerX, clampedEndY),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
        )
    }
}

/**
 * These are artboard, state machine and input names inside RiveFiles.rewardIcons, and they must
 * match that asset.
 */
private const val REWARD_LIST_ICON_ANIMATION_ARTBOARD = "icon_reward_list"
private const val REWARD_LIST_ICON_SM_NAME = "sm_icon_reward_list"
private const val REWARD_LIST_SM_INPUT_FLOAT_NAME = "base_state_input"
private const val BASE_BADGE_UP_STATE_NAME = "badge_bump_input"
private const val BADGE_STATE_NAME = "badge_input"
private const val CLOCK_STATE_NAME = "clock_input"

/**
 * IconSize sets the bar width, StrokeWidth the fill thickness, and IndicatorSize the square icon;
 * half of IndicatorSize is used to centre the icon.
 */
private val IconSize = 16.dp
private val StrokeWidth = 12.dp
private val IndicatorSize = 48.dp
