/*
 * Builds AcquisitionObserver instances from a repository provider: get() reads the provider on
 * each call and hands the repository to createObserver, which wraps it in a new observer.
 */
package app.acquisition

import dagger.internal.Factory
import dagger.internal.Provider
import acquisition.AcquisitionRepository

//region Factory
public class AcquisitionObserverFactory(
    private val acquisitionRepositoryProvider: Provider<AcquisitionRepository>
) : Factory<AcquisitionObserver> {

    override fun get(): AcquisitionObserver = createObserver(acquisitionRepositoryProvider.get())

    public companion object {
        // Exposes create to Java callers as a static method on the class.
        @JvmStatic
        public fun create(
            acquisitionRepositoryProvider: Provider<AcquisitionRepository>
        ): AcquisitionObserverFactory = AcquisitionObserverFactory(acquisitionRepositoryProvider)

        // Builds straight from a repository already in hand, without a provider.
        public fun createObserver(
            acquisitionRepository: AcquisitionRepository
        ): AcquisitionObserver = AcquisitionObserver(acquisitionRepository)
    }
}
//endregion
