/*
 * Binds a StateRegistry to an owner's lifecycle. performAttach is allowed only while the owner is
 * INITIALIZED. performRestore attaches first if needed, and then loads the bundle before the owner
 * reaches STARTED. performSave writes the registry into a bundle.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle

class SavedStateRegistryController private constructor(
    private val owner: SavedStateOwner,
) {
    /**
     * Set only by performAttach, and performRestore reads it to decide whether to attach first.
     */
    private var isRestored: Boolean = false
    private val registry: StateRegistry = StateRegistry()

    companion object {
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateRegistryController {
            return SavedStateRegistryController(owner)
        }
    }

    val savedStateRegistry: StateRegistry get() = registry

    fun performAttach() {
        val lifecycle = owner.lifecycle

        // Throws before any observer is added, so a failed attach registers nothing.
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException(
                "Restarter must be created only during owner's initialization stage"
            )
        }

        lifecycle.addObserver(RestartObserver(owner))
        registry.attachTo(lifecycle)
        isRestored = true
    }

    fun performRestore(bundle: Bundle?) {
        // Restoring without an earlier attach triggers the attach here, which throws if the owner
        // is already past INITIALIZED.
        if (!isRestored) performAttach()

        val lifecycle = owner.lifecycle

        // CREATED passes; STARTED and RESUMED throw.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            throw IllegalStateException(
                "performRestore cannot be called when owner is ${lifecycle.currentState}"
            )
        }

        registry.consumeRestoredState(bundle)
    }

    /**
     * writes the states to a supplied bundle.
     */
    fun performSave(outBundle: Bundle) {
        // No lifecycle check here, unlike attach and restore.
        registry.saveTo(outBundle)
    }
}
