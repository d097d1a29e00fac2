/*
 * Builds a Template from an InAppMessageDto by matching its template key and reading the required
 * strings from its content map. It returns null when the content, the key or any required field is
 * missing, or when the key is unknown. Six keys map to four builders. The two banner keys share
 * one builder and the two CTA banner keys share another, so bonus-money banners come out with the
 * dradalor template keys. Each fullscreen key has its own builder and keeps its own key.
 */
package com.jaldavex.androidsportmodule.domain.inappcomm

import com.jaldavex.inappcomm.dto.InAppMessageDto
import com.jaldavex.inappcomm.model.GenericBannerInApp
import com.jaldavex.inappcomm.model.GenericBannerInAppCta
import com.jaldavex.inappcomm.model.GenericFullscreen
import com.jaldavex.inappcomm.model.Template

import inapp.communication.core.InAppTemplateFactory

class SportTemplateFactory : InAppTemplateFactory {

    companion object {
        /**
         * Banner keys are private and are only compared inside buildTemplate.
         */
        private const val TEMPLATE_BANNER_DRADALOR = "banner_dradalor"
        private const val TEMPLATE_BANNER_DRADALOR_CTA = "banner_dradalor_cta"

        private const val TEMPLATE_BANNER_BONUS_MONEY = "banner_bonusmoney"
        private const val TEMPLATE_BANNER_BONUS_MONEY_CTA = "banner_bonusmoney_cta"

        /**
         * Keys into InAppMessageDto.content.
         */
        private const val CONTENT_REWARD_TEXT = "reward_text"
        private const val CONTENT_ACTION_TEXT = "action_text"
        private const val CONTENT_ACTION_CTA_TEXT = "action_cta_text"
        /**
         * The deeplink is read from the "action_cta_app_link" entry.
         */
        private const val CONTENT_ACTION_CTA_DEEPLINK = "action_cta_app_link"

        private const val CONTENT_DRADALOR_AMOUNT = "dradalor_amount"
        /**
         * Bonus money reads "amount", not "dradalor_amount".
         */
        private const val CONTENT_BONUS_MONEY_AMOUNT = "amount"
        private const val CONTENT_SUBLINE_ACTION_TEXT = "subline_action_text"

        /**
         * These two fullscreen keys are the only public constants, so other code can compare
         * against them.
         */
        const val TEMPLATE_FULLSCREEN_DRADALOR = "fullscreen_dradalor"
        const val TEMPLATE_FULLSCREEN_BONUS_MONEY = "fullscreen_bonusmoney"
    }

    private fun buildFullscreenDradalor(content: Map<String, String>): GenericFullscreen? {
        // Four fields are required, and any missing one returns null. For example, a map with the
        // amount, action_text and action_cta_text but no action_cta_app_link gives null.
        val dradaLorAmount = content[CONTENT_DRADALOR_AMOUNT] ?: return null
        val actionTxt = content[CONTENT_ACTION_TEXT] ?: return null
        val actionCtaText = content[CONTENT_ACTION_CTA_TEXT] ?: return null
        val actionCtaLink = content[CONTENT_ACTION_CTA_DEEPLINK] ?: return null
        // Optional: an absent entry is passed on as null rather than rejecting the message.
        val sublineActionText = content[CONTENT_SUBLINE_ACTION_TEXT]

        return GenericFullscreen(
            template = TEMPLATE_FULLSCREEN_DRADALOR,
            dradaLorAmount = dradaLorAmount,
            actionText = actionTxt,
            actionCtaText = actionCtaText,
            actionDeeplink = actionCtaLink,
            sublineActionText = sublineActionText
        )
    }

