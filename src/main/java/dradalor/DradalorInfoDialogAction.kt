package dradalor

/** What the dradalor info modal sends to its view model. */
sealed class DradalorInfoDialogAction {
    data object Confirm : DradalorInfoDialogAction()

    data object Dismiss : DradalorInfoDialogAction()
}
