/*
 * Follows the same factory pattern as the filtered provider, where get resolves the repository
 * Provider and builds a new MatchEventFlowSource on each call.
 */
package match.event.flow

import dagger.internal.Factory
import match.event.repository.MatchEventRepository
import javax.inject.Provider

internal class MatchEventFlowSourceProvider(
    private val matchEventRepository: Provider<MatchEventRepository>
) : Factory<MatchEventFlowSource> {

    override fun get(): MatchEventFlowSource = createSource(
        matchEventRepository = matchEventRepository.get()
    )

    companion object {

        // @JvmStatic lets Java code call create as a static method on the class.
        @JvmStatic
        fun create(
            matchEventRepository: Provider<MatchEventRepository>
        ): MatchEventFlowSourceProvider = MatchEventFlowSourceProvider(
            matchEventRepository = matchEventRepository
        )

        fun createSource(
            matchEventRepository: MatchEventRepository
        ) = MatchEventFlowSource(
            matchEventRepository = matchEventRepository
        )
    }
}
