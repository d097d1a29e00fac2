/*
 * Dagger factory that provides the EventMappingSource from BankInfoEventSourceModule; get and
 * provideBankInfoRepository ask that module again on every call.
 */
package bankinfo

import app.analytics.EventMappingSource
import dagger.internal.Factory
import dagger.internal.Preconditions

public object BankInfoModule : Factory<EventMappingSource> {
    @JvmStatic
    public fun create(): BankInfoModule = this

    @JvmStatic
    public fun provideBankInfoRepository(): EventMappingSource =
        Preconditions.checkNotNull(
            BankInfoEventSourceModule.eventSource(),
            "Cannot return null from a non-@Nullable @Provides method",
        )

    override fun get(): EventMappingSource = provideBankInfoRepository()
}
