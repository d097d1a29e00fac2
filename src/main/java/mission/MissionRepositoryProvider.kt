/*
 * Dagger factory for MissionRepository. It holds a Provider for each constructor argument, and on
 * each get it asks every provider for a value and passes the four values, in constructor order, to
 * the repository.
 */
package mission

import kotlinx.coroutines.CoroutineDispatcher
import app.mapping.ClaimableMapper
import app.mapping.MissionMapper
import retrofit2.Retrofit
import javax.inject.Provider

class MissionRepositoryProvider(
    private val retrofitProvider: Provider<Retrofit>,
    private val missionMapperProvider: Provider<MissionMapper>,
    private val dispatcherIOProvider: Provider<CoroutineDispatcher>,
    private val claimableMapperProvider: Provider<ClaimableMapper>
) : dagger.internal.Factory<MissionRepository> {

    /**
     * Nothing is cached here, so each call builds a new MissionRepository from whatever the
     * providers return at that moment.
     */
    override fun get(): MissionRepository {
        return createRepository(
            retrofitProvider.get(),
            missionMapperProvider.get(),
            dispatcherIOProvider.get(),
            claimableMapperProvider.get()
        )
    }

    companion object {

        /**
         * JvmStatic lets Java callers invoke create on the class itself rather than through
         * Companion.
         */
        @kotlin.jvm.JvmStatic
        fun create(
            retrofitProvider: Provider<Retrofit>,
            missionMapperProvider: Provider<MissionMapper>,
            dispatcherIOProvider: Provider<CoroutineDispatcher>,
            claimableMapperProvider: Provider<ClaimableMapper>
        ): MissionRepositoryProvider {
            return MissionRepositoryProvider(
                retrofitProvider,
                missionMapperProvider,
                dispatcherIOProvider,
                claimableMapperProvider
            )
        }

        /**
         * Builds the repository directly from values already resolved, for callers that hold them
         * without providers; the argument order matches the MissionRepository constructor.
         */
        fun createRepository(
            retrofit: Retrofit,
            missionMapper: MissionMapper,
            dispatcherIO: CoroutineDispatcher,
            claimableMapper: ClaimableMapper
        ): MissionRepository {
            return MissionRepository(
                retrofit,
                missionMapper,
                dispatcherIO,
                claimableMapper
            )
        }
    }
}
