/*
 * Builds the same parameterless fullscreen_streaming_cta event whatever the receiver holds.
 */
package analytics10

import analytics7.Event

fun FullscreenStreamingCtaSource.toFullscreenStreamingCtaEvent(): Event {
    return Event("fullscreen_streaming_cta")
}
