/*
 * Dagger-style factory that pulls a Retrofit from its provider on each get() and builds a new
 * AddressService around it.
 */
package address.service

import retrofit2.Retrofit

class AddressServiceProvider(private val retrofit: javax.inject.Provider<Retrofit>) : dagger.internal.Factory<AddressService> {

    override fun get(): AddressService {
        return createService(retrofit.get())
    }

    companion object {
        @JvmStatic
        fun create(retrofit: javax.inject.Provider<Retrofit>): AddressServiceProvider {
            return AddressServiceProvider(retrofit)
        }

        /**
         * get() goes through this, so both paths construct the service the same way.
         */
        fun createService(retrofit: Retrofit): AddressService {
            return AddressService(retrofit)
        }
    }
}
