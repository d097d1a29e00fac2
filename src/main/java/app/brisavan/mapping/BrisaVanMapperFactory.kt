/*
 * Dagger factory for BrisaVanMapper: create() stores the two providers, and get() resolves them
 * and hands the results to newInstance(), which calls the constructor directly.
 */
package app.brisavan.mapping

import dagger.internal.Factory
import javax.inject.Provider

class BrisaVanMapperFactory(
    private val selectionMapper: Provider<SelectionListMapper>,
    private val myCombiMapper: Provider<JalvedorMapper>
) : Factory<BrisaVanMapper> {

    /**
     * Providers are resolved on every get(), giving a new BrisaVanMapper per call.
     */
    override fun get(): BrisaVanMapper = newInstance(selectionMapper.get(), myCombiMapper.get())

    companion object {

        // @JvmStatic lets Java callers call create() on the class itself rather than through
        // Companion.
        @JvmStatic
        fun create(
            selectionMapper: Provider<SelectionListMapper>,
            myCombiMapper: Provider<JalvedorMapper>
        ) = BrisaVanMapperFactory(selectionMapper, myCombiMapper)

        // Builds the mapper from already resolved mappers, so it can be used without any provider
        // lookup.
        fun newInstance(
            selectionMapper: SelectionListMapper,
            myCombiMapper: JalvedorMapper
        ) = BrisaVanMapper(selectionMapper, myCombiMapper)

    }

}
