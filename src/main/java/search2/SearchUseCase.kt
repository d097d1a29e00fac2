package search2

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import searchdata.SearchRepository
import search.SearchDomain

class SearchUseCase(private val searchRepository: SearchRepository) {

    /**
     * Length counts UTF-16 chars without trimming, so two spaces still reach the repository.
     */
    fun search(searchQuery: String): Flow<Result<SearchDomain, Any?>> {
        // Queries shorter than two characters get an empty result without hitting the repository
        return if (searchQuery.length > 1) {
            searchRepository.search(searchQuery)
        } else {
            // A short query emits one success with empty lists, never an error.
            flowOf(Ok(SearchDomain(listOf(), listOf())))
        }
    }

}
