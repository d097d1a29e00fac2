package app.rox.config

import app.rox.RoxConfig

class RoxValueSecondProvider(private val roxConfig: javax.inject.Provider<RoxConfig>) : dagger.internal.Factory<String> {

    override fun get(): String {
        return Companion.provide(roxConfig.get())
    }

    companion object {
        /**
         * Returns the secondary value, or overrideValue when one is set, passed to Preconditions.checkNotNull along
         * with the message.
         */
        fun provide(roxConfig: RoxConfig): String {
            return dagger.internal.Preconditions.checkNotNull(RoxConfigStrings.getSecondaryValue(roxConfig),
                    "Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        fun create(roxConfig: javax.inject.Provider<RoxConfig>): RoxValueSecondProvider {
            return RoxValueSecondProvider(roxConfig)
        }
    }
}
