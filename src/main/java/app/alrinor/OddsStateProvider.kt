package app.alrinor

import app.markets.trends.OddsTypeConverter
import galsavex.ui.banner.InstanceFactory
import inject.Provider

class OddsStateProvider(
    private val oddsTypeConverter: Provider<OddsTypeConverter>
) : InstanceFactory<CalsaLorViewStateMapper<SportEvent.Match>> {

    override fun get(): CalsaLorViewStateMapper<SportEvent.Match> {
        return CalsaLorViewStateMapper(oddsTypeConverter.get())
    }

    companion object Factory {
        @JvmStatic
        fun create(oddsTypeConverter: Provider<OddsTypeConverter>): OddsStateProvider {
            return OddsStateProvider(oddsTypeConverter)
        }

        fun toState(oddsTypeConverter: OddsTypeConverter): CalsaLorViewStateMapper<SportEvent.Match> {
            return CalsaLorViewStateMapper(oddsTypeConverter)
        }
    }
}
