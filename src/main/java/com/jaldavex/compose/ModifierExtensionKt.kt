/*
 * Supplies Modifier helpers that add click, long-click or pointer handling only when a flag is
 * set, swallow touches before they reach content underneath, and report when a tap ends.
 * Conditional helpers return the receiver unchanged when disabled. Pointer handlers run in
 * pointerInput coroutines that restart when their keys change.
 */
package com.jaldavex.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension

fun Modifier.clickableIf(enabled: Boolean, role: Role = Role.Button, onClick: () -> Unit): Modifier {
    return if (enabled) {
        this.clickable(onClick = onClick, role = role)
    } else this
}

@Composable
fun Modifier.conditional(enabled: Boolean, modifier: @Composable Modifier.() -> Modifier): Modifier {
    // The lambda runs on a fresh Modifier, not the receiver, and the result is appended with then,
    // so the receiver's elements appear once.
    return if (enabled) then(modifier.invoke(Modifier)) else this
}

/**
 * This should be used to consume everything below it
 */
fun Modifier.consumePointerEvents(): Modifier {
    return pointerInput(Unit) {
        // Every drag change is consumed, so handlers below see the drag as already handled.
        detectDragGestures(onDrag = { change, _ -> change.consume() })
    }
}

@Composable
fun Modifier.longClickable(onLongClick: () -> Unit): Modifier {
    // No ripple is shown, and the empty onClick takes taps without acting on them.
    return combinedClickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() },
            onClick = {},
            onLongClick = onLongClick
    )
}

/**
 * This should be used if a region does not want clicks to pass through
 * to the view underneath
 */
fun Modifier.notClickable(): Modifier {
    return this.composed {
        clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() },
            onClick = {}
        )
    }
}

fun Modifier.onTapUp(callback: () -> Unit): Modifier {
    return pointerInput(Unit) {
        awaitEachGesture {
            // requireUnconsumed is false so the gesture starts even when a child already consumed
            // the down.
            awaitFirstDown(requireUnconsumed = false)
            val upEvent = awaitPointerEvent()
            // Event types other than Release or Move end this gesture with no callback.
            when (upEvent.type) {
                PointerEventType.Release -> callback()
                PointerEventType.Move -> {
                    var currentEvent = upEvent
                    while (currentEvent.type == PointerEventType.Move) {
                        // Keep waiting for the up event and ignore movement.
                        currentEvent = awaitPointerEvent()
                    }
                    // Fires once any non-Move event ends the loop, not only on Release.
                    callback()
                }
            }
        }
    }
}

fun Modifier.keyedPointerInputIf(
        key1: Any,
        key2: Any,
        enabled: Boolean,
        block: suspend PointerInputScope.() -> Unit
): Modifier {
    return if (enabled) pointerInput(key1, key2, block = block) else this
}

@Suppress("MagicNumber")
fun Dimension.constraintIf(enabled: Boolean): Dimension {
    // When disabled, a fixed zero-dp size collapses the constrained element.
    return if (enabled) this else Dimension.value(0.dp)
}
