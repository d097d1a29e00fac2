/*
 * Dagger factory singleton for WinningsServiceModule's EventMappingSource. get delegates to
 * provideWinningsService, which throws NullPointerException with the given message if the module
 * returns null.
 */
package app.winnings.di

import app.analytics.EventMappingSource
import dagger.internal.Factory
import dagger.internal.Preconditions

public object WinningsServiceProvider : Factory<EventMappingSource>  {
    @JvmStatic
    public fun create(): WinningsServiceProvider = this

    @JvmStatic
    public fun provideWinningsService(): EventMappingSource =
            Preconditions.checkNotNull(WinningsServiceModule.provideWinningsService(),
            "Cannot return null from a non-@Nullable @Provides method")

    override fun get(): EventMappingSource = provideWinningsService()
}
