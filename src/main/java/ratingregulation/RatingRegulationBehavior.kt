package ratingregulation

import app.store2.Store
import app.update.InstallStoreDetector

/**
 * Tells whether the rating prompt may send the user to the store review: only when the app was
 * installed from the Play Store. Otherwise the prompt shows the rating dialog without the store.
 */
class RatingRegulationBehavior(
    private val installStoreDetector: InstallStoreDetector,
) {
    fun shouldShowRating(): Boolean = installStoreDetector.detectStore() == Store.PlayStore
}
