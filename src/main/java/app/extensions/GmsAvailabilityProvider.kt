package app.extensions

import android.content.Context

class GmsAvailabilityProvider(
    private val appContextProvider: vq0.a_2<Context>,
): mo0.c_2<GmsAvailability> {
    /**
     * Every get() runs a fresh Play Services check; nothing is cached.
     */
    override fun get(): GmsAvailability {
        val appContext = this.appContextProvider.get()
        val gmsAvailability = createChecker(appContext)
        return gmsAvailability
    }

    companion object {
        /**
         * JvmStatic lets Java callers use create without going through Companion.
         */
        @JvmStatic
        fun create(
            appContext: vq0.a_2<Context>
        ): GmsAvailabilityProvider = GmsAvailabilityProvider(
            appContextProvider = appContext
        )

        /**
         * Builds the checker directly, bypassing the provider, when a Context is already at hand.
         */
        fun createChecker(
            appContext: Context
        ): GmsAvailability = GmsAvailability(
            appContext = appContext
        )
    }
}
