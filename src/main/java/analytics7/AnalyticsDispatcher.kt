/*
 * Fans analytics events out to trackers: construction binds every tracker to both subjects, and
 * each dispatch call pushes into one of them.
 */
package analytics7

import io.reactivex.subjects.PublishSubject

class AnalyticsDispatcher(private val trackers: Set<Tracker>) {

    private var mode: Tracker.Mode = Tracker.Mode.LOG

    /**
     * PublishSubject replays nothing, so trackers receive only events emitted after they
     * subscribe.
     */
    private val events = PublishSubject.create<Event>()
    private val dataEvents = PublishSubject.create<DataEvent>()

    init {
        trackers.forEach {
            it.bindEventStream(events.serialize())
            it.bindDataEventStream(dataEvents.serialize())
        }
    }

    fun dispatchDataEvent(event: DataEvent) {
        dataEvents.onNext(event)
    }

    fun dispatchEvent(event: Event) {
        events.onNext(event)
    }
}
