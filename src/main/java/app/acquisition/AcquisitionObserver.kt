package app.acquisition

import io.reactivex.Observable
import acquisition.AcquisitionRepository

public class AcquisitionObserver(
    private val acquisitionRepository: AcquisitionRepository,
) {
    /**
     * The star projection hides the welcome-offer element type, so callers receive Any? items.
     */
    public fun observeAcquisitions(): Observable<*> {
        return acquisitionRepository.observeWelcomeOffers()
    }
}