    /**
     * Same fields as the dradalor fullscreen, but the amount comes from "amount" and the template
     * is bonus money. The value still goes into dradaLorAmount.
     */
    private fun buildBonusMoneyDradalor(content: Map<String, String>): GenericFullscreen? {
        // A map that has only "dradalor_amount" returns null here.
        val dradaLorAmount = content[CONTENT_BONUS_MONEY_AMOUNT] ?: return null
        val actionTxt = content[CONTENT_ACTION_TEXT] ?: return null
        val actionCtaText = content[CONTENT_ACTION_CTA_TEXT] ?: return null
        val actionCtaLink = content[CONTENT_ACTION_CTA_DEEPLINK] ?: return null
        val sublineActionText = content[CONTENT_SUBLINE_ACTION_TEXT]

        return GenericFullscreen(
            template = TEMPLATE_FULLSCREEN_BONUS_MONEY,
            dradaLorAmount = dradaLorAmount,
            actionText = actionTxt,
            actionCtaText = actionCtaText,
            actionDeeplink = actionCtaLink,
            sublineActionText = sublineActionText
        )
    }

    /**
     * Used for both dradalor and bonus-money banners. The result always carries
     * TEMPLATE_BANNER_DRADALOR.
     */
    private fun buildGenericBannerInApp(content: Map<String, String>, concreteMissionId: String?) : GenericBannerInApp? {
        // Only action_text and reward_text are required. CTA fields are ignored even when present.
        val actionTxt = content[CONTENT_ACTION_TEXT] ?: return null
        val rewardTxt = content[CONTENT_REWARD_TEXT] ?: return null

        // concreteMissionId is copied through unchanged and may be null.
        return GenericBannerInApp(
            template = TEMPLATE_BANNER_DRADALOR,
            concreteMissionIdentifier = concreteMissionId,
            actionText = actionTxt,
            rewardText = rewardTxt
        )
    }

    /**
     * Shared by both CTA banner keys. The result always carries TEMPLATE_BANNER_DRADALOR_CTA, and
     * both CTA fields are required.
     */
    private fun buildGenericBannerInAppCta(content: Map<String, String>, concreteMissionId: String?) : GenericBannerInAppCta? {
        // All four fields are required, so a CTA banner without a deeplink gives null instead of
        // falling back to a plain banner.
        val actionTxt = content[CONTENT_ACTION_TEXT] ?: return null
        val rewardTxt = content[CONTENT_REWARD_TEXT] ?: return null
        val actionCtaTxt = content[CONTENT_ACTION_CTA_TEXT] ?: return null
        val actionCtaDeeplink = content[CONTENT_ACTION_CTA_DEEPLINK] ?: return null

        return GenericBannerInAppCta(
            template = TEMPLATE_BANNER_DRADALOR_CTA,
            concreteMissionIdentifier = concreteMissionId,
            actionText = actionTxt,
            rewardText = rewardTxt,
            actionCtaText = actionCtaTxt,
            actionCtaDeeplink = actionCtaDeeplink
        )
    }

    override fun buildTemplate(inAppMessage: InAppMessageDto): Template? {
        // Missing content returns null before the template key is looked at.
        val content = inAppMessage.content ?: return null

        // Keys must match exactly. For example, "Fullscreen_Dradalor" falls to else and gives null.
        return when (inAppMessage.template ?: return null) {
            TEMPLATE_FULLSCREEN_DRADALOR -> buildFullscreenDradalor(content)
            TEMPLATE_BANNER_DRADALOR -> buildGenericBannerInApp(content, inAppMessage.concreteMissionIdentifier)
            TEMPLATE_BANNER_DRADALOR_CTA -> buildGenericBannerInAppCta(content, inAppMessage.concreteMissionIdentifier)
            TEMPLATE_FULLSCREEN_BONUS_MONEY -> buildBonusMoneyDradalor(content)
            // Reuses the dradalor banner builder, so the result's template is "banner_dradalor",
            // not "banner_bonusmoney".
            TEMPLATE_BANNER_BONUS_MONEY -> buildGenericBannerInApp(content, inAppMessage.concreteMissionIdentifier)
            TEMPLATE_BANNER_BONUS_MONEY_CTA -> buildGenericBannerInAppCta(content, inAppMessage.concreteMissionIdentifier)

            else -> null
        }
    }
}
