/*
 * Event kinds passed to monitor calls: four stateless singletons and one case carrying a
 * frustration count.
 */
package rum.noop

sealed class RumEventType {
    object IdleEvent : RumEventType()
    object EndEvent : RumEventType()
    object ReadyEvent : RumEventType()
    object ErrorEvent : RumEventType()

    data class FrustrationAction(val frustrationCount: Int) : RumEventType() {
        /**
         * FrustrationAction(3) prints "Action(frustrationCount=3)", not the class name.
         */
        override fun toString(): String = "Action(frustrationCount=$frustrationCount)"
    }
}
