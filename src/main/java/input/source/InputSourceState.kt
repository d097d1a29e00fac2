package input.source

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class InputSourceState(
    initialSource: InputSource2,
    private val onChange: (InputSource2) -> Unit,
) : InputSource {
    /**
     * Backing the value with Compose state makes composables that read source recompose when it is
     * assigned.
     */
    private val sourceState: MutableState<InputSource2> = mutableStateOf(initialSource)

    override var source: InputSource2
        get() = sourceState.value
        set(value) {
            // The setter writes the state and notifies the listener.
            sourceState.value = value
            onChange(value)
        }
}
