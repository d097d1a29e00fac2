package reg.jaldavex.sport.features.landing

import com.jaldavex.androidsportmodule.domain.landing.FeaturedSportEventApiClient
import com.jaldavex.androidsportmodule.domain.models.SportEnum
import com.jaldavex.androidsportmodule.features.landing.model.FeaturedSportEvent
import com.jaldavex.androidsportmodule.features.landing.model.LiveFeaturedSportEvent
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The soft landing's state: the featured event it shows (fetched again when the screen comes
 * back) and the texts of its chrono, the countdown to a pre-live start and the clock of a live
 * match.
 */
class SoftLandingViewModel @Inject constructor(
    private val featuredSportEventApiClient: FeaturedSportEventApiClient
) {

    /** The featured event as the server gives it now; a failed call emits nothing. */
    fun observeFeaturedSportEvent(): Observable<FeaturedSportEvent> =
        featuredSportEventApiClient.getFeaturedSportEvent()
            .subscribeOn(Schedulers.io())
            .toObservable()
            .onErrorResumeNext(Observable.empty())

    /** The match clock runs only while the match is being played (live display status 2). */
    fun hasRunningChrono(event: LiveFeaturedSportEvent): Boolean =
        event.scoreboard.liveDisplayStatus == RUNNING

    /** The time left until startDate, as hours, minutes and seconds ("02:05:09"); none left gives zeros. */
    fun formatRemainingTime(startDate: Date): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(maxOf(0L, startDate.time - System.currentTimeMillis()))
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /**
     * The live clock from the elapsed seconds: the match minute for football ("45'"), minutes and
     * seconds for the other sports ("10:05"), followed by the period's short name when there is one.
     */
    fun formatLiveChrono(elapsedTime: Int, periodTypeShortName: String?, sportId: Int): String {
        val time = when {
            elapsedTime <= 0 -> null
            SportEnum.getSportForId(sportId) == SportEnum.FOOTBALL -> "${elapsedTime / 60}'"
            else -> String.format(Locale.ROOT, "%d:%02d", elapsedTime / 60, elapsedTime % 60)
        }
        return listOfNotNull(time, periodTypeShortName?.takeIf { it.isNotEmpty() }).joinToString(" - ")
    }

    private companion object {
        const val RUNNING = 2
    }
}
