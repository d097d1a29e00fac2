package app.market.mapping

import dagger.internal.Factory
import javax.inject.Provider

class SelectionListMapperFactory(
    private val selectionMapper: Provider<SelectionMapper>
) : Factory<SelectionListMapper2> {

    /**
     * The provider is resolved on every call, so each get() builds a new mapper.
     */
    override fun get(): SelectionListMapper2 {
        return newInstance(
            selectionMapper.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            selectionMapper: Provider<SelectionMapper>
        ): SelectionListMapperFactory = SelectionListMapperFactory(
            selectionMapper
        )

        /**
         * Builds the mapper directly, without going through a provider.
         */
        fun newInstance(selectionMapper: SelectionMapper): SelectionListMapper2 = SelectionListMapper2(
            selectionMapper
        )
    }
}
