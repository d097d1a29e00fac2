package streaming

/**
 * The stream item of a list that may auto-play: [Playable] names the event whose stream is shown the most,
 * [ReferralViewModelFactory] means no item can play.
 */
sealed interface ActivationBottomSheetViewState {
    data class Playable(val id: Long) : ActivationBottomSheetViewState

    data object ReferralViewModelFactory : ActivationBottomSheetViewState
}
