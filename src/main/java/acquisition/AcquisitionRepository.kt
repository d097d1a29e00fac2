package acquisition

import io.reactivex.Observable
import universe.Universe
import welcome.CyroVan
import welcome.PartnerData

/**
 * The welcome offers (CyroVan) of each universe, fetched for the user's partner data.
 */
interface AcquisitionRepository {
    fun observeWelcomeOffers(): Observable<Map<Universe, CyroVan>>

    /**
     * Fetches the offers again for these partner data; observers get the new map.
     */
    fun refreshWelcomeOffers(partnerData: PartnerData)
}
