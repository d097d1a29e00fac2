/*
 * Dagger factory that builds CyroVanRepository from four providers, which it stores and reads only
 * when get is called.
 */
package app.acquisition.cyrovan

import config.BackOfficeConstants
import app.mapping.UniverseMapper
import dagger.internal.Factory
import device.DeviceIdentifier
import javax.inject.Provider
import retrofit2.Retrofit

class CyroVanRepository_Factory(
    private val accountRetrofit: Provider<Retrofit>,
    private val backOfficeConstants: Provider<BackOfficeConstants>,
    private val deviceIdentifier: Provider<DeviceIdentifier>,
    private val missionUniverseMapper: Provider<UniverseMapper>
) : Factory<CyroVanRepository> {

    /**
     * Each call reads every provider again and constructs a new repository, because this factory
     * keeps no instance, so any sharing depends on what the providers return.
     */
    override fun get(): CyroVanRepository {
        // Arguments follow the CyroVanRepository constructor order: Retrofit, constants,
        // device identifier, mapper.
        return newInstance(
            accountRetrofit.get(),
            backOfficeConstants.get(),
            deviceIdentifier.get(),
            missionUniverseMapper.get()
        )
    }

    companion object {
        /**
         * Exposed as a static method to Java callers, while newInstance has no such annotation and
         * is reached through Companion from Java.
         */
        @JvmStatic
        fun create(
            accountRetrofit: Provider<Retrofit>,
            backOfficeConstants: Provider<BackOfficeConstants>,
            deviceIdentifier: Provider<DeviceIdentifier>,
            missionUniverseMapper: Provider<UniverseMapper>
        ): CyroVanRepository_Factory {
            // Only wraps the providers, and none of them is invoked here.
            return CyroVanRepository_Factory(accountRetrofit, backOfficeConstants, deviceIdentifier, missionUniverseMapper)
        }

        fun newInstance(
            accountRetrofit: Retrofit,
            backOfficeConstants: BackOfficeConstants,
            deviceIdentifier: DeviceIdentifier,
            missionUniverseMapper: UniverseMapper
        ): CyroVanRepository {
            // Passes already-resolved dependencies straight to the constructor, so it can be used
            // without any provider.
            return CyroVanRepository(accountRetrofit, backOfficeConstants, deviceIdentifier, missionUniverseMapper)
        }
    }
}
