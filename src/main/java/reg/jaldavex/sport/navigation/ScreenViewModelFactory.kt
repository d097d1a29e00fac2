/*
 * Saved-state view model factory whose create ignores key, modelClass and handle and returns the
 * result of the activity's updateActivityViewModelFactory through an unchecked cast to T, so
 * request only the type that factory builds.
 */
package reg.jaldavex.sport.navigation

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class ScreenViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val activity: MainActivity
) : AbstractSavedStateViewModelFactory(
    owner, defaultArgs
) { override fun <T : ViewModel> create(
    key: String,
    modelClass: Class<T>,
    handle: SavedStateHandle
): T {
    val instance = activity.updateActivityViewModelFactory.create() as T
    return instance
}
}
