/*
 * Keeps the current InputMode in Compose state so readers recompose, and reports every assignment
 * to onChange.
 */
package input.source

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class InputSourceState(
    initialSource: InputMode,
    private val onChange: (InputMode) -> Unit,
) : InputSource {
    private val sourceState: MutableState<InputMode> = mutableStateOf(initialSource)

    override var source: InputMode
        get() = sourceState.value
        set(value) {
            // The setter writes the state and notifies the listener.
            sourceState.value = value
            // The listener runs after the write and fires even when the same mode is reassigned.
            onChange(value)
        }
}
