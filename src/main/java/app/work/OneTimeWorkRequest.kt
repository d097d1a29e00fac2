/*
 * Work request that runs once. Its Builder sets the input merger to OverwritingInputMerger when it
 * is created, and buildInternal checks the settings before it constructs the request from the
 * builder's id, workSpec and tags. from() is a shortcut for a request that uses only the defaults.
 */
package app.work

import androidx.work.ListenableWorker
import androidx.work.OverwritingInputMerger

class OneTimeWorkRequest(builder: Builder) : WorkRequest(builder.id, builder.workSpec, builder.tags) {

    companion object {

        @JvmStatic
        fun from(workerClass: Class<out ListenableWorker?>) = Builder(workerClass).build()
    }

    class Builder(workerClass: Class<out ListenableWorker?>) : WorkRequest.Builder<Builder?, OneTimeWorkRequest>(workerClass) {

        init {
            workSpec.inputMergerClassName = OverwritingInputMerger::class.java.name
        }

        override fun getThis(): Builder = this

        override fun buildInternal(): OneTimeWorkRequest {
            // Throws IllegalArgumentException when backoff criteria are set together with a
            // device-idle constraint.
            require(!(isBackoffCriteriaSet && workSpec.constraints.requiresDeviceIdle)) { "Cannot set backoff criteria on an idle mode job" }
            return OneTimeWorkRequest(this)
        }
    }
}
