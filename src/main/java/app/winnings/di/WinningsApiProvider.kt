/*
 * Dagger factory singleton for WinningsApiModule's EventMappingSource. get delegates to
 * provideWinningsApi, which throws NullPointerException with the given message if the module
 * returns null.
 */
package app.winnings.di

import app.analytics.EventMappingSource
import dagger.internal.Factory
import dagger.internal.Preconditions

public object WinningsApiProvider : Factory<EventMappingSource>  {
    @JvmStatic
    public fun create(): WinningsApiProvider = this

    @JvmStatic
    public fun provideWinningsApi(): EventMappingSource =
            Preconditions.checkNotNull(WinningsApiModule.provideWinningsApi(),
            "Cannot return null from a non-@Nullable @Provides method")

    override fun get(): EventMappingSource = provideWinningsApi()
}
