/*
 * Modifier helpers for tagging elements in UI tests and for clicks that show no pressed
 * indication. Each test-tag variant here calls withTestTag. The click helpers lead to
 * clickableNoIndication, which adds clickable with a null indication; clickableIf,
 * noRippleClickable and the aliases build on it.
 */
package com.jaldavex.compose.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import insets.statusBarHeight

/**
 * Turns on testTagsAsResourceId in this element's semantics so the tag can also be read as a
 * resource id, then adds the tag itself.
 */
fun Modifier.withTestTag(tag: String): Modifier = semantics { markSemantics() }.testTag(tag)

/**
 * The opt-in is needed because testTagsAsResourceId is marked experimental.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.markSemantics() {
    testTagsAsResourceId = true
}

/**
 * When disabled, the chain is returned unchanged, so no click handling or click semantics are
 * added.
 */
fun Modifier.clickableIf(
    interactionSource: MutableInteractionSource,
    isEnabled: Boolean,
    onClick: () -> Unit,
): Modifier {
    return if (isEnabled) {
        clickableNoIndication(
            interactionSource = interactionSource,
            onClick = onClick,
        )
    } else {
        this
    }
}

fun Modifier.clickableNoIndication(
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
): Modifier {
    // A null indication drops the pressed visual, while the given interaction source still
    // receives press interactions.
    return then(Modifier.clickable(interactionSource = interactionSource, indication = null) { onClick.invoke() })
}

// Consumes clicks so they do not reach the elements below.
@Composable
fun Modifier.interceptAndDisableClick(): Modifier = this.clickable(
    interactionSource = remember {
        // Remembered so the same source survives recomposition.
        MutableInteractionSource()
    },
    indication = null,
) {
}

/**
 * Calls outputProvider with the bounds in root coordinates after each global positioning pass.
 */
fun Modifier.onPositioned(outputProvider: (Rect) -> Unit): Modifier =
    onGloballyPositioned { coordinates ->
        outputProvider.invoke(coordinates.boundsInRoot())
    }

@Composable
fun Modifier.statusBarHeightPadding(): Modifier = then(
    Modifier.padding(
        top = statusBarHeight(),
    ),
)

// Other names under which screens tag their elements for tests (a test tag exposed as resource id).
fun Modifier.testTag(tag: String): Modifier = withTestTag(tag)

fun Modifier.testId(tag: String): Modifier = withTestTag(tag)

fun Modifier.testIdentifier(tag: String): Modifier = withTestTag(tag)

fun Modifier.testTagResourceId(tag: String): Modifier = withTestTag(tag)

fun Modifier.automationTag(tag: String): Modifier = withTestTag(tag)

// Clicks without the press ripple.
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // composed gives remember a composition to run in, since this extension is not itself
    // @Composable.
    clickableNoIndication(remember { MutableInteractionSource() }, onClick)
}

fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

fun Modifier.clickableWithInteractionSource(interactionSource: MutableInteractionSource, onClick: () -> Unit): Modifier =
    clickableNoIndication(interactionSource, onClick)
