/*
 * Creates view models for a saved-state owner by forwarding to mainActivity's
 * mainViewModelFactory. AbstractSavedStateViewModelFactory supplies the SavedStateHandle for owner
 * and defaultArgs, and create does not look at key or modelClass.
 */
package reg.jaldavex.sport.navigation

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val mainActivity: MainActivity
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {

        // ViewModelProvider calls create only when it holds no stored instance, so the four peek
        // results from MainActivity are read once per host view model store.
        return mainActivity.mainViewModelFactory.create(
            handle = handle,
            alriTorViewModel = MainActivity.peekAlriTorViewModel(mainActivity),
            winningsNotificationBannerViewModel = MainActivity.peekWinningsBannerViewModel(mainActivity),
            zenvazaNotificationViewModel = MainActivity.peekZenvazaNotificationViewModel(mainActivity),
            mainHeaderViewModel = MainActivity.peekMainHeaderViewModel(mainActivity)
        ) as T
    }
}
