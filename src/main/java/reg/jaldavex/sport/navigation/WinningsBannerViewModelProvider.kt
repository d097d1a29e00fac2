/*
 * Supplies the winnings banner ViewModel as a zero-argument function. Invoke seeds a saved-state
 * factory with the host intent's extras and obtains WinningsBannerViewModel from the activity's
 * ViewModelProvider. It registers the result on the host lifecycle when it is lifecycle-bound. The
 * inner factory passes the SavedStateHandle to a factory held by the outer MainActivity.
 */
package reg.jaldavex.sport.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModel

class WinningsBannerViewModelProvider(
    private val hostActivity: FragmentActivity,
    private val mainActivity: MainActivity
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val defaultArgs = hostActivity.intent.extras
        val factory = WinningsBannerViewModelFactory(hostActivity, defaultArgs)
        // ViewModelProvider stores the instance per class in the activity's ViewModelStore, so the
        // factory runs only on first request.
        val viewModel = ViewModelProvider(hostActivity, factory).get(WinningsBannerViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${WinningsBannerViewModel::class.java}" }
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            hostActivity.lifecycle.addObserver(viewModel)
        }
        return viewModel
    }

    inner class WinningsBannerViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Only the handle is forwarded; key and modelClass are ignored, and the cast to T is
            // unchecked.
            val winningsNotificationBannerViewModel =
                mainActivity.winningsNotificationBannerViewModelFactory.createViewModel(handle) as T
            return winningsNotificationBannerViewModel
        }
    }
}
