/*
 * Wires JalvedorMapper into Dagger: create() keeps the event and selection providers unresolved
 * until get() is called.
 */
package app.brisavan.mapping

import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger factory: get() resolves both providers on every call, so each call builds a new
 * JalvedorMapper.
 */
class JalvedorMapperFactory(
    private val eventMapper: Provider<SharedBetEventMapper>,
    private val selectionMapper: Provider<SelectionListMapper>
) : Factory<JalvedorMapper> {

    override fun get(): JalvedorMapper = newInstance(eventMapper.get(), selectionMapper.get())

    companion object {

        // Static for Java callers, so create() is reachable on the class without going through
        // Companion.
        @JvmStatic
        fun create(
            eventMapper: Provider<SharedBetEventMapper>,
            selectionMapper: Provider<SelectionListMapper>
        ) = JalvedorMapperFactory(eventMapper, selectionMapper)

        // Takes resolved instances and builds the mapper straight away; get() uses it, and code
        // without Dagger can call it directly.
        fun newInstance(
            eventMapper: SharedBetEventMapper,
            selectionMapper: SelectionListMapper
        ) = JalvedorMapper(eventMapper, selectionMapper)

    }

}
