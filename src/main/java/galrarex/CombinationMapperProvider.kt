/*
 * Dagger factory for CombinationMapper. Each get call resolves the event, result and selection
 * mapper providers and passes the results to newCombinationMapper.
 */
package galrarex

import dagger.internal.Factory
import javax.inject.Provider

public class CombinationMapperProvider(
    private val eventMapper: Provider<EventMapper>,
    private val resultMapper: Provider<ResultMapper>,
    private val selectionMapper: Provider<SelectionMapper>,
) : Factory<CombinationMapper> {
    public override fun `get`(): CombinationMapper = newCombinationMapper(eventMapper.get(),
            resultMapper.get(), selectionMapper.get())

    public companion object {
        // Static for Java callers, and it only wraps the providers; nothing is resolved until get
        // is called.
        @JvmStatic
        public fun create(
            eventMapper: Provider<EventMapper>,
            resultMapper: Provider<ResultMapper>,
            selectionMapper: Provider<SelectionMapper>,
        ): CombinationMapperProvider = CombinationMapperProvider(eventMapper,
                resultMapper, selectionMapper)

        // Direct constructor path with ready mappers, shared by get.
        public fun newCombinationMapper(
            eventMapper: EventMapper,
            resultMapper: ResultMapper,
            selectionMapper: SelectionMapper,
        ): CombinationMapper = CombinationMapper(eventMapper, resultMapper, selectionMapper)
    }
}
