/*
 * Dagger factory for EvleZaBannerViewStateConverter. create() only stores the two providers; each
 * get() resolves the Context and SportIdMapper providers and hands the results to
 * newBannerViewStateConverter, which calls the constructor directly.
 */
package app.jalvedor.viewstate

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import app.layout.SportIdMapper

class BannerViewStateConverterProvider(
    private val appContext: Provider<Context>,
    private val sportEnumConverter: Provider<SportIdMapper>
) : Factory<EvleZaBannerViewStateConverter> {

    override fun get(): EvleZaBannerViewStateConverter {
        // Providers are resolved on every get() call rather than at construction, so whether the
        // Context and mapper are shared between converters depends on how they are bound.
        val appContext = this.appContext.get()
        val sportEnumConverter = this.sportEnumConverter.get()
        return newBannerViewStateConverter(
            appContext = appContext,
            sportEnumConverter = sportEnumConverter
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            sportEnumConverter: Provider<SportIdMapper>
        ) = BannerViewStateConverterProvider(appContext, sportEnumConverter)

        fun newBannerViewStateConverter(
            appContext: Context,
            sportEnumConverter: SportIdMapper
        ): EvleZaBannerViewStateConverter {
            return EvleZaBannerViewStateConverter(appContext, sportEnumConverter)
        }
    }
}
