/*
 * Dagger factory that builds a LoginResponseMapper from three injected mappers; get pulls one
 * instance from each provider and hands them to build, while create only wraps the providers.
 */
package app.profile

import limits.data.mapping.LimitsMapper

class ProfileStateProvider(
    private val limitsMapper: javax.inject.Provider<LimitsMapper>,
    private val countryInfoMapper: javax.inject.Provider<CountryInfoMapper>,
    private val jobMapper: javax.inject.Provider<SectorMapper>) : dagger.internal.Factory<LoginResponseMapper> {

    /**
     * Constructs a new LoginResponseMapper on every call; whether the mappers inside are shared
     * depends on what the providers return.
     */
    override fun get(): LoginResponseMapper {
        return build(limitsMapper.get(), countryInfoMapper.get(), jobMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(
            limitsMapper: javax.inject.Provider<LimitsMapper>,
            countryInfoMapper: javax.inject.Provider<CountryInfoMapper>,
            jobMapper: javax.inject.Provider<SectorMapper>): ProfileStateProvider {
            return ProfileStateProvider(limitsMapper, countryInfoMapper, jobMapper)
        }

        /**
         * Plain constructor call, usable without providers.
         */
        fun build(
            limitsMapper: LimitsMapper,
            countryInfoMapper: CountryInfoMapper,
            jobMapper: SectorMapper): LoginResponseMapper {
            return LoginResponseMapper(limitsMapper, countryInfoMapper, jobMapper)
        }
    }
}
