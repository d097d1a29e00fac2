package analytics10

/** The full-screen streaming call to action, the only source of its event. */
object FullscreenStreamingCtaSource
