package searchdata

import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import search.SearchDomain

/** The matches and competitions that answer a search query, followed live. */
interface SearchRepository {
    fun search(searchQuery: String): Flow<Result<SearchDomain, Throwable>>
}
