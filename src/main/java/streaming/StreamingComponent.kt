package streaming

/**
 * The streaming part of the app's Dagger graph; the app component implements it.
 */
interface StreamingComponent {
    fun inject(service: com.jaldavex.streaming.service.StreamingMediaPlayerService)
    fun inject(service: com.jaldavex.streaming.service.PipStreamingMediaPlayerService)
    fun inject(activity: com.jaldavex.streaming.pip.PictureInPictureStreamingActivity)
}
