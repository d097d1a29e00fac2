package app.acquisition

import io.reactivex.Observable
import acquisition.AcquisitionRepository
import universe.Universe
import welcome.CyroVan

public class AcquisitionObserver(
    private val acquisitionRepository: AcquisitionRepository,
) {
    /**
     * The welcome offers of each universe, as the acquisition repository emits them.
     */
    public fun observeAcquisitions(): Observable<Map<Universe, CyroVan>> {
        return acquisitionRepository.observeWelcomeOffers()
    }
}
