package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * The running match clock of the events a scoreboard shows: the last elapsed time the server
 * gave goes on counting while the match is running (live display status 2), and stands still
 * otherwise (not started, suspended, ended).
 */
class LiveTimeProvider {

    private class Clock(val elapsedMillis: Long, val sinceMillis: Long, val running: Boolean)

    private val clocks = mutableMapOf<Int, Clock>()

    @Synchronized
    fun update(eventId: Int, elapsedTime: Int, liveDisplayStatus: Int) {
        clocks[eventId] = Clock(elapsedTime.toLong(), System.currentTimeMillis(), liveDisplayStatus == RUNNING)
    }

    /** The elapsed time now, in milliseconds (0 for an event never updated). */
    @Synchronized
    fun getTime(eventId: Int): Int {
        val clock = clocks[eventId] ?: return 0
        val elapsed = if (clock.running) clock.elapsedMillis + System.currentTimeMillis() - clock.sinceMillis else clock.elapsedMillis
        return elapsed.toInt()
    }

    /** The elapsed time, once a second. */
    fun observeTime(eventId: Int): Observable<Int> =
        Observable.interval(1, TimeUnit.SECONDS).map { getTime(eventId) }.distinctUntilChanged()

    private companion object {
        const val RUNNING = 2
    }
}

/** Shows each clock time on its football scoreboard. */
class LiveTimeConsumer(private val view: FootballScoreboardLightView) : Consumer<Int> {
    override fun accept(time: Int) {
        FootballScoreboardLightView.setTime(view, time.toLong())
    }
}
