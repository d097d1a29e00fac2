/*
 * Dagger-style factory for MatchEventFilteredFlowSource, where create wraps a repository Provider
 * and each get resolves it and builds a new source.
 */
package match.event.flow

import dagger.internal.Factory
import match.event.repository.MatchEventRepository
import javax.inject.Provider

internal class MatchEventFilteredFlowSourceProvider(
    private val matchEventRepository: Provider<MatchEventRepository>
) : Factory<MatchEventFilteredFlowSource> {

    /**
     * The repository is taken from the Provider only here, on every call, and never when the
     * factory is constructed.
     */
    override fun get(): MatchEventFilteredFlowSource = createSource(
        matchEventRepository = matchEventRepository.get()
    )

    companion object {

        @JvmStatic
        fun create(
            matchEventRepository: Provider<MatchEventRepository>
        ): MatchEventFilteredFlowSourceProvider = MatchEventFilteredFlowSourceProvider(
            matchEventRepository = matchEventRepository
        )

        // Builds a source from a repository that is already resolved, for callers that have no
        // Provider.
        fun createSource(
            matchEventRepository: MatchEventRepository
        ) = MatchEventFilteredFlowSource(
            matchEventRepository = matchEventRepository
        )
    }
}
