/*
 * Supplies CalsaLorViewStateMapper instances for dependency injection: get resolves the
 * OddsTypeConverter provider on every call and builds a new mapper, while the companion offers a
 * static create for the factory and direct construction through toState.
 */
package app.alrinor

import app.markets.trends.OddsTypeConverter
import dagger.internal.Factory
import javax.inject.Provider

class OddsStateProvider(
    private val oddsTypeConverter: Provider<OddsTypeConverter>
) : Factory<CalsaLorViewStateMapper> {

    override fun get(): CalsaLorViewStateMapper {
        return CalsaLorViewStateMapper(oddsTypeConverter.get())
    }

    companion object Factory {
        @JvmStatic
        fun create(oddsTypeConverter: Provider<OddsTypeConverter>): OddsStateProvider {
            return OddsStateProvider(oddsTypeConverter)
        }

        fun toState(oddsTypeConverter: OddsTypeConverter): CalsaLorViewStateMapper {
            return CalsaLorViewStateMapper(oddsTypeConverter)
        }
    }
}
