package app.viewmodel

import androidx.lifecycle.SavedStateHandle

/**
 * Builds a screen's view model from the SavedStateHandle of the screen that hosts it.
 */
interface AssistedFactoryProvider<VM> {
    fun create(savedStateHandle: SavedStateHandle): VM
}
