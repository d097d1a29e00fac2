/*
 * Creates SportsSearchRepository for dependency injection. The factory keeps providers for the
 * language repository, the dispatcher and the gRPC stub. On each call, get resolves all three
 * before handing them to createRepository, so every call yields a new repository.
 */
package app.search

import com.jaldavex.offering.access.api.SearchMatchesStub
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import localization.LanguageCodeRepository

class SportsSearchRepositoryProvider(
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val ioDispatcher: Provider<CoroutineDispatcher>,
    private val stub: Provider<SearchMatchesStub>,
) : Factory<SportsSearchRepository> {

    override fun get(): SportsSearchRepository {
        return createRepository(
            languageCodeRepository.get(),
            ioDispatcher.get(),
            stub.get(),
        )
    }

    companion object {

        /**
         * Wraps the providers without resolving them, so nothing is fetched until get runs.
         */
        @JvmStatic
        fun create(
            languageCodeRepository: Provider<LanguageCodeRepository>,
            ioDispatcher: Provider<CoroutineDispatcher>,
            stub: Provider<SearchMatchesStub>
        ): SportsSearchRepositoryProvider =
            SportsSearchRepositoryProvider(languageCodeRepository, ioDispatcher, stub)

        /**
         * Builds a repository straight from already resolved instances, passing them in the
         * constructor's order.
         */
        fun createRepository(
            languageCodeRepository: LanguageCodeRepository,
            ioDispatcher: CoroutineDispatcher,
            stub: SearchMatchesStub
        ) = SportsSearchRepository(languageCodeRepository, ioDispatcher, stub)
    }
}
