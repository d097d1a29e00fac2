/*
 * Dagger factory for BalanceApiClient. Its get resolves both providers on each call and builds a
 * fresh client through newInstance, while create only stores the providers. Each get therefore
 * yields a new client with its own fetch cache.
 */
package balance

import dagger.internal.Factory
import app.platform.SystemWrapper
import retrofit2.Retrofit
import javax.inject.Provider

public class BalanceApiClientFactory(
  private val retrofitClient: Provider<Retrofit>,
  private val systemWrapper: Provider<SystemWrapper>
) : Factory<BalanceApiClient> {
  public override fun `get`(): BalanceApiClient = newInstance(retrofitClient.get(),
      systemWrapper.get())

  public companion object {
    @JvmStatic
    public fun create(retrofitClient: Provider<Retrofit>,
        systemWrapper: Provider<SystemWrapper>): BalanceApiClientFactory =
        BalanceApiClientFactory(retrofitClient, systemWrapper)

    public fun newInstance(retrofitClient: Retrofit, systemWrapper: SystemWrapper): BalanceApiClient =
        BalanceApiClient(retrofitClient, systemWrapper)
  }
}
