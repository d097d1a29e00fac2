/*
 * Dagger factory for SelectionListMapper: the event and status mapper providers are stored by
 * create() and resolved on each get(), which passes them to newInstance().
 */
package app.brisavan.mapping

import dagger.internal.Factory
import javax.inject.Provider

class SelectionListMapperFactory(
    private val eventMapper: Provider<SharedBetEventMapper>,
    private val selectionStatusMapper: Provider<SelectionStatusMapper>
) : Factory<SelectionListMapper> {

    /**
     * Each call resolves both providers and builds a new SelectionListMapper.
     */
    override fun get(): SelectionListMapper = newInstance(eventMapper.get(), selectionStatusMapper.get())

    companion object {

        // @JvmStatic exposes create() to Java as a static method on the factory class.
        @JvmStatic
        fun create(
            eventMapper: Provider<SharedBetEventMapper>,
            selectionStatusMapper: Provider<SelectionStatusMapper>
        ) = SelectionListMapperFactory(eventMapper, selectionStatusMapper)

        fun newInstance(
            eventMapper: SharedBetEventMapper,
            selectionStatusMapper: SelectionStatusMapper
        ) = SelectionListMapper(eventMapper, selectionStatusMapper)

    }

}
