package app.banner4

/**
 * View state of a banner built from an in-app message; [messageIdentifier] is the message's id,
 * passed back when the banner is clicked or dismissed.
 */
interface BannerViewState {
    val messageIdentifier: String
}
