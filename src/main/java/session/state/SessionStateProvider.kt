/*
 * Singleton Factory for the ChildStatus JSON adapter. get and provideSessionProvider both call
 * SessionStateFactory and null-check the result, so each call builds a new TypedJsonAdapter with
 * the EXPIRED fallback.
 */
package session.state

import app.network.di.TypedJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions
import status.ChildStatus

object SessionStateProvider : Factory<TypedJsonAdapter> {
    @JvmStatic
    fun getInstance(): SessionStateProvider = this
    override fun get(): TypedJsonAdapter {
        return provideSessionProvider()
    }

    @JvmStatic
    fun provideSessionProvider(): TypedJsonAdapter {
        val instance = Preconditions.checkNotNull(
            SessionStateFactory.createSessionProvider(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
        return instance
    }
}
