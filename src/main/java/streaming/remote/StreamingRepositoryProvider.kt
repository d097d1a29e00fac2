package streaming.remote

import mo0.c_2
import streaming.mapper.StreamingIpInfosMapper
import streaming.mapper.StreamingMapper
import vq0.a_2

class StreamingRepositoryProvider(
    private val streamingDataSource: a_2<StreamingDataSource>,
    private val streamingMapper: a_2<StreamingMapper>,
    private val streamingIpInfosMapper: a_2<StreamingIpInfosMapper>,
) : c_2<StreamingRepositoryImpl> {
    /**
     * Each call resolves all three suppliers again and returns a new repository, so nothing is
     * shared between get() results.
     */
    override fun get(): StreamingRepositoryImpl {
        return newInstance(
            streamingDataSource.get(),
            streamingMapper.get(),
            streamingIpInfosMapper.get(),
        )
    }

    companion object {
        /**
         * create only stores the suppliers; no dependency is resolved until get() runs.
         */
        @JvmStatic
        fun create(
            streamingDataSource: a_2<StreamingDataSource>,
            streamingMapper: a_2<StreamingMapper>,
            streamingIpInfosMapper: a_2<StreamingIpInfosMapper>,
        ): StreamingRepositoryProvider {
            return StreamingRepositoryProvider(streamingDataSource, streamingMapper, streamingIpInfosMapper)
        }

        /**
         * Takes ready instances and skips the suppliers entirely; the argument order must match
         * the constructor's.
         */
        fun newInstance(
            streamingDataSource: StreamingDataSource,
            streamingMapper: StreamingMapper,
            streamingIpInfosMapper: StreamingIpInfosMapper,
        ): StreamingRepositoryImpl {
            return StreamingRepositoryImpl(streamingDataSource, streamingMapper, streamingIpInfosMapper)
        }
    }
}
