package reg.jaldavex.sport.navigation

internal class StartDestinationReadyCallback(
    private val mainViewModel: MainViewModel
) : () -> Unit { override operator fun invoke() {
    // Takes no arguments and only forwards to handlePendingDeeplink.
    mainViewModel.handlePendingDeeplink()
}
}
