/*
 * Builds UpdateViewModel instances. get reads both injected providers on every call and passes
 * their values to newViewModel, which constructs a new view model.
 */
package update2

import android.content.Context
import com.jaldavex.update.manager.UpdateCoordinator
import javax.inject.Provider

public class UpdateViewModelFactory(
    private val appContext: Provider<Context>,
    private val updateManager: Provider<UpdateCoordinator>
) {
    /**
     * The providers are read at call time, not at construction, so each view model gets whatever
     * they supply then.
     */
    public fun `get`(): UpdateViewModel = newViewModel(appContext.`get`(),
        updateManager.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            updateManager: Provider<UpdateCoordinator>
        ): UpdateViewModelFactory = UpdateViewModelFactory(appContext, updateManager)

        public fun newViewModel(appContext: Context, updateManager: UpdateCoordinator): UpdateViewModel =
            UpdateViewModel(appContext, updateManager)
    }
}
