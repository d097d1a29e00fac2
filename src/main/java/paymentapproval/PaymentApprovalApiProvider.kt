/*
 * Dagger factory that builds a new PaymentApprovalApi on each get call, using a Retrofit taken
 * from the injected Provider.
 */
package paymentapproval

import javax.inject.Provider
import retrofit2.Retrofit

class PaymentApprovalApiProvider(private val retrofitProvider: Provider<Retrofit>) :
    dagger.internal.Factory<PaymentApprovalApi> {
    override fun get(): PaymentApprovalApi {
        // Retrofit is resolved when get runs, not when the factory is built.
        return createApi(retrofitProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(retrofitProvider: Provider<Retrofit>): PaymentApprovalApiProvider {
            return PaymentApprovalApiProvider(retrofitProvider)
        }

        /**
         * Builds the API directly when a Retrofit instance is already available.
         */
        fun createApi(retrofit: Retrofit): PaymentApprovalApi {
            return PaymentApprovalApi(retrofit)
        }
    }
}
