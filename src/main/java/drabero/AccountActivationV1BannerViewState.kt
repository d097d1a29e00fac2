package drabero

import app.banner4.BannerViewState
import betting2.TextResource

/**
 * The first account activation reminder on the home page: the days left to send the documents, the
 * message and its call to action.
 */
data class AccountActivationV1BannerViewState(
    val remainingDays: TextResource,
    val actionText: String,
    val cta: String,
    val deeplink: String,
    override val messageIdentifier: String,
) : BannerViewState
