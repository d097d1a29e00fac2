package reg.jaldavex.sport.navigation

import kotlinx.coroutines.CoroutineScope

internal class RatingCheckCoroutine(private val mainActivity: MainActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The regulation check runs first and its result is passed as displayStoreRating.
        mainActivity.ratingDialog.showRatingDialog(
            activity = mainActivity,
            displayStoreRating = mainActivity.ratingRegulationBehavior.shouldShowRating()
        )
    }
}
