/*
 * Requests one page of matches across competitions, filtered by the chips state and the app's
 * language, as a Flow retried on retryable errors and run on the IO dispatcher.
 */
package app.offering.fetch

import com.jaldavex.core.paging.PagingRange
import com.jaldavex.grpc.extensions.isRetryable
import com.jaldavex.grpc.extensions.retryExponentialBackoff
import com.jaldavex.offering.access.api.OfferingStub
import com.jaldavex.offering.access.api.competitionSearchRequest
import priroro.ChipsViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import localization.LanguageCodeRepository

class PagedEventFetcher(
  private val languageCodeRepository: LanguageCodeRepository,
  private val ioDispatcher: CoroutineDispatcher,
  private val stub: OfferingStub
) {
  fun fetchPage(pagingRange: PagingRange, chipsViewState: ChipsViewState?) =
    stub.getMatchesByMultiCompetitions(competitionSearchRequest {
      offset = pagingRange.start
      limit = pagingRange.size
      language = languageCodeRepository.getLanguageCode()
      // A null chips state sends empty strings for the sport, market type and multi-competition
      // code.
      sportCode = chipsViewState?.sportId.orEmpty()
      marketTypeCode = chipsViewState?.filter.orEmpty()
      multiCompetitionCode = chipsViewState?.competitionId.orEmpty()
    }).retryExponentialBackoff(retryPredicate = {
      isRetryable(it)
    }).flowOn(ioDispatcher)
}
