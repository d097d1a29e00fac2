/*
 * Supplies the ErrorPolicy from AppInjectorProvider as a Dagger Factory, with one shared instance
 * and a static method callable without it.
 */
package offer.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import error.logging.ErrorPolicy

class OfferServiceProvider private constructor() : Factory<ErrorPolicy> {

    override fun get(): ErrorPolicy {
        return provideOfferService()
    }

    companion object {
        @JvmStatic
        val instance: OfferServiceProvider = OfferServiceProvider()

        @JvmStatic
        fun provideOfferService(): ErrorPolicy {
            // Throws a NullPointerException with this message if the provided policy is null.
            return Preconditions.checkNotNull(
                AppInjectorProvider.provideErrorPolicy(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
