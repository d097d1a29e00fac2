package app.update

import android.content.Context
import mo0.c_2
import vq0.a_2

class InstallStoreDetectorProvider internal constructor(private val appContext: a_2<Context>) :
    c_2<InstallStoreDetector> {
    /**
     * appContext is read on every call, and a new detector is returned each time.
     */
    override fun get(): InstallStoreDetector {
        return provideDetector(appContext.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: a_2<Context>): InstallStoreDetectorProvider {
            // This only keeps the holder. appContext is read in get().
            return InstallStoreDetectorProvider(appContext)
        }

        fun provideDetector(appContext: Context): InstallStoreDetector {
            return InstallStoreDetector(appContext)
        }
    }
}
