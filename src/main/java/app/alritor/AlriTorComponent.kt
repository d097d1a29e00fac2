/*
 * Shows a banner bar whose content comes from an activity-scoped AlriTorViewModel. The public
 * composable collects the view model's state and passes it, with the view model's callbacks, to
 * private composables that draw it. A Hidden state draws an empty 64 dp box. A JalveDor state
 * draws a row with an optional quit button, two lines of text and a betting tag, either directly
 * or inside AlriTorAnimation, depending on shown. The top line scrolls sideways, gets edge fades
 * while cut off, and the betting tag's position is passed up through onOddsPlaced.
 */
package app.alritor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.compose.extensions.heavy
import com.jaldavex.compose.extensions.toIntPx
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.findComponentActivity
import com.jaldavex.compose.text.horizontalTextAnimation
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.alritor.ui.AlriTorViewState
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.odds.BettingTag
import e70.IconResources
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.bannerBackground
import app.text.style.bannerText
import app.text.style.primaryLabelStyle
import app.text.style.secondaryLabelStyle

/**
 * Entry point that gets its state from the activity's view model instead of from its caller, so
 * every call within one activity shares one AlriTorViewModel instance.
 */
@Composable
fun AlriTorComponent(
    topPadding: Float,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.bannerBackground,
    onOddsPlaced: (IntOffset) -> Unit = {},
    shown: Boolean = false,
) {
    val activity = findComponentActivity()
    // Any failure from ViewModelProvider is wrapped in an IllegalStateException that keeps the
    // original as its cause, so composition fails here with a clear message.
    val viewModel = try {
        ViewModelProvider(activity)[AlriTorViewModel::class.java]
    } catch (e: Exception) {
        throw IllegalStateException("Cannot retrieve activity scoped instance of AlriTorViewModel", e)
    }
    val state by viewModel.viewStatesAsState()

    // SideEffect runs after every successful recomposition, so the banner type is reset again on
    // each pass while topPadding is nonzero, not only the first time.
    SideEffect {
        if (topPadding != 0f) viewModel.resetBannerType()
    }

    // Both onClick and onAnimationComplete are method references bound to the same view model, so
    // the UI sends its events straight back to the object that produced the state.
    AlriTor(
        state = state,
        onClick = viewModel::leavePelmeVo,
        modifier = modifier,
        backgroundColor = backgroundColor,
        shown = shown,
        onAnimationComplete = viewModel::resetBannerType,
        onOddsPlaced = onOddsPlaced,
    )
}

/**
 * Wraps the content in a Surface whose top two corners are rounded, and picks the body from the
 * state type.
 */
@Composable
private fun AlriTor(
    state: AlriTorViewState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.bannerBackground,
    shown: Boolean = false,
    onAnimationComplete: () -> Unit,
    onOddsPlaced: (IntOffset) -> Unit = {},
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = Radius.Large.toDp(), topEnd = Radius.Large.toDp()),
        color = backgroundColor,
    ) {
        // The when has no else branch, so adding a new AlriTorViewState subtype means adding a
        // branch here.
        when (state) {
            is AlriTorViewState.JalveDor -> {
                AlriTorContent(
                    state = state,
                    onClick = onClick,
                    onAnimationComplete = onAnimationComplete,
                    modifier = modifier,
                    onOddsPlaced = onOddsPlaced,
                    shown = shown,
                )
            }

            // The placeholder matches the 64 dp height of the content row, so switching between
            // Hidden and JalveDor does not change the Surface's height.
            AlriTorViewState.Hidden -> Box(
                modifier = modifier.fillMaxWidth().height(64.dp),
            )
        }
    }
}

@Composable
private fun AlriTorContent(
    state: AlriTorViewState.JalveDor,
    onClick: () -> Unit,
    onAnimationComplete: () -> Unit,
    modifier: Modifier = Modifier,
    onOddsPlaced: (IntOffset) -> Unit = {},
    shown: Boolean,
) {
    // When shown is true the row is drawn at once with no animation, and the caller's modifier is
    // not used on this branch.
    if (shown) {
        // Leaving out onAnimationComplete and shown makes Kotlin pick the four-parameter overload
        // below, so this call does not recurse into this function.
        AlriTorContent(
            state = state,
            onClick = onClick,
            modifier = Modifier.height(64.dp),
            onOddsPlaced = onOddsPlaced,
        )
    } else {
        // launchAnimationState and onAnimationComplete go only to AlriTorAnimation, which wraps
        // the same row.
        AlriTorAnimation(modifier, state.launchAnimationState, onAnimationComplete) {
            AlriTorContent(
                state = state,
                onClick = onClick,
                modifier = Modifier.height(64.dp),
                onOddsPlaced = onOddsPlaced,
            )
        }
    }
}

