/*
 * States PlayerController publishes, meaning unbound, loading and ready, each with a short
 * uppercase toString label.
 */
package streaming.player

sealed class PlayerState {
    data object InitState : PlayerState() {
        override fun toString(): String = "INIT"
    }
    data object LoadingState : PlayerState() {
        override fun toString(): String = "LOADING"
    }
    data object ReadyState : PlayerState() {
        override fun toString(): String = "READY"
    }
}
