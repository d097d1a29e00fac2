/*
 * Supplies CytaTorViewStateMapper instances for dependency injection. The class keeps providers
 * for the context, the odds converter and the selection mapper, and get() resolves all three and
 * hands them to createMapper, which builds the mapper. The static create only wraps providers, so
 * nothing is resolved until get() runs.
 */
package app.resources3

import android.content.Context
import app.markets.trends.OddsViewStateConverter
import dagger.internal.Factory
import javax.inject.Provider

class CytaTorViewStateMapperProvider(
    private val appContext: Provider<Context>,
    private val bettingOddsViewStateConverter: Provider<OddsViewStateConverter>,
    private val cytaTorSelectionViewStateConverter: Provider<CytaTorSelectionViewStateMapper>,
) : Factory<CytaTorViewStateMapper> {
    /**
     * Resolves the three providers again on every call and returns a new mapper each time, so a
     * caller that needs one shared instance must keep it.
     */
    override fun get(): CytaTorViewStateMapper {
        return createMapper(
            appContext = appContext.get(),
            bettingOddsViewStateConverter = bettingOddsViewStateConverter.get(),
            cytaTorSelectionViewStateConverter = cytaTorSelectionViewStateConverter.get()
        )
    }

    companion object Factory {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            bettingOddsViewStateConverter: Provider<OddsViewStateConverter>,
            cytaTorSelectionViewStateConverter: Provider<CytaTorSelectionViewStateMapper>,
        ): CytaTorViewStateMapperProvider  {
            return CytaTorViewStateMapperProvider(
                appContext = appContext,
                bettingOddsViewStateConverter = bettingOddsViewStateConverter,
                cytaTorSelectionViewStateConverter = cytaTorSelectionViewStateConverter
            )
        }

        fun createMapper(
            appContext: Context,
            bettingOddsViewStateConverter: OddsViewStateConverter,
            cytaTorSelectionViewStateConverter: CytaTorSelectionViewStateMapper,
        ): CytaTorViewStateMapper {
            return CytaTorViewStateMapper(
                appContext = appContext,
                bettingOddsViewStateConverter = bettingOddsViewStateConverter,
                cytaTorSelectionViewStateConverter = cytaTorSelectionViewStateConverter
            )
        }
    }
}
