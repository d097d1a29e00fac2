package app.update2

import com.jaldavex.update.manager.UpdateCoordinator
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The coordinator is held through Provider and its get() is called only inside get(), never while this
 * provider is built.
 */
class UpdateCheckerProvider(
    private val updateManager: Provider<UpdateCoordinator>
) : Factory<UpdateChecker> {

    /**
     * Every call constructs a new UpdateChecker, so this provider caches nothing.
     */
    override fun get(): UpdateChecker {
        return newUpdateChecker(updateManager.get())
    }

    companion object {

        /**
         * Creates a factory for [UpdateChecker] instances with the provided dependencies.
         *
         * @param updateManager A provider of the [UpdateCoordinator] required by the [UpdateChecker].
         * @return An instance of [UpdateCheckerProvider] for [UpdateChecker].
         */
        @JvmStatic
        fun create(
            updateManager: Provider<UpdateCoordinator>
        ): UpdateCheckerProvider {
            return UpdateCheckerProvider(updateManager)
        }

        /**
         * Creates an instance of [UpdateChecker] with the provided dependencies.
         *
         * @param updateManager An instance of [UpdateCoordinator] required to create [UpdateChecker].
         * @return A new instance of [UpdateChecker].
         */
        fun newUpdateChecker(
            updateManager: UpdateCoordinator
        ): UpdateChecker {
            return UpdateChecker(updateManager)
        }
    }
}
