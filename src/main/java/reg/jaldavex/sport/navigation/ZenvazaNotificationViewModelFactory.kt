package reg.jaldavex.sport.navigation

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Not an inner class, so MainActivity is passed explicitly; modelClass is ignored and every
 * request yields the Zenvaza notification ViewModel.
 */
class ZenvazaNotificationViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val mainActivity: MainActivity
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        val zenvazaNotificationViewModel =
            mainActivity.zenvazaNotificationViewModelFactory.createViewModel(handle) as T
        return zenvazaNotificationViewModel
    }
}
