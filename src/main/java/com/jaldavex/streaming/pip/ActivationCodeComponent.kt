package com.jaldavex.streaming.pip

/**
 * The picture-in-picture player's state, shared through PictureInPictureManager: [Pending] while no
 * stream is shown in picture-in-picture (the last event shown, or the event with id 0 for none),
 * [Active] while the [event]'s stream plays in picture-in-picture.
 */
sealed class ActivationCodeComponent {
    abstract val event: PictureInPictureEvent

    data class Pending(override val event: PictureInPictureEvent) : ActivationCodeComponent()

    data class Active(override val event: PictureInPictureEvent) : ActivationCodeComponent()
}
