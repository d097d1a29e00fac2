package app.network.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import error.logging.ErrorAdapter

/**
 * Dagger factory for the ErrorAdapter binding.
 */
class ErrorAdapterProvider private constructor() : Factory<ErrorAdapter> {
    /**
     * The factory keeps no state, so a single instance is shared by every caller.
     */
    companion object {
        @JvmField
        val instance = ErrorAdapterProvider()
        
        @JvmStatic
        fun provide(): ErrorAdapter {
            return Preconditions.checkNotNull(
                NetworkModule.provideErrorAdapter(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
        
        @JvmStatic
        fun getInstance(): ErrorAdapterProvider = instance
    }
    
    override fun get(): ErrorAdapter {
        // Creates a new adapter on each call; any reuse comes from scoping outside this factory.
        return provide()
    }
}
