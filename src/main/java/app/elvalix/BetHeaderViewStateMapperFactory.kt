/*
 * Dagger-style factory for the bet header mapper. get() reads each dependency from its Provider at
 * call time and builds a fresh mapper, so nothing is cached between calls. create() wraps the
 * providers, and newInstance() builds from ready values.
 */
package app.elvalix

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds a new [BetHeaderViewStateMapper] on every get(), from the providers' current values.
 */
class BetHeaderViewStateMapperFactory(
    private val appContext: Provider<Context>,
    private val betReportTagMapper: Provider<BetReportTagMapper>,
    private val selectionStatusMapper: Provider<SelectionStatusMapper>,
) : Factory<BetHeaderViewStateMapper> {

    /**
     * Providers are read in constructor order on each call; when a provider yields new objects,
     * each mapper gets its own.
     */
    override fun get(): BetHeaderViewStateMapper =
        newInstance(appContext.get(), betReportTagMapper.get(), selectionStatusMapper.get())

    companion object {
        // Only forwards to the constructor.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            betReportTagMapper: Provider<BetReportTagMapper>,
            selectionStatusMapper: Provider<SelectionStatusMapper>,
        ): BetHeaderViewStateMapperFactory =
            BetHeaderViewStateMapperFactory(appContext, betReportTagMapper, selectionStatusMapper)

        // Skips the providers, for callers that already hold the dependencies; get() builds
        // through it.
        @JvmStatic
        fun newInstance(
            appContext: Context,
            betReportTagMapper: BetReportTagMapper,
            selectionStatusMapper: SelectionStatusMapper,
        ): BetHeaderViewStateMapper = BetHeaderViewStateMapper(appContext, betReportTagMapper, selectionStatusMapper)
    }
}
