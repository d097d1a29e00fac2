/*
 * Dagger factory that returns a new PushManager on each get call, built from the PushConfig the
 * injected Provider supplies.
 */
package push

import javax.inject.Provider
import pushconfig.PushConfig

class PushManagerProvider(private val pushConfigProvider: Provider<PushConfig>) :
    dagger.internal.Factory<PushManager> {
    override fun get(): PushManager {
        // The provider is read only when get runs, never at construction.
        return createManager(pushConfigProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(pushConfigProvider: Provider<PushConfig>): PushManagerProvider {
            return PushManagerProvider(pushConfigProvider)
        }

        /**
         * Skips the provider when a PushConfig is already available.
         */
        fun createManager(pushConfig: PushConfig): PushManager {
            return PushManager(pushConfig)
        }
    }
}
