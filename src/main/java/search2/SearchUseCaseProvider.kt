/*
 * Dagger factory for SearchUseCase. get() resolves the repository provider and passes the result
 * to the companion's createUseCase, which calls the constructor, so each call yields a new use
 * case. The static create wraps the repository provider.
 */
package search2

import dagger.internal.Provider
import searchdata.SearchRepository

class SearchUseCaseProvider(
    private val searchRepository: Provider<SearchRepository>,
) : dagger.internal.Factory<SearchUseCase> {

    override fun get(): SearchUseCase =
        Factory.createUseCase(searchRepository = searchRepository.get())

    companion object Factory {

        @JvmStatic
        fun create(
            searchRepository: Provider<SearchRepository>,
        ): SearchUseCaseProvider = SearchUseCaseProvider(
            searchRepository = searchRepository
        )

        fun createUseCase(searchRepository: SearchRepository): SearchUseCase = SearchUseCase(
            searchRepository = searchRepository
        )
    }
}
