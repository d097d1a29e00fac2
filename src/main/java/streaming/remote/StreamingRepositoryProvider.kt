/*
 * Dagger factory for StreamingRepositoryImpl, holding one provider per constructor argument. get()
 * calls each provider once, in the order data source, streaming mapper, IP-infos mapper, and
 * passes the results to newInstance, so every call yields a new repository. create only wraps the
 * three providers and performs no lookup, while newInstance builds directly from instances that
 * are already resolved.
 */
package streaming.remote

import dagger.internal.Factory
import streaming.mapper.StreamingIpInfosMapper
import streaming.mapper.StreamingMapper
import javax.inject.Provider

class StreamingRepositoryProvider(
    private val streamingDataSource: Provider<StreamingDataSource>,
    private val streamingMapper: Provider<StreamingMapper>,
    private val streamingIpInfosMapper: Provider<StreamingIpInfosMapper>,
) : Factory<StreamingRepositoryImpl> {
    override fun get(): StreamingRepositoryImpl {
        return newInstance(
            streamingDataSource.get(),
            streamingMapper.get(),
            streamingIpInfosMapper.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            streamingDataSource: Provider<StreamingDataSource>,
            streamingMapper: Provider<StreamingMapper>,
            streamingIpInfosMapper: Provider<StreamingIpInfosMapper>,
        ): StreamingRepositoryProvider {
            return StreamingRepositoryProvider(streamingDataSource, streamingMapper, streamingIpInfosMapper)
        }

        fun newInstance(
            streamingDataSource: StreamingDataSource,
            streamingMapper: StreamingMapper,
            streamingIpInfosMapper: StreamingIpInfosMapper,
        ): StreamingRepositoryImpl {
            return StreamingRepositoryImpl(streamingDataSource, streamingMapper, streamingIpInfosMapper)
        }
    }
}
