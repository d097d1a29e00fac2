/*
 * Wraps a WindowInfoTracker so layout changes can be consumed as a Flow or through executor-run
 * callbacks. Both paths read this tracker's windowLayoutInfo flow, and the callback path passes
 * that flow to CallbackToFlowAdapter.
 */
package app.window

import android.app.Activity
import androidx.window.java.core.CallbackToFlowAdapter
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import callback.ValueConsumer
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Executor

class WindowLayoutTrackerAdapter : WindowInfoTracker {
    private val tracker: WindowInfoTracker
    private val javaAdapter: CallbackToFlowAdapter


    /**
     * The public constructor creates its own CallbackToFlowAdapter.
     */
    constructor(tracker: WindowInfoTracker) : this(tracker, CallbackToFlowAdapter()) {
    }

    private constructor(
        tracker: WindowInfoTracker,
        javaAdapter: CallbackToFlowAdapter
    ) {
        this.tracker = tracker
        this.javaAdapter = javaAdapter
    }

    override fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo> {
        return tracker.windowLayoutInfo(activity)
    }

    /**
     * Each call asks for a new flow for the activity. Pass the same consumer to removeListener to
     * stop delivery.
     */
    fun addListener(activity: Activity, executor: Executor, consumer: ValueConsumer<WindowLayoutInfo>) {
        javaAdapter.connect(executor, consumer, tracker.windowLayoutInfo(activity))
    }

    fun removeListener(consumer: ValueConsumer<WindowLayoutInfo>) {
        javaAdapter.disconnect(consumer)
    }
}
