/*
 * Dagger factory for SplitCardSelectionMapper. create stores a SelectionMapper provider, and get
 * asks that provider for a mapper on each call before building a new SplitCardSelectionMapper
 * through newInstance.
 */
package app.market.mapping

import dagger.internal.Factory
import javax.inject.Provider

class SplitCardSelectionMapperFactory(
    private val selectionMapper: Provider<SelectionMapper>
) : Factory<SplitCardSelectionMapper> {

    override fun get(): SplitCardSelectionMapper {
        return newInstance(
            selectionMapper.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            selectionMapper: Provider<SelectionMapper>
        ): SplitCardSelectionMapperFactory = SplitCardSelectionMapperFactory(
            selectionMapper
        )

        /**
         * Usable without the provider when a SelectionMapper is already at hand.
         */
        fun newInstance(selectionMapper: SelectionMapper): SplitCardSelectionMapper = SplitCardSelectionMapper(
            selectionMapper
        )
    }
}
