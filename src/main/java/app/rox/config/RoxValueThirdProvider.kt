package app.rox.config

import app.rox.RoxConfig

class RoxValueThirdProvider(private val roxConfig: vq0.a_2<RoxConfig>) : mo0.c_2<String> {

    override fun get(): String {
        return Companion.provide(roxConfig.get())
    }

    companion object {
        /**
         * Returns the tertiary value, or overrideValue when one is set, passed to mo0.e_2.b along
         * with the message.
         */
        fun provide(roxConfig: RoxConfig): String {
            return mo0.e_2.b(RoxConfigStrings.getTertiaryValue(roxConfig),
                    "Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        fun create(roxConfig: vq0.a_2<RoxConfig>): RoxValueThirdProvider {
            return RoxValueThirdProvider(roxConfig)
        }
    }
}
