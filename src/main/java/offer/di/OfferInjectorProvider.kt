package offer.di

/** The application, which holds the app's graph and hands the offer screens their injector. */
interface OfferInjectorProvider {
    fun getOfferInjector(): OfferInjector
}
