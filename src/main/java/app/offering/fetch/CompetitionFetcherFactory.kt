/*
 * Supplies CompetitionFetcher instances for Dagger. get resolves the stub and dispatcher providers
 * on each call and hands the results to newInstance, so every call yields a new fetcher.
 */
package app.offering.fetch

import com.jaldavex.offering.access.api.OfferingStub
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class CompetitionFetcherFactory(
  private val stub: Provider<OfferingStub>,
  private val ioDispatcher: Provider<CoroutineDispatcher>
) : Factory<CompetitionFetcher> {
  override fun `get`(): CompetitionFetcher = newInstance(stub.`get`(),
      ioDispatcher.`get`())

  public companion object {
    // create only stores the providers and resolves nothing until get is called.
    @JvmStatic
    public fun create(stub: Provider<OfferingStub>,
        ioDispatcher: Provider<CoroutineDispatcher>): CompetitionFetcherFactory =
        CompetitionFetcherFactory(stub, ioDispatcher)

    public fun newInstance(stub: OfferingStub, ioDispatcher: CoroutineDispatcher):
        CompetitionFetcher = CompetitionFetcher(stub, ioDispatcher)
  }
}
