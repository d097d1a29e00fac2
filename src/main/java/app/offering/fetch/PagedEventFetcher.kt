package app.offering.fetch

import com.jaldavex.core.paging.PagingRange
import com.jaldavex.grpc.extensions.isRetryable
import com.jaldavex.grpc.extensions.retryExponentialBackoff
import com.jaldavex.offering.access.api.OfferingStub
import com.jaldavex.offering.access.api.pagedEventRequest
import priroro.ChipsViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import language.LanguageCodeRepository

class PagedEventFetcher(
  private val languageCodeRepository: LanguageCodeRepository,
  private val ioDispatcher: CoroutineDispatcher,
  private val stub: OfferingStub
) {
  /**
   * Request fields are filled when fetchPage is called, so the language code is read in the
   * caller's context, not on ioDispatcher.
   */
  fun fetchPage(pagingRange: PagingRange, chipsViewState: ChipsViewState?) =
    stub.getPagedEvents(pagedEventRequest {
      index = pagingRange.offset
      count = pagingRange.limit
      label = languageCodeRepository.getLanguageCode()
      // A null chips state sends empty strings in all three text fields.
      description = chipsViewState?.title.orEmpty()
      title = chipsViewState?.code.orEmpty()
      subtitle = chipsViewState?.subtitle.orEmpty()
    }).retryExponentialBackoff(retryPredicate = {
      isRetryable(it)
    }).flowOn(ioDispatcher)
}
