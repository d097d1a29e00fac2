/*
 * Requests one page of matches for a sport, filtered by the chips state and the app's language, as
 * a Flow retried on retryable errors and run on the IO dispatcher.
 */
package app.offering.fetch

import com.jaldavex.core.paging.PagingRange
import com.jaldavex.grpc.extensions.isRetryable
import com.jaldavex.grpc.extensions.retryExponentialBackoff
import com.jaldavex.offering.access.api.OfferingStub
import com.jaldavex.offering.access.api.marketPageRequest
import priroro.ChipsViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import localization.LanguageCodeRepository

class PagedSearchFetcher(
  private val languageCodeRepository: LanguageCodeRepository,
  private val ioDispatcher: CoroutineDispatcher,
  private val stub: OfferingStub
) {
  /**
   * Unlike PagedEventFetcher, no competition code is sent, so a competition chosen in the chips
   * state has no effect on this request.
   */
  fun fetchPage(
    pagingRange: PagingRange,
    chipsViewState: ChipsViewState?
  ) = stub.getMatchesBySport(marketPageRequest {
      // Offset and limit come straight from the range; for example, start 40 and size 20 give
      // offset 40 and limit 20.
      offset = pagingRange.start
      limit = pagingRange.size
      language = languageCodeRepository.getLanguageCode()
      // A null chips state sends empty strings for the sport and the market type.
      sportCode = chipsViewState?.sportId.orEmpty()
      marketTypeCode = chipsViewState?.filter.orEmpty()
    }).retryExponentialBackoff(retryPredicate = {
      isRetryable(it)
    }).flowOn(ioDispatcher)
}
