/*
 * Dagger factory that builds a new PagedEventFetcher on each get, resolving the language
 * repository, IO dispatcher and stub providers at that moment rather than when the factory is
 * created.
 */
package app.offering.fetch

import com.jaldavex.offering.access.api.OfferingStub
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import localization.LanguageCodeRepository

class PagedEventFetcherFactory(
  private val languageCodeRepository: Provider<LanguageCodeRepository>,
  private val ioDispatcher: Provider<CoroutineDispatcher>,
  private val stub: Provider<OfferingStub>
) : Factory<PagedEventFetcher> {
  override fun `get`(): PagedEventFetcher = newInstance(languageCodeRepository.`get`(),
      ioDispatcher.`get`(), stub.`get`())

  public companion object {
    @JvmStatic
    public fun create(languageCodeRepository: Provider<LanguageCodeRepository>,
        ioDispatcher: Provider<CoroutineDispatcher>, stub: Provider<OfferingStub>):
        PagedEventFetcherFactory = PagedEventFetcherFactory(languageCodeRepository,
        ioDispatcher, stub)

    // Takes already resolved values and passes them straight to the constructor in the same order:
    // repository, dispatcher, stub.
    public fun newInstance(languageCodeRepository: LanguageCodeRepository,
        ioDispatcher: CoroutineDispatcher, stub: OfferingStub): PagedEventFetcher =
        PagedEventFetcher(languageCodeRepository, ioDispatcher, stub)
  }
}
