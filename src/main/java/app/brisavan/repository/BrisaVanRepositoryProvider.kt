/*
 * Dagger factory for BrisaVanRepository that keeps Providers for the datasource and both mappers.
 * Each get() resolves all three and builds a new repository through createRepository. The static
 * create only stores the providers, so nothing is resolved until get() runs.
 */
package app.brisavan.repository

import app.brisavan.mapping.SelectionListMapper
import app.brisavan.mapping.BrisaVanMapper
import dagger.internal.Factory
import javax.inject.Provider

class BrisaVanRepositoryProvider(
    private val brisaVanApiDatasource: Provider<brisavan.BrisaVanRepository>,
    private val sharedBetMapper: Provider<BrisaVanMapper>,
    private val selectionMapper: Provider<SelectionListMapper>
) : Factory<BrisaVanRepository> {

    /**
     * get() is called on every provider each time, so whether the datasource and mappers are
     * shared between repositories depends on the scopes of those providers.
     */
    override fun get(): BrisaVanRepository {
        return createRepository(
            brisaVanApiDatasource.get(),
            sharedBetMapper.get(),
            selectionMapper.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            brisaVanApiDatasource: Provider<brisavan.BrisaVanRepository>,
            sharedBetMapper: Provider<BrisaVanMapper>,
            selectionMapper: Provider<SelectionListMapper>
        ): BrisaVanRepositoryProvider = BrisaVanRepositoryProvider(
            brisaVanApiDatasource,
            sharedBetMapper,
            selectionMapper
        )

        /**
         * Builds a repository directly from resolved instances, with no Providers involved.
         */
        fun createRepository(
            brisaVanApiDatasource: brisavan.BrisaVanRepository,
            sharedBetMapper: BrisaVanMapper,
            selectionMapper: SelectionListMapper
        ): BrisaVanRepository = BrisaVanRepository(
            brisaVanApiDatasource,
            sharedBetMapper,
            selectionMapper
        )
    }
}
