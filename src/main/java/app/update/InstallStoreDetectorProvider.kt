/*
 * Dagger factory that returns a new InstallStoreDetector on every get(), reading the Context from
 * its Provider at that moment. create wraps the Provider, while provideDetector builds a detector
 * straight from a Context.
 */
package app.update

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class InstallStoreDetectorProvider internal constructor(private val appContext: Provider<Context>) :
    Factory<InstallStoreDetector> {
    override fun get(): InstallStoreDetector {
        return provideDetector(appContext.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): InstallStoreDetectorProvider {
            return InstallStoreDetectorProvider(appContext)
        }

        fun provideDetector(appContext: Context): InstallStoreDetector {
            return InstallStoreDetector(appContext)
        }
    }
}
