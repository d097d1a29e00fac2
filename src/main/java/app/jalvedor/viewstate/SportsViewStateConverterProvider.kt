/*
 * Dagger factory for SportsViewStateConverter. get() resolves the SportIdMapper provider on each
 * call and passes it to newSportsListConverter, which calls the constructor.
 */
package app.jalvedor.viewstate

import dagger.internal.Factory
import javax.inject.Provider
import app.layout.SportIdMapper

class SportsViewStateConverterProvider(
    private val sportEnumConverter: Provider<SportIdMapper>
) : Factory<SportsViewStateConverter> {

    override fun get(): SportsViewStateConverter {
        val sportEnumConverter = this.sportEnumConverter.get()
        return newSportsListConverter(
            sportEnumConverter = sportEnumConverter
        )
    }

    companion object {
        @JvmStatic
        fun create(
            sportEnumConverter: Provider<SportIdMapper>
        ) = SportsViewStateConverterProvider(sportEnumConverter)

        fun newSportsListConverter(
            sportEnumConverter: SportIdMapper
        ) = SportsViewStateConverter(sportEnumConverter)
    }
}
