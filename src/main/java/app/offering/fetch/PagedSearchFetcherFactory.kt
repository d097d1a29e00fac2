/*
 * Dagger factory for PagedSearchFetcher. Each get resolves the language repository, dispatcher and
 * stub providers, then constructs a separate fetcher through newInstance.
 */
package app.offering.fetch

import com.jaldavex.offering.access.api.OfferingStub
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import localization.LanguageCodeRepository

class PagedSearchFetcherFactory(
  private val languageCodeRepository: Provider<LanguageCodeRepository>,
  private val ioDispatcher: Provider<CoroutineDispatcher>,
  private val stub: Provider<OfferingStub>
) : Factory<PagedSearchFetcher> {
  override fun `get`(): PagedSearchFetcher = newInstance(languageCodeRepository.`get`(),
      ioDispatcher.`get`(), stub.`get`())

  public companion object {
    // create is static for Java callers and only keeps the providers; it resolves nothing until
    // get runs.
    @JvmStatic
    public fun create(languageCodeRepository: Provider<LanguageCodeRepository>,
        ioDispatcher: Provider<CoroutineDispatcher>, stub: Provider<OfferingStub>):
        PagedSearchFetcherFactory = PagedSearchFetcherFactory(languageCodeRepository,
        ioDispatcher, stub)

    // Takes already resolved values in the constructor's order (repository, dispatcher, stub) and
    // builds the fetcher without touching any provider.
    public fun newInstance(languageCodeRepository: LanguageCodeRepository,
        ioDispatcher: CoroutineDispatcher, stub: OfferingStub): PagedSearchFetcher =
        PagedSearchFetcher(languageCodeRepository, ioDispatcher, stub)
  }
}
