package reg.jaldavex.sport.navigation

import kotlinx.coroutines.CoroutineScope

internal class RatingCheckCoroutine(private val mainActivity: MainActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The regulation check runs first and its result is passed as shouldShowRating.
        mainActivity.ratingDialog.showRatingDialog(
            activity = mainActivity,
            shouldShowRating = mainActivity.ratingRegulationBehavior.shouldShowRating()
        )
    }
}