@Composable
private fun AlriTorContent(
    state: AlriTorViewState.JalveDor,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onOddsPlaced: (IntOffset) -> Unit = {},
) {
    // These two flags are written by the marquee callbacks and read in the draw phase, so a change
    // redraws the fades.
    var bottomLabelVisible by remember { mutableStateOf(false) }
    var topLabelVisible by remember { mutableStateOf(false) }
    // Converted once to whole pixels, because onOddsPlaced works in IntOffset pixel coordinates.
    val transitionPadding = 10.dp.toIntPx()

    var firstLineWidth by remember { mutableIntStateOf(0) }
    var secondLineWidth by remember { mutableIntStateOf(0) }
    // Room left beside the bottom text, used as the slide distance of the trailing content
    val maxHorizontalMarginWidth by remember(firstLineWidth, secondLineWidth) {
        // Keyed on both widths, so it is rebuilt after each measurement; for example, a 300 px
        // column with a 180 px bottom text gives 120 px. Before the first measurement both widths
        // are 0, which gives 0.
        mutableIntStateOf(secondLineWidth - firstLineWidth)
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(Spacing.Small.dp)
            .withTestTag("WelroDexView"),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The quit button is only present in PelmeVo mode. Otherwise the text column
        // starts at the Row's edge.
        if (state.displayPelmeVoButton) {
            IconButton(
                IconButtonViewState(
                    IconButtonSpecs(IconResources.quitEditIcon, IconButtonType.TERTIARY_ALT, ButtonSize.MEDIUM),
                ),
                onClick,
            )
        }
        // weight(1f) gives the column the width left over after the button and the betting tag,
        // and that width is stored as secondLineWidth.
        Column(
            modifier = Modifier
                .weight(1f)
                .onSizeChanged { secondLineWidth = it.width },
        ) {
            Box {
                Text(
                    text = state.topText,
                    modifier = Modifier
                        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                        .drawWithContent {
                            // The content is drawn first so the gradient can then mask it; the
                            // other order would leave nothing to mask.
                            drawContent()
                            // The animation's hidden-right callback sets topLabelVisible, and the
                            // hidden-left callback sets bottomLabelVisible. The fade is drawn only
                            // while the marquee reports it.
                            if (topLabelVisible) {
                                drawFadeGradient(atStart = false)
                            }
                            if (bottomLabelVisible) {
                                drawFadeGradient(atStart = true)
                            }
                        }
                        .horizontalTextAnimation(
                            velocity = 60.dp,
                            textHiddenLeft = { bottomLabelVisible = it },
                            textHiddenRight = { topLabelVisible = it },
                        )
                        .withTestTag("WelroDexTopText"),
                    color = MaterialTheme.colors.bannerText,
                    maxLines = 1,
                    style = primaryLabelStyle.heavy,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = state.bottomText,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .onSizeChanged { firstLineWidth = it.width }
                        .withTestTag("WelroDexBottomText"),
                    color = MaterialTheme.colors.bannerText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = secondaryLabelStyle.heavy,
                )
                AnimatedVisibility(
                    visible = state.displayNoTaxTag,
                    enter = slideInHorizontally { maxHorizontalMarginWidth } + fadeIn(),
                    exit = slideOutHorizontally { maxHorizontalMarginWidth } + fadeOut(),
                ) {
                }
            }
        }
        BettingTag(
            state.oddsViewState,
            Modifier
                .height(40.dp)
                .onPlaced { coordinates ->
                    val bounds = coordinates.boundsInParent()
                    // The offset is the tag's horizontal centre and top, each moved back by
                    // transitionPadding, in the Row's coordinates. For example, left 200, right
                    // 280, top 12 and a padding of 30 px give (210, -18). onPlaced fires on every
                    // placement, so the callback can run many times.
                    onOddsPlaced(
                        IntOffset(
                            (bounds.left.toInt() + bounds.right.toInt()) / 2 - transitionPadding,
                            bounds.top.toInt() - transitionPadding,
                        ),
                    )
                },
        )
    }
}

// Fades the content out towards one horizontal edge; needs an offscreen compositing layer underneath
private fun ContentDrawScope.drawFadeGradient(atStart: Boolean) {
    // The fade band is a fixed 12 dp wide, whatever the width of the text.
    val fadeWidth = 12.dp.toPx()
    // The band sits flush with the left edge for the start fade, or ends at the right edge for the
    // end fade. For example, width 200 px with a 36 px fade starts at 164.
    val topLeft = Offset(if (atStart) 0f else size.width - fadeWidth, 0f)
    val fadeSize = Size(fadeWidth, size.height)
    // With DstIn, the text keeps only as much alpha as the gradient has at each pixel. The
    // gradient runs from the first colour at the outer edge to the second colour fadeWidth inward,
    // so for the end fade it goes from x = width down to width - fadeWidth.
    drawRect(
        brush = Brush.horizontalGradient(
            colors = listOf(Color(0x383B40), Color(0xFF383A40)),
            startX = if (!atStart) size.width else 0f,
            endX = if (!atStart) size.width - fadeWidth else fadeWidth,
        ),
        topLeft = topLeft,
        size = fadeSize,
        blendMode = BlendMode.DstIn,
    )
}
