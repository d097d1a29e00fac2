/*
 * Maps the generic call-to-action template and its message to a banner state. The reward text is
 * rendered with the default tags and embedded icons.
 */
package app.inappmessage.mapper

import banner.tls.TlsBannerViewState
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultTags
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.inappmessage.model.GenericInAppCtaBannerTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import kotlin.time.Duration.Companion.milliseconds

class GenericCtaBannerMapper {
    internal fun createCtaBanner(
        bannerDradalorCta: GenericInAppCtaBannerTemplate,
        inAppMessage: InAppMessage
    ) = TlsBannerViewState(
        endTimer = inAppMessage.run {
            // The expiry is an absolute local timestamp turned into a Duration since the epoch,
            // not the time left until it.
            expirationLocalTimestampMs.milliseconds
        },
        actionText = bannerDradalorCta.action,
        rewardText = AnnotatedStringState(bannerDradalorCta.reward, defaultTags(), dradalorIconContent()),
        ctaText = bannerDradalorCta.actionCta
    )
}
