/*
 * Renders an odds value in a 40 dp box and briefly marks how it moved when it changes. OddsTag
 * keeps its own copy of the view state. On a change it first writes a copy whose type names the
 * direction and layout, and 3 s later it writes the incoming state. The incoming type picks one of
 * three private layouts, and each layout draws the kept copy.
 */
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.compose.drawable.IconResources
import app.compose.res.ImageRequestDefaults
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import betting4.emptyAmount
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

@Composable
fun OddsTag(viewState: OddsTagViewState, modifier: Modifier = Modifier) {
    // Starts from the default state, whose odds equal emptyAmount, so the first effect run takes
    // the else branch and shows the incoming state with no movement.
    var state by remember { mutableStateOf(OddsTagViewState()) }
    // Keyed on the whole data class, so a change to any field restarts the effect. Disposing the
    // previous run cancels its pending second tick, so that tick cannot overwrite a newer state.
    DisposableEffect(viewState) {
        // Read before this run writes state, so it holds the odds last shown. The copies made
        // below keep the new odds, so back-to-back changes compare against each other.
        val previousOdds = state.odds
        // On an odds change, the first tick shows the movement and the second one, 3 s later, settles on the new state
        val disposable = if (previousOdds != emptyAmount && viewState.odds != previousOdds) {
            // Emits 0 at once and 1 after 3000 ms, then completes.
            Observable.intervalRange(0, 2, 0, 3000, TimeUnit.MILLISECONDS).subscribe {
                if (it != null && it == 0L) {
                    // Branch order matters: one-line types are checked first, then same-line, and
                    // any other type falls to the two-line branches. For example, odds going from
                    // 2.10 to 1.90 with a same-line type fail the first three branches and become
                    // SAME_LINE_DOWN. If compareTo returns 0, the else keeps the incoming type.
                    state = when {
                        viewState.odds.compareTo(previousOdds) > 0 && viewState.type.isOneLine() -> viewState.copy(
                            type = OddsChangeType.UP
                        )
                        viewState.odds.compareTo(previousOdds) < 0 && viewState.type.isOneLine() -> viewState.copy(
                            type = OddsChangeType.DOWN
                        )
                        viewState.odds.compareTo(previousOdds) > 0 && viewState.type.isSameLine() -> viewState.copy(
                            type = OddsChangeType.SAME_LINE_UP
                        )
                        viewState.odds.compareTo(previousOdds) > 0 -> viewState.copy(
                            type = OddsChangeType.TWO_LINE_UP
                        )
                        viewState.odds.compareTo(previousOdds) < 0 && viewState.type.isSameLine() -> viewState.copy(
                            type = OddsChangeType.SAME_LINE_DOWN
                        )
                        viewState.odds.compareTo(previousOdds) < 0 -> viewState.copy(
                            type = OddsChangeType.TWO_LINE_DOWN
                        )
                        else -> viewState
                    }
                } else {
                    // Second tick: drop the movement type and show the state exactly as passed in.
                    state = viewState
                }
            }
        } else {
            // With unchanged odds or no earlier odds, the new state shows at once and there is
            // nothing to dispose.
            state = viewState
            null
        }

        onDispose {
            disposable?.dispose()
        }
    }
    // The layout follows the incoming type, while the content draws the kept state, which may
    // carry a movement type during those 3 s.
    Box(contentAlignment = Alignment.Center, modifier = modifier.height(40.dp)) {
        when {
            viewState.type.isOneLine() -> OddsOneLineContent(state)
            viewState.type.isSameLine() -> OddsSameLineContent(state)
            else -> OddsTwoLineContent(state)
        }
    }
}

/**
 * Stacks an up arrow above and a down arrow below the centred value. The arrows appear only for
 * the exact UP and DOWN types, and the text is dimmed and struck through when the type is
 * SUSPENDED.
 */
@Composable
private fun BoxScope.OddsOneLineContent(viewState: OddsTagViewState) {
    if (viewState.isUp) {
        Icon(
            painter = ImageRequestDefaults.painterResource(IconResources.oddsUpIcon),
            contentDescription = null,
            modifier = Modifier
                .size(Spacing.Small.size)
                .align(Alignment.TopCenter),
            tint = ColorTokens.themeColor111(MaterialTheme.colors)
        )
    }
    Text(
        text = viewState.value,
        modifier = Modifier
            .align(Alignment.Center)
            .alpha(viewState.alpha),
        color = viewState.textColor,
        textDecoration = viewState.getTextStyle(),
        style = TextStyles.textStyle16BbCached()
    )
    if (viewState.isDown) {
        Icon(
            painter = ImageRequestDefaults.painterResource(IconResources.oddsDownIcon),
            contentDescription = null,
            modifier = Modifier
                .size(Spacing.Small.size)
                .align(Alignment.BottomCenter),
            tint = ColorTokens.themeColor102(MaterialTheme.colors)
        )
    }
}

/**
 * Puts the old value, struck through in a smaller style, before the new one in a row. A null
 * oldValue draws an empty text.
 */
@Composable
private fun OddsSameLineContent(viewState: OddsTagViewState) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = viewState.oldValue ?: "",
            color = ColorTokens.themeColor176(MaterialTheme.colors),
            textDecoration = TextDecoration.LineThrough,
            style = TextStyles.textStyle12EbCached()
        )

        Text(
            text = viewState.value,
            color = viewState.textColor,
            style = TextStyles.textStyle16BbCached()
        )
    }
}

/**
 * Places the struck-through old value at the top end and the new value at the bottom centre of the
 * 40 dp box. A null oldValue draws an empty text.
 */
@Composable
private fun BoxScope.OddsTwoLineContent(viewState: OddsTagViewState) {
    Text(
        text = viewState.oldValue ?: "",
        modifier = Modifier.align(Alignment.TopEnd),
        color = ColorTokens.themeColor146(MaterialTheme.colors),
        textDecoration = TextDecoration.LineThrough,
        style = TextStyles.textStyle12EbCached()
    )

    Text(
        text = viewState.value,
        modifier = Modifier.align(Alignment.BottomCenter),
        color = viewState.textColor,
        style = TextStyles.textStyle16BbCached()
    )
}
