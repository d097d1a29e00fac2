package reg.jaldavex.sport.navigation

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class FastBetViewModelFactory(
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
    // Built by the activity's fastBetViewModelFactory from peekGalsaVexViewModel; the cast
    // relies on FastBetViewModel being the requested class.
    val instance =
        activity.fastBetViewModelFactory.create(MainActivity.Companion.peekGalsaVexViewModel(activity))
            as T
    return instance
}
}
