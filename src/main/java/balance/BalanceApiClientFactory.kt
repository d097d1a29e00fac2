package balance

import mo0.c_2
import app.platform.SystemWrapper
import retrofit2.Retrofit
import vq0.a_2

/**
 * Each get() builds a new BalanceApiClient from the current provider values. This class keeps no
 * instance of its own.
 */
public class BalanceApiClientFactory(
  private val retrofitClient: a_2<Retrofit>,
  private val systemWrapper: a_2<SystemWrapper>
) : c_2<BalanceApiClient> {
  public override fun `get`(): BalanceApiClient = newInstance(retrofitClient.get(),
      systemWrapper.get())

  public companion object {
    @JvmStatic
    public fun create(retrofitClient: a_2<Retrofit>,
        systemWrapper: a_2<SystemWrapper>): BalanceApiClientFactory =
        BalanceApiClientFactory(retrofitClient, systemWrapper)

    public fun newInstance(retrofitClient: Retrofit, systemWrapper: SystemWrapper): BalanceApiClient =
        BalanceApiClient(retrofitClient, systemWrapper)
  }
}
