package viewmodel

import androidx.lifecycle.SavedStateHandle

/**
 * Creates a view model of type VM around the SavedStateHandle of its screen.
 */
interface AssistedViewModelFactory<VM> {
    fun createViewModel(savedStateHandle: SavedStateHandle): VM
}
