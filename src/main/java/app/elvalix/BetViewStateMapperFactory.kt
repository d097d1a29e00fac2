package app.elvalix

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds a new [BetViewStateMapper] on every get(), from the providers' current values.
 */
class BetViewStateMapperFactory(
    private val appContext: Provider<Context>,
    private val betReportTagMapper: Provider<BetReportTagMapper>,
    private val selectionStatusMapper: Provider<SelectionStatusMapper>,
) : Factory<BetViewStateMapper> {

    override fun get(): BetViewStateMapper =
        newInstance(appContext.get(), betReportTagMapper.get(), selectionStatusMapper.get())

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            betReportTagMapper: Provider<BetReportTagMapper>,
            selectionStatusMapper: Provider<SelectionStatusMapper>,
        ): BetViewStateMapperFactory =
            BetViewStateMapperFactory(appContext, betReportTagMapper, selectionStatusMapper)

        @JvmStatic
        fun newInstance(
            appContext: Context,
            betReportTagMapper: BetReportTagMapper,
            selectionStatusMapper: SelectionStatusMapper,
        ): BetViewStateMapper = BetViewStateMapper(appContext, betReportTagMapper, selectionStatusMapper)
    }
}
