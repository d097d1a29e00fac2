/*
 * Runs four trackOpenScreen calls through a real AnalyticsDispatcher into a recording Tracker. It
 * then checks how many events arrive, their screenName params and the last one's screenPath.
 */
package analytics7

import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsTrackerTest {

    private class RecordingTracker : Tracker {
        override var mode: Tracker.Mode = Tracker.Mode.LOG
        val events = mutableListOf<Event>()
        override fun bindEventStream(eventStream: Observable<Event>) {
            eventStream.subscribe { events += it }
        }
        override fun bindDataEventStream(dataEventStream: Observable<DataEvent>) = Unit
    }

    private class ScreenTracker(dispatcher: AnalyticsDispatcher) : AnalyticsTracker(dispatcher)

    @Test
    fun openScreenSendsThePathOfTheEarlierScreensAndSkipsRepeats() {
        val recorder = RecordingTracker()
        val tracker = ScreenTracker(AnalyticsDispatcher(setOf(recorder)))

        tracker.trackOpenScreen("TrackerTest/Home")
        tracker.trackOpenScreen("TrackerTest/Home")
        tracker.trackOpenScreen("TrackerTest/Bets")
        tracker.trackOpenScreen("TrackerTest/Slip")

        /**
         * Four calls give three events, because the second Home call repeats the current screen
         * and sends nothing.
         */
        assertEquals(3, recorder.events.size)
        assertEquals(listOf("TrackerTest/Home", "TrackerTest/Bets", "TrackerTest/Slip"), recorder.events.map { it.params?.get("screenName") })
        /**
         * The path joins the earlier screens with ->, and the repeated Home appears only once.
         */
        assertEquals("TrackerTest/Home->TrackerTest/Bets", recorder.events[2].params?.get("screenPath"))
    }
}
