package app.rox.config

import app.rox.RoxConfig

class RoxValueThirdProvider(private val roxConfig: javax.inject.Provider<RoxConfig>) : dagger.internal.Factory<String> {

    override fun get(): String {
        return Companion.provide(roxConfig.get())
    }

    companion object {
        /**
         * Returns the tertiary value, or overrideValue when one is set, passed to Preconditions.checkNotNull along
         * with the message.
         */
        fun provide(roxConfig: RoxConfig): String {
            return dagger.internal.Preconditions.checkNotNull(RoxConfigStrings.getTertiaryValue(roxConfig),
                    "Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        fun create(roxConfig: javax.inject.Provider<RoxConfig>): RoxValueThirdProvider {
            return RoxValueThirdProvider(roxConfig)
        }
    }
}
