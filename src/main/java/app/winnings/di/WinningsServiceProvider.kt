package app.winnings.di

import app.analytics.EventMappingSource
import mo0.c_2
import mo0.e_2

public object WinningsServiceProvider : c_2<EventMappingSource>  {
    @JvmStatic
    public fun create(): WinningsServiceProvider = this

    @JvmStatic
    public fun provideWinningsService(): EventMappingSource =
            e_2.b(WinningsServiceModule.provideWinningsService(),
            "Cannot return null from a non-@Nullable @Provides method")

    /**
     * Asks the module again on every call; nothing is cached here.
     */
    override fun get(): EventMappingSource = provideWinningsService()
}
