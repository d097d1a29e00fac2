/*
 * Builds CompetitionHeaderViewStateMapper instances for Dagger by taking both converters from
 * their providers. create wraps the providers once, and each get call asks both providers again
 * and builds a new mapper through newInstance.
 */
package competition.header

import app.layout.CountryResolver as CountryEnumConverter
import app.layout.SportIdMapper as SportEnumConverter
import dagger.internal.Factory
import javax.inject.Provider

class CompetitionHeaderViewStateMapperProvider(
    private val sportEnumConverter: Provider<SportEnumConverter>,
    private val countryEnumConverter: Provider<CountryEnumConverter>
) : Factory<CompetitionHeaderViewStateMapper> {

    override fun get(): CompetitionHeaderViewStateMapper {
        return newInstance(
            sportEnumConverter = sportEnumConverter.get(),
            countryEnumConverter = countryEnumConverter.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            sportEnumConverter: Provider<SportEnumConverter>,
            countryEnumConverter: Provider<CountryEnumConverter>
        ): CompetitionHeaderViewStateMapperProvider {
            return CompetitionHeaderViewStateMapperProvider(sportEnumConverter, countryEnumConverter)
        }

        /**
         * newInstance does not use the providers at all, so a caller that already holds both
         * converters can build a mapper directly.
         */
        fun newInstance(
            sportEnumConverter: SportEnumConverter,
            countryEnumConverter: CountryEnumConverter
        ): CompetitionHeaderViewStateMapper {
            return CompetitionHeaderViewStateMapper(sportEnumConverter, countryEnumConverter)
        }
    }
}
