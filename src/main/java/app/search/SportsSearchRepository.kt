package app.search

import com.jaldavex.grpc.extensions.isRetryable
import com.jaldavex.grpc.extensions.retryOn
import com.jaldavex.offering.access.api.SearchMatchesStub
import com.jaldavex.offering.access.api.query
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import localization.LanguageCodeRepository

/**
 * Repository of sports search results.
 *
 * @property languageCodeRepository   repository that provides the language code sent with the search
 * @property ioDispatcher             dispatcher the search flow runs on
 * @property stub                     gRPC stub that performs the search
 */
class SportsSearchRepository(
    private val languageCodeRepository: LanguageCodeRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val stub: SearchMatchesStub
) {
    /**
     * The language code is read once for each search call, so a language change applies to the
     * next search.
     */
    fun search(searchQuery: String) = stub.searchMatches(
        query {
            language = languageCodeRepository.languageCode
            query = searchQuery
        }
    ).retryOn { isRetryable(it) }.flowOn(ioDispatcher)
}
