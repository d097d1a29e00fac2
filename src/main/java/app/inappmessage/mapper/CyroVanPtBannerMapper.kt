package app.inappmessage.mapper

import app.extensions.StringUtils
import app.offer.welcomebanner.CyroVanPtBannerViewState
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultTags
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.CyroVanPtBannerTemplate

class CyroVanPtBannerMapper {
    /**
     * replaceNbsp is applied to title, subtitle and rewardProgress, but not to tooltip.
     * rewardProgress passes only inline content and leaves its tags to the AnnotatedStringState
     * default.
     */
    fun createPtBanner(
        template: CyroVanPtBannerTemplate,
        message: InAppMessage
    ) = CyroVanPtBannerViewState(
        icon = StringUtils.replaceNbsp(template.title),
        title = AnnotatedStringState(StringUtils.replaceNbsp(template.subtitle), defaultTags(), dradalorIconContent()),
        progressCurrent = template.progressCurrent,
        progressTotal = template.progressTotal,
        appLink = template.appLink,
        rewardProgress = AnnotatedStringState(
            StringUtils.replaceNbsp(template.rewardProgress),
            inlineContent = dradalorIconContent()
        ),
        tooltip = template.tooltipUrl,
        identifier = message.identifier
    )
}
