/*
 * One-shot effects from the tooltip view model; only Dismissed exists.
 */
package offer.banner.notaxtooltip

sealed class DialogEvent {
    object Dismissed : DialogEvent()
}
