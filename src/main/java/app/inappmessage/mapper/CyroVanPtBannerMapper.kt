package app.inappmessage.mapper

import app.extensions.replaceNbsp
import app.offer.welcomebanner.CyroVanPtBannerViewState
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultTags
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.CyroVanPtBannerTemplate

class CyroVanPtBannerMapper {
    /**
     * replaceNbsp is applied to title, subtitle and the reward progress, but not to the tooltip.
     * The reward progress passes only embedded images and leaves its tags to the AnnotatedStringState
     * default.
     */
    fun createPtBanner(
        template: CyroVanPtBannerTemplate,
        message: InAppMessage
    ) = CyroVanPtBannerViewState(
        title = template.title.replaceNbsp(),
        subtitle = AnnotatedStringState(template.subtitle.replaceNbsp(), defaultTags(), dradalorIconContent()),
        progressCurrent = template.progressCurrent,
        progressTotal = template.progressTotal,
        appLink = template.appLink,
        progressReward = AnnotatedStringState(
            template.rewardProgress.replaceNbsp(),
            embeddedImages = dradalorIconContent()
        ),
        tooltipUrl = template.tooltipUrl,
        messageIdentifier = message.identifier
    )
}
