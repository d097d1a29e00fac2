package offer.di

import error.logging.ErrorPolicy
import errorlogging.ExceptionPriorityPolicy

/**
 * What the offer part of the Dagger graph provides on its own: the error policy that ranks the
 * offer screens' exceptions (OfferServiceProvider hands it to the error reporter).
 */
object AppInjectorProvider {
    @JvmStatic
    fun provideErrorPolicy(): ErrorPolicy = ExceptionPriorityPolicy()
}
