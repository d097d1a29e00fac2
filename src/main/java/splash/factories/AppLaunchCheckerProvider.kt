/*
 * Supplies AppLaunchChecker instances to Dagger: create wraps a Context provider, and each get
 * reads that provider and builds a checker through newChecker.
 */
package splash.factories

import android.content.Context

class AppLaunchCheckerProvider(
    private val appContext: dagger.internal.Provider<Context>,
) : dagger.internal.Provider<AppLaunchChecker> {

    /**
     * Nothing is cached, so two calls give two separate checkers.
     */
    override fun get(): AppLaunchChecker =
        newChecker(appContext.get())

    companion object Factory {
        @JvmStatic
        fun create(appContext: dagger.internal.Provider<Context>): AppLaunchCheckerProvider =
            AppLaunchCheckerProvider(appContext)

        fun newChecker(appContext: Context): AppLaunchChecker =
            AppLaunchChecker(appContext)
    }
}
