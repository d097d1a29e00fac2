/*
 * Dagger factory for OutrightFetcher: get resolves the dispatcher and stub providers on each call
 * and builds a new fetcher through newInstance.
 */
package app.offering.fetch

import com.jaldavex.offering.access.api.OfferingStub
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class OutrightFetcherFactory(
  private val ioDispatcher: Provider<CoroutineDispatcher>,
  private val stub: Provider<OfferingStub>
) : Factory<OutrightFetcher> {
  override fun `get`(): OutrightFetcher = newInstance(ioDispatcher.`get`(),
      stub.`get`())

  public companion object {
    @JvmStatic
    public fun create(ioDispatcher: Provider<CoroutineDispatcher>,
        stub: Provider<OfferingStub>): OutrightFetcherFactory =
        OutrightFetcherFactory(ioDispatcher, stub)

    // Argument order must match OutrightFetcher's constructor, with the dispatcher before the
    // stub.
    public fun newInstance(ioDispatcher: CoroutineDispatcher, stub: OfferingStub): OutrightFetcher =
        OutrightFetcher(ioDispatcher, stub)
  }
}
