package offer.banner.notaxtooltip

/**
 * What the no-tax dialog's content asks of its view model.
 */
sealed class DialogAction {
    object Dismiss : DialogAction()
}
