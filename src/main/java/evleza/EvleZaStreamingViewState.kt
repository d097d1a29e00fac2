/*
 * Pairs a competition id with a mute flag for a stream.
 */
package evleza

data class EvleZaStreamingViewState(
    val competitionId: String,
    val isMute: Boolean
)
