package dropdown

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import app.layout.toPacked
import app.match2.CoinLocation

/**
 * Reports where each touch of the list starts, packed as the odds taps are (the coin that flies
 * to the bet slip starts there), while [dropdownEnabled] says so. The touch is only observed: the
 * list and its cards still receive it.
 */
fun Modifier.dropdownModifier(
    onCoinLocationCollected: (Long) -> Unit,
    dropdownEnabled: () -> Boolean,
): Modifier = pointerInput(onCoinLocationCollected, dropdownEnabled) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        if (dropdownEnabled()) {
            onCoinLocationCollected(CoinLocation(down.position.x.toInt(), down.position.y.toInt()).toPacked())
        }
    }
}
