/*
 * Builds RegisterStepsMapper instances for the Dagger graph from one Provider per sub-mapper.
 * create only stores the eight providers, so nothing is resolved at that point. get then asks
 * every provider for an instance and passes the results to newInstance, which calls the
 * constructor with positional arguments. Code that already holds the sub-mappers can call
 * newInstance directly and skip the providers.
 */
package app.register.mapper

import dagger.internal.Factory
import javax.inject.Provider

/**
 * Implements dagger.internal.Factory, so the graph can use it wherever a javax.inject Provider of
 * RegisterStepsMapper is expected.
 */
class RegisterStepsMapperFactory(
    private val genderMapperProvider: Provider<GenderMapper>,
    private val townMapperProvider: Provider<TownMapper>,
    private val countryMapperProvider: Provider<CountryMapper>,
    private val districtMapperProvider: Provider<DistrictMapper>,
    private val professionMapperProvider: Provider<ProfessionMapper>,
    private val welcomeXpChoiceTypeMapperProvider: Provider<WelcomeXpChoiceTypeMapper>,
    private val currencyMapperProvider: Provider<CurrencyMapper>,
    private val registerReferralMapperProvider: Provider<RegisterReferralCodeMapper>,
) : Factory<RegisterStepsMapper> {

    /**
     * Each call resolves all eight providers and constructs a new RegisterStepsMapper; whether the
     * sub-mappers are shared between instances depends on how their own providers are bound.
     */
    override fun get(): RegisterStepsMapper =
        newInstance(
            genderMapperProvider.get(),
            townMapperProvider.get(),
            countryMapperProvider.get(),
            districtMapperProvider.get(),
            professionMapperProvider.get(),
            welcomeXpChoiceTypeMapperProvider.get(),
            currencyMapperProvider.get(),
            registerReferralMapperProvider.get(),
        )

    companion object {
        // @JvmStatic makes create callable from Java as a static method on
        // RegisterStepsMapperFactory itself.
        @JvmStatic
        fun create(
            genderMapperProvider: Provider<GenderMapper>,
            townMapperProvider: Provider<TownMapper>,
            countryMapperProvider: Provider<CountryMapper>,
            districtMapperProvider: Provider<DistrictMapper>,
            professionMapperProvider: Provider<ProfessionMapper>,
            welcomeXpChoiceTypeMapperProvider: Provider<WelcomeXpChoiceTypeMapper>,
            currencyMapperProvider: Provider<CurrencyMapper>,
            registerReferralMapperProvider: Provider<RegisterReferralCodeMapper>,
        ): RegisterStepsMapperFactory =
            RegisterStepsMapperFactory(
                genderMapperProvider,
                townMapperProvider,
                countryMapperProvider,
                districtMapperProvider,
                professionMapperProvider,
                welcomeXpChoiceTypeMapperProvider,
                currencyMapperProvider,
                registerReferralMapperProvider,
            )

        // Arguments follow the constructor's parameter order; every parameter has a distinct type,
        // so a swapped argument fails compilation instead of wiring the wrong mapper.
        fun newInstance(
            genderMapper: GenderMapper,
            townMapper: TownMapper,
            countryMapper: CountryMapper,
            districtMapper: DistrictMapper,
            professionMapper: ProfessionMapper,
            welcomeXpChoiceTypeMapper: WelcomeXpChoiceTypeMapper,
            currencyMapper: CurrencyMapper,
            registerReferralMapper: RegisterReferralCodeMapper,
        ): RegisterStepsMapper =
            RegisterStepsMapper(
                genderMapper,
                townMapper,
                countryMapper,
                districtMapper,
                professionMapper,
                welcomeXpChoiceTypeMapper,
                currencyMapper,
                registerReferralMapper,
            )
    }
}
