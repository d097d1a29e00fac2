package app.profile

import limits.data.mapping.LimitsMapper

class ProfileStateProvider(
    private val limitsMapper: inject.Provider<LimitsMapper>,
    private val countryInfoMapper: inject.Provider<CountryInfoMapper>,
    private val jobMapper: inject.Provider<SectorMapper>) : galsavex.ui.banner.Provider<LoginResponseMapper> {

    /**
     * Each call pulls fresh instances from the three providers, so the mapper's dependencies
     * follow whatever scope those providers apply.
     */
    override fun get(): LoginResponseMapper {
        return build(limitsMapper.get(), countryInfoMapper.get(), jobMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(
            limitsMapper: inject.Provider<LimitsMapper>,
            countryInfoMapper: inject.Provider<CountryInfoMapper>,
            jobMapper: inject.Provider<SectorMapper>): ProfileStateProvider {
            return ProfileStateProvider(limitsMapper, countryInfoMapper, jobMapper)
        }

        /**
         * Takes mappers that are already resolved, while create keeps the providers and resolves
         * them later in get.
         */
        fun build(
            limitsMapper: LimitsMapper,
            countryInfoMapper: CountryInfoMapper,
            jobMapper: SectorMapper): LoginResponseMapper {
            return LoginResponseMapper(limitsMapper, countryInfoMapper, jobMapper)
        }
    }
}
