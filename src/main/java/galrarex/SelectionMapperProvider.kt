/*
 * Dagger factory that builds a SelectionMapper on each get call from the current event and result
 * mapper providers.
 */
package galrarex

import dagger.internal.Factory
import javax.inject.Provider

public class SelectionMapperProvider(
    private val eventMapper: Provider<EventMapper>,
    private val resultMapper: Provider<ResultMapper>,
) : Factory<SelectionMapper> {
    public override fun `get`(): SelectionMapper =
        newSelectionMapper(eventMapper.get(), resultMapper.get())

    public companion object {
        @JvmStatic
        public fun create(
            eventMapper: Provider<EventMapper>,
            resultMapper: Provider<ResultMapper>,
        ): SelectionMapperProvider = SelectionMapperProvider(eventMapper,
                resultMapper)

        // Builds the mapper from ready dependencies, bypassing the providers; get delegates here.
        public fun newSelectionMapper(eventMapper: EventMapper, resultMapper: ResultMapper):
                SelectionMapper = SelectionMapper(eventMapper, resultMapper)
    }
}
