/*
 * Builds ZennozaLadderLevelStepViewStateMapper instances for dependency injection by resolving the
 * item mapper and passing it to the mapper's constructor.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

class ZennozaLadderStepViewStateProvider(
    private val zennozaLadderLevelItemConverter: javax.inject.Provider<ZennozaLadderLevelItemMapper>,
) : dagger.internal.Factory<ZennozaLadderLevelStepViewStateMapper> {
    override fun get(): ZennozaLadderLevelStepViewStateMapper {
        // Resolves the provider on every call, so each get() builds a new mapper instead of
        // caching one.
        return toViewState(zennozaLadderLevelItemConverter = zennozaLadderLevelItemConverter.get())
    }

    companion object {
        @JvmStatic
        fun create(
            zennozaLadderLevelItemConverter: javax.inject.Provider<ZennozaLadderLevelItemMapper>,
        ): ZennozaLadderStepViewStateProvider {
            return ZennozaLadderStepViewStateProvider(zennozaLadderLevelItemConverter)
        }

        /**
         * Builds a mapper straight from an item mapper that is already resolved, with no provider
         * involved.
         */
        fun toViewState(
            zennozaLadderLevelItemConverter: ZennozaLadderLevelItemMapper,
        ): ZennozaLadderLevelStepViewStateMapper {
            return ZennozaLadderLevelStepViewStateMapper(
                zennozaLadderLevelItemConverter,
            )
        }
    }
}
