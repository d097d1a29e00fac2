package mission

import kotlinx.coroutines.k0_2
import app.mapping.ClaimableMapper
import app.mapping.MissionMapper
import retrofit2.x_2
import vq0.a_2

class MissionRepositoryProvider(
    private val retrofitProvider: a_2<x_2>,
    private val missionMapperProvider: a_2<MissionMapper>,
    private val dispatcherIOProvider: a_2<k0_2>,
    private val claimableMapperProvider: a_2<ClaimableMapper>
) : mo0.c_2<MissionRepository> {

    /**
     * All four dependencies are fetched again on each call, in constructor order, so each call
     * yields a separate MissionRepository.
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
         * JvmStatic also exposes create as a static method on the class for Java callers.
         */
        @kotlin.jvm.JvmStatic
        fun create(
            retrofitProvider: a_2<x_2>,
            missionMapperProvider: a_2<MissionMapper>,
            dispatcherIOProvider: a_2<k0_2>,
            claimableMapperProvider: a_2<ClaimableMapper>
        ): MissionRepositoryProvider {
            return MissionRepositoryProvider(
                retrofitProvider,
                missionMapperProvider,
                dispatcherIOProvider,
                claimableMapperProvider
            )
        }

        fun createRepository(
            retrofit: x_2,
            missionMapper: MissionMapper,
            dispatcherIO: k0_2,
            claimableMapper: ClaimableMapper
        ): MissionRepository {
            // Arguments are positional and must follow the constructor order: retrofit,
            // missionMapper, dispatcherIO, claimableMapper.
            return MissionRepository(
                retrofit,
                missionMapper,
                dispatcherIO,
                claimableMapper
            )
        }
    }
}
