package contentcenter

/**
 * The content center part of the app's Dagger graph; the app component implements it.
 */
interface ContentCenterComponent {
    fun inject(activity: com.jaldavex.feature.contentcenter.ui.ContentCenterActivity)
}
