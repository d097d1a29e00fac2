/*
 * Supplies the ErrorPolicy binding by calling NetworkModule.provideErrorAdapter and rejecting a
 * null result. A single stateless instance serves every lookup, and each get call builds a new
 * NetworkErrorPolicy.
 */
package app.network.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import error.logging.ErrorPolicy

/**
 * Dagger factory for the ErrorPolicy binding.
 */
class ErrorAdapterProvider private constructor() : Factory<ErrorPolicy> {
    companion object {
        @JvmField
        val instance = ErrorAdapterProvider()
        
        @JvmStatic
        fun provide(): ErrorPolicy {
            // Dagger's checkNotNull throws a NullPointerException carrying this message if the
            // module returns null.
            return Preconditions.checkNotNull(
                NetworkModule.provideErrorAdapter(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
        
        @JvmStatic
        fun getInstance(): ErrorAdapterProvider = instance
    }
    
    override fun get(): ErrorPolicy {
        return provide()
    }
}
