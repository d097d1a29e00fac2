/*
 * Supplies a StreamingDtoParser for dependency injection: get resolves the Moshi provider and
 * passes the result to provideStreamingAdapter, which delegates to StreamingModule.
 */
package app.streaming.internal

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import streaming.remote.StreamingDtoParser

internal class StreamingAdapterFactory(
    private val moshi: Provider<Moshi>,
) : Factory<StreamingDtoParser> {
    override fun get(): StreamingDtoParser =
        provideStreamingAdapter(moshi.get())

    companion object {
        @JvmStatic
        fun create(moshi: Provider<Moshi>): StreamingAdapterFactory =
            StreamingAdapterFactory(moshi)

        // A null result from the module makes checkNotNull throw a NullPointerException carrying
        // the message below, rather than handing null to the graph.
        fun provideStreamingAdapter(moshi: Moshi): StreamingDtoParser =
            Preconditions.checkNotNull(
                StreamingModule.provideStreamingService(moshi),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
