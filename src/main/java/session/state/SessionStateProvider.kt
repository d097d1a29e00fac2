package session.state

import app.network.di.TypedJsonAdapter
import com.jaldavex.feature.register.ui.proofofaddress.documenttype.Factory
import dagger.internal.Preconditions
import status.ChildStatus

object SessionStateProvider : Factory<TypedJsonAdapter<ChildStatus>> {
    @JvmStatic
    fun getInstance(): SessionStateProvider = this
    /**
     * Each call builds a new adapter; this provider keeps no instance.
     */
    override fun get(): TypedJsonAdapter<ChildStatus> {
        return provideSessionProvider()
    }

    @JvmStatic
    fun provideSessionProvider(): TypedJsonAdapter<ChildStatus> {
        // Throws with this message if the factory returns null, so callers never receive null.
        val instance = Preconditions.checkNotNull(
            SessionStateFactory.createSessionProvider(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
        return instance
    }
}
