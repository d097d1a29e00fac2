package app.winnings.di

import app.analytics.EventMappingSource
import mo0.c_2
import mo0.e_2

public object WinningsApiProvider : c_2<EventMappingSource>  {
    @JvmStatic
    public fun create(): WinningsApiProvider = this

    @JvmStatic
    public fun provideWinningsApi(): EventMappingSource =
            e_2.b(WinningsApiModule.provideWinningsApi(),
            "Cannot return null from a non-@Nullable @Provides method")

    /**
     * Asks the module again on every call; nothing is cached here.
     */
    override fun get(): EventMappingSource = provideWinningsApi()
}
