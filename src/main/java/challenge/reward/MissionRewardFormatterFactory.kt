/*
 * A Dagger Factory that builds a MissionRewardFormatter from two Providers. get() resolves both
 * providers on each call and constructs the formatter through newInstance, so each call yields a
 * new formatter.
 */
package challenge.reward

import android.content.Context
import app.format.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

class MissionRewardFormatterFactory(
    private val appContext: Provider<Context>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
) : Factory<MissionRewardFormatter> {
    override fun get(): MissionRewardFormatter = newInstance(
        appContext = appContext.get(),
        currencyFormatter = currencyFormatter.get(),
    )

    companion object {
        // @JvmStatic lets Java callers call create on the class itself instead of through
        // Companion.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>,
        ): MissionRewardFormatterFactory = MissionRewardFormatterFactory(appContext, currencyFormatter)

        // Plain constructor call for when both dependencies are already resolved.
        fun newInstance(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
        ): MissionRewardFormatter = MissionRewardFormatter(appContext, currencyFormatter)
    }
}
