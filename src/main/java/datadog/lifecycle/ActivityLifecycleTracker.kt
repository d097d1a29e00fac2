/*
 * Turns activity lifecycle callbacks into four app-level events for a ForegroundListener. It
 * counts started and resumed activities. onForeground and onFirstResume fire when a count rises to
 * one, and onLastPause fires when the resumed count drops to zero. onBackground fires when the
 * started count drops to zero while nothing is resumed. The flags stop any event from repeating.
 */
package datadog.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ActivityLifecycleTracker(
    private val listener: ForegroundListener
) : Application.ActivityLifecycleCallbacks {

    private val resumedCount: AtomicInteger = AtomicInteger(0)

    private val startedCount: AtomicInteger = AtomicInteger(0)

    /**
     * Both flags start true, so the very first resume and the very first start are reported.
     */
    private val isPaused = AtomicBoolean(true)

    private val isStopped = AtomicBoolean(true)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // nothing
    }

    override fun onActivityPaused(activity: Activity) {
        // Example of switching from A to B: A pauses (resumed goes 1 to 0, onLastPause), B starts
        // (started goes 1 to 2) and resumes (0 to 1, onFirstResume), then A stops (2 to 1). No
        // foreground or background event fires.
        if (resumedCount.decrementAndGet() == 0) {
            if (!isPaused.getAndSet(true)) {
                listener.onLastPause()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (resumedCount.incrementAndGet() == 1) {
            if (isPaused.getAndSet(false)) {
                listener.onFirstResume()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // nothing
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount.incrementAndGet() == 1) {
            if (isStopped.getAndSet(false)) {
                listener.onForeground()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount.decrementAndGet() == 0) {
            // isStopped is reset only here, so onForeground fires again only after an
            // onBackground.
            if (isPaused.get()) {
                listener.onBackground()
                isStopped.set(true)
            }
        }
    }

    interface ForegroundListener {
        /**
         * Called when app goes into foreground.
         */
        fun onForeground()

        /**
         * Called when app goes into background.
         */
        fun onBackground()

        /**
         * Called when first Activity is resumed from paused state.
         */
        fun onFirstResume()

        /**
         * Called when last Activity is paused.
         */
        fun onLastPause()
    }
}
