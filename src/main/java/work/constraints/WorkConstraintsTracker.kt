/*
 * Combines several per-constraint controllers into one answer on whether work specs may run.
 * Controllers report back through the Listener callbacks. A spec reported as met reaches the
 * callback only if no controller still constrains it, while unmet reports pass straight through.
 * Every method takes the same lock, so replacing specs, handling reports, querying and resetting
 * never interleave.
 */
package work.constraints

import app.work.Logger
import work.constraints.controllers.BatteryChargingController
import work.constraints.controllers.BatteryNotLowController
import work.constraints.controllers.ConstraintController
import work.constraints.controllers.NetworkConnectedController
import work.constraints.controllers.NetworkMeteredController
import work.constraints.controllers.NetworkNotRoamingController
import work.constraints.controllers.NetworkUnmeteredController
import work.constraints.controllers.StorageNotLowController
import work.constraints.trackers.EmbeddedTag
import work.model.WorkSpec

/**
 * callback may be null; reports are then still filtered and logged but delivered nowhere.
 */
class WorkConstraintsTracker(
    private val callback: WorkConstraintsCallback?,
    private val constraintControllers: Array<ConstraintController<*>>
) : ConstraintsTrackerListener, ConstraintController.Listener {

    /**
     * The lock is a reentrant JVM monitor, so onAllConstraintsMet can call isUnconstrained while
     * already holding it.
     */
    private val lock = Any()

    /**
     * Builds the standard seven controllers; four of them share trackers.networkStateTracker.
     */
    constructor(trackers: EmbeddedTag, callback: WorkConstraintsCallback?) : this(
        callback,
        arrayOf(
            BatteryNotLowController(trackers.batteryNotLowTracker),
            BatteryChargingController(trackers.batteryChargingTracker),
            StorageNotLowController(trackers.storageNotLowTracker),
            NetworkConnectedController(trackers.networkStateTracker),
            NetworkUnmeteredController(trackers.networkStateTracker),
            NetworkNotRoamingController(trackers.networkStateTracker),
            NetworkMeteredController(trackers.networkStateTracker)
        )
    )

    /**
     * Runs three passes. Listeners are cleared before any controller receives the new specs and
     * are restored only after all controllers have them. This keeps reports from reaching this
     * tracker while some controllers still hold the old specs.
     */
    override fun replaceWorkSpecs(workSpecs: Iterable<WorkSpec>) {
        synchronized(lock) {
            for (constraintController in this.constraintControllers) {
                constraintController.setListener(null)
            }
            for (constraintController in this.constraintControllers) {
                constraintController.replaceWorkSpecs(workSpecs)
            }
            for (constraintController in this.constraintControllers) {
                constraintController.setListener(this)
            }
        }
    }

    /**
     * One controller reporting a spec as met is not enough, so each spec is checked again against
     * all controllers. For example, a spec whose battery constraint is met but whose network
     * constraint is still unmet is dropped here.
     */
    override fun onAllConstraintsMet(workSpecs: List<WorkSpec>) {
        synchronized(lock) {
            val metWorkSpecs = mutableListOf<WorkSpec>()
            for (workSpec in workSpecs) {
                if (isUnconstrained(workSpec.id)) {
                    metWorkSpecs.add(workSpec)
                }
            }
            for (workSpec in metWorkSpecs) {
                Logger.get().debug(WorkConstraintsTag.TAG, "Constraints met for $workSpec")
            }
            // The callback gets the filtered list even when that list is empty.
            callback?.onAllConstraintsMet(metWorkSpecs)
        }
    }

    /**
     * Unmet reports are forwarded unfiltered, since one failing controller already blocks the
     * spec.
     */
    override fun onConstraintsUnmet(workSpecs: List<WorkSpec>) {
        synchronized(lock) {
            callback?.onAllConstraintsNotMet(workSpecs)
        }
    }

    /**
     * Stops at the first controller that constrains the id, so the log names only that controller.
     * Returns true when none do, including when the array is empty.
     */
    fun isUnconstrained(workSpecId: String): Boolean {
        synchronized(lock) {
            var constraint: ConstraintController<*>? = null
            for (controller in constraintControllers) {
                if (controller.isConstrained(workSpecId)) {
                    constraint = controller
                    break
                }
            }
            if (constraint != null) {
                Logger.get().debug(
                    WorkConstraintsTag.TAG,
                    "Work $workSpecId constrained by ${constraint::class.java.simpleName}"
                )
            }
            return constraint == null
        }
    }

    /**
     * Resets each controller under the lock; the listeners stay attached.
     */
    override fun reset() {
        synchronized(lock) {
            for (constraintController in constraintControllers) {
                constraintController.reset()
            }
        }
    }
}
