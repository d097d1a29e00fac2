/*
 * Broadcasts scroll positions on two streams. scrollStream emits only the updates made after a
 * subscriber joins, while latestScrollStream also replays the most recent value to each new
 * subscriber.
 */
package scroll

import io.reactivex.Observable

class ScrollDataStore {
    private val latestScrollRelay = com.jakewharton.rxrelay2.PublishRelay.create<ScrollData>()
    val scrollStream: Observable<ScrollData> = latestScrollRelay

    /**
     * Created without a seed value, so latestScrollStream emits nothing until updateScrollData is
     * first called.
     */
    private val latestScrollRelayInput = com.jakewharton.rxrelay2.BehaviorRelay.create<ScrollData>()
    val latestScrollStream: Observable<ScrollData> = latestScrollRelayInput

    private var scrollData = ScrollData(0, 0)

    fun updateScrollData(scrollData: ScrollData) {
        this.scrollData = scrollData
        latestScrollRelay.accept(scrollData)
        latestScrollRelayInput.accept(scrollData)
    }
}
