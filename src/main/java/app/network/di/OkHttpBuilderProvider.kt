/*
 * Supplies Dagger with an OkHttpClient.Builder by calling NetworkModule.provideOkHttpBuilder and
 * rejecting a null result. One stateless instance is shared across lookups, and each get returns a
 * new Builder.
 */
package app.network.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import okhttp3.OkHttpClient

/**
 * Dagger factory for the OkHttpClient.Builder binding.
 */
class OkHttpBuilderProvider private constructor() : Factory<OkHttpClient.Builder> {
    companion object {
        @JvmField
        val instance = OkHttpBuilderProvider()
        
        @JvmStatic
        fun provide(): OkHttpClient.Builder {
            // Throws a NullPointerException carrying this message if the module returns null.
            return Preconditions.checkNotNull(
                NetworkModule.provideOkHttpBuilder(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
        
        @JvmStatic
        fun getInstance(): OkHttpBuilderProvider = instance
    }
    
    override fun get(): OkHttpClient.Builder {
        return provide()
    }
}
