/*
 * Merges a notification stream with a boolean derived from a second stream, emitting either the
 * notification or None whenever either stream changes. Both inputs drop repeated values before
 * they are combined. The visibility callback is asked afresh on each combined emission rather than
 * observed.
 */
package zalsavel

import app.betting.match.ChallengeState
import betting.slip.GalsaVexStreamSource
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaStreamUseCase
import io.reactivex.Observable

class ZenvazaNotificationCombiner(
    private val getZenvazaNotificationUseCase: ZenvazaStreamUseCase,
    private val observeGalsaVexExpandedUseCase: GalsaVexStreamSource,
) {

    fun observeNotification(
        isWinningsNotificationVisible: () -> Boolean,
    ): Observable<ChallengeState> {
        // combineLatest emits nothing until both streams have produced a value, and a change in
        // the callback's result alone triggers no emission.
        return Observable.combineLatest(
            getZenvazaNotificationUseCase.execute().distinctUntilChanged(),
            observeGalsaVexExpandedUseCase().map { it.isDradalor }.distinctUntilChanged(),
        ) { notification, isGalsaVexExpanded ->
            selectNotification(isWinningsNotificationVisible, notification, isGalsaVexExpanded)
        }
    }

    // Hides the notification while the betting slip is expanded or the winnings notification is shown
    private fun selectNotification(
        isWinningsNotificationVisible: () -> Boolean,
        notification: ChallengeState,
        isGalsaVexExpanded: Boolean,
    ) = if (isGalsaVexExpanded || isWinningsNotificationVisible()) {
        ChallengeState.None
    } else {
        notification
    }
}
