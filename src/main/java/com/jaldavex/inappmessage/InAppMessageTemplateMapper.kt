/*
 * Converts in-app message DTOs into Template models. The result is null when the content is
 * missing, the template type does not match, or a required field is absent. toTemplate dispatches
 * on the DTO subclass. Subclasses with typed content pass a template check and then go to a single
 * builder. DefaultInAppMessageDto carries a string-keyed map, which is routed by its
 * PromoBannerType to one of many map builders. Each map builder reads its keys and returns null at
 * the first absent or null required key. Document parsing and PT progress steps are delegated to
 * the injected mappers, and missionRegulationBehavior is read at build time by three builders.
 */
package com.jaldavex.inappmessage

import com.jaldavex.inappmessage.dto.DrabeRoContentDto
import com.jaldavex.inappmessage.dto.AccountActivationFullscreenContentDto
import com.jaldavex.inappmessage.dto.InAppMessageDto
import com.jaldavex.inappmessage.dto.CyroVanPTFullscreenContentDto
import com.jaldavex.inappmessage.dto.CyroVanPokerContentDto
import com.jaldavex.inappmessage.dto.CyroVanPtContentDto
import com.jaldavex.inappmessage.model.CydeTroFullscreenTemplate
import com.jaldavex.inappmessage.model.CydeTroV2FullscreenTemplate
import com.jaldavex.inappmessage.model.AccountActivationV1BannerTemplate
import com.jaldavex.inappmessage.model.AccountActivationV2BannerTemplate
import com.jaldavex.inappmessage.model.JalveDexTemplate
import com.jaldavex.inappmessage.model.ElmeMexBannerTemplate
import com.jaldavex.inappmessage.model.ElmeMexFullscreenTemplate
import com.jaldavex.inappmessage.model.ElmeMexImmediateFullscreenTemplate
import com.jaldavex.inappmessage.model.CasinoMelsaTraBannerTemplate
import com.jaldavex.inappmessage.model.CasinoCyroVanBannerTemplate
import com.jaldavex.inappmessage.model.FreespinBannerTemplate
import com.jaldavex.inappmessage.model.FreespinFullscreenTemplate
import com.jaldavex.inappmessage.model.FreespinImmediateFullscreenTemplate
import com.jaldavex.inappmessage.model.GenericFullscreenTemplate
import com.jaldavex.inappmessage.model.GenericInAppBannerTemplate
import com.jaldavex.inappmessage.model.GenericInAppCtaBannerTemplate
import com.jaldavex.inappmessage.model.ElraRexFullscreenTemplate
import com.jaldavex.inappmessage.model.PriteFenTemplate
import com.jaldavex.inappmessage.model.ImageFullscreenTemplate
import com.jaldavex.inappmessage.model.MelsaTraFullscreenTemplate
import com.jaldavex.inappmessage.model.Template
import com.jaldavex.inappmessage.model.CyroVanPTFullscreenTemplate
import com.jaldavex.inappmessage.model.CyroVanPokerBannerTemplate
import com.jaldavex.inappmessage.model.CyroVanPtBannerTemplate
import com.jaldavex.inappmessage.model.TalroRoFullscreenTemplate
import models.PromoBannerType
import offer.DocumentTypeMapper
import offer.CyroVanProgressMapper
import regulation2.RegulationFlags

/**
 * Turns in-app message DTOs into Template models. RegulationFlags decides whether account
 * activation templates are shown and whether the immediate dradalor screen offers a CTA opt-out.
 */
class InAppMessageTemplateMapper(
    private val documentMapper: DocumentTypeMapper,
    private val cyroVanPTProgressMapper: CyroVanProgressMapper,
    private val missionRegulationBehavior: RegulationFlags,
) : InAppMessageMapper {
    /**
     * The result is null in three cases: the content is null, the message's template differs from
     * the one its subclass expects, or the chosen builder returns null. For example, a
     * CyroVanPtBannerInAppMessageDto whose template is BANNER_WELCOME_OFFER_POKER fails takeIf and
     * yields null, even when its content is complete.
     */
    override fun toTemplate(inAppMessage: InAppMessageDto): Template? {
        // The when is used as an expression and has no else branch, so the compiler requires every
        // InAppMessageDto subclass to be listed. Adding a subclass therefore forces a new branch
        // here.
        return when (inAppMessage) {
            is InAppMessageDto.AccountActivationFullscreenInAppMessageDto ->
                inAppMessage.content
                    ?.takeIf { inAppMessage.template == PromoBannerType.FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER_V2 }
                    ?.run(::buildCydeTroV2Fullscreen)

            is InAppMessageDto.DrabeRoInAppMessageDto ->
                inAppMessage.content
                    ?.takeIf { inAppMessage.template == PromoBannerType.BANNER_ACCOUNT_ACTIVATION_V2 }
                    ?.run(::buildAccountActivationV2Banner)

            is InAppMessageDto.CyroVanPtBannerInAppMessageDto ->
                inAppMessage.content
                    ?.takeIf { inAppMessage.template == PromoBannerType.BANNER_WELCOME_OFFER_PT }
                    ?.run(::buildCyroVanPtBanner)

            is InAppMessageDto.CyroVanPokerBannerInAppMessageDto ->
                inAppMessage.content
                    ?.takeIf { inAppMessage.template == PromoBannerType.BANNER_WELCOME_OFFER_POKER }
                    ?.run(::buildCyroVanPokerBanner)

            is InAppMessageDto.CyroVanPTFullscreenInAppMessageDto ->
                inAppMessage.content
                    ?.takeIf { inAppMessage.template == PromoBannerType.FULLSCREEN_WELCOME_OFFER_PT }
                    ?.run(::buildCyroVanPTFullscreen)

            is InAppMessageDto.DefaultInAppMessageDto ->
                inAppMessage.content?.run {
                    // Any template not listed falls to else and yields null. For example,
                    // FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER_V2 inside a DefaultInAppMessageDto
                    // produces nothing, because that type is only built from the typed
                    // AccountActivationFullscreenInAppMessageDto.
                    when (inAppMessage.template) {
                        PromoBannerType.FULLSCREEN_DRADALOR -> buildDradalorFullscreen(this)
                        // This reads the same map keys as FULLSCREEN_DRADALOR. The template
                        // additionally gets hasCtaOptOut from missionRegulationBehavior.flagForPt.
                        PromoBannerType.FULLSCREEN_IMMEDIATE_DRADALOR -> buildImmediateDradalorFullscreen(this)
                        PromoBannerType.FULLSCREEN_GODFATHER_ELIGIBILITY_V2 -> buildElraRexFullscreen(this)
                        // This is the map-based reminder. Its V2 counterpart is built from a typed
                        // DTO in the first branch. Neither reminder fullscreen checks
                        // flagForFrOrPl.
                        PromoBannerType.FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER -> buildCydeTroFullscreen(this)
                        PromoBannerType.FULLSCREEN_FREESPIN -> buildFreespinFullscreen(this)
                        PromoBannerType.FULLSCREEN_DEPOSIT_OFFER_REWARD_GAME -> buildMelsaTraFullscreen(this)
                        PromoBannerType.FULLSCREEN_IMMEDIATE_FREESPIN -> buildFreespinImmediateFullscreen(this)
                        PromoBannerType.FULLSCREEN_CASINO_BONUS -> buildElmeMexFullscreen(this)
                        PromoBannerType.FULLSCREEN_IMMEDIATE_CASINO_BONUS -> buildElmeMexImmediateFullscreen(this)
                        PromoBannerType.FULLSCREEN_BIRTHDAY -> buildJalveDex(this)
                        PromoBannerType.FULLSCREEN_WELCOME_RECAP -> buildTalroRoFullscreen(this)
                        // Depending on the URL, this can produce an ImageFullscreenTemplate
                        // instead of a PriteFenTemplate, which is why buildPriteFen returns the
                        // base Template type.
                        PromoBannerType.FULLSCREEN_HTML -> buildPriteFen(this)
                        PromoBannerType.BANNER_CASINO_BONUS -> buildElmeMexBanner(this)
                        PromoBannerType.BANNER_FREESPIN -> buildFreespinBanner(this)
                        PromoBannerType.BANNER_WELCOME_OFFER_CASINO -> buildCasinoCyroVanBanner(this)
                        PromoBannerType.BANNER_CASINO_REWARD_GAME -> buildCasinoMelsaTraBanner(this)
                        // This is the only map builder that consults flagForFrOrPl.
                        PromoBannerType.BANNER_ACCOUNT_ACTIVATION_V1 -> buildAccountActivationV1Banner(this)
                        // Bonus money banners reuse the dradalor builders. Only these four banner
                        // types receive concreteMissionId.
                        PromoBannerType.BANNER_DRADALOR,
                        PromoBannerType.BANNER_BONUS_MONEY,
                        -> buildDradalorBanner(this, inAppMessage.concreteMissionId)
                        // The CTA variants also pass concreteMissionId along unchanged, which may
                        // be null.
                        PromoBannerType.BANNER_DRADALOR_CTA,
                        PromoBannerType.BANNER_BONUS_MONEY_CTA,
                        -> buildDradalorCtaBanner(this, inAppMessage.concreteMissionId)

                        else -> null
                    }
                }
        }
    }

    /**
     * All three keys are read before the flag is checked, so missing keys give null whatever the
     * flag says. Each value is cast with `as String?`. An absent or null entry hits the elvis and
     * returns null, but a present non-String value such as a number throws ClassCastException
     * instead of returning null. The same applies to every map builder below.
     */
    private fun buildAccountActivationV1Banner(map: Map<String, Any?>): AccountActivationV1BannerTemplate? {
        val promoBannerType = PromoBannerType.BANNER_ACCOUNT_ACTIVATION_V1.value
        val actionText = map["action_text"] as String? ?: return null
        val ctaText = map["cta_text"] as String? ?: return null
        val appLink = map["app_link"] as String? ?: return null

        return AccountActivationV1BannerTemplate(
            name = promoBannerType,
            actionText = actionText,
            appLink = appLink,
            ctaText = ctaText,
        ).takeIf {
            // takeIf runs after the template is constructed. When flagForFrOrPl is false, the
            // finished template is discarded and null is returned.
            missionRegulationBehavior.flagForFrOrPl
        }
    }

    /**
     * Unlike the map builders, only the document parse can make this return null, because the
     * other fields come straight from the typed DTO. The flag check at the end can still discard
     * the result.
     */
    private fun buildAccountActivationV2Banner(dto: DrabeRoContentDto): AccountActivationV2BannerTemplate? {
        val promoBannerType = PromoBannerType.BANNER_ACCOUNT_ACTIVATION_V2.value
        val actionText = dto.actionText
        // A string that does not parse as a Long only leaves the date null; the banner is still
        // built. For example, "12345" becomes 12345L, while "" or "abc" become null.
        val accountClosureDate = dto.accountClosureDate.toLongOrNull()
        val ctaText = dto.ctaText
        val appLink = dto.appLink
        // If parseDocumentTypes returns null, the whole banner is dropped before the regulation
        // flag is even read.
        val documents = documentMapper.parseDocumentTypes(dto.documents) ?: return null

        return AccountActivationV2BannerTemplate(
            name = promoBannerType,
            actionText = actionText,
            accountClosureDate = accountClosureDate,
            actionCta = ctaText,
            actionCtaLink = appLink,
            documents = documents,
        ).takeIf {
            missionRegulationBehavior.flagForFrOrPl
        }
    }

    /**
     * The CTA label comes from the action_cta_text key. No link key is read, so the template
     * carries no CTA link.
     */
    private fun buildElmeMexBanner(map: Map<String, Any?>): ElmeMexBannerTemplate? {
        val promoBannerType = PromoBannerType.BANNER_CASINO_BONUS.value
        val actionText = map["action_text"] as String? ?: return null
        val rewardText = map["reward_text"] as String? ?: return null
        val cta = map["action_cta_text"] as String? ?: return null

        return ElmeMexBannerTemplate(
            name = promoBannerType,
            actionText = actionText,
            rewardText = rewardText,
            ctaText = cta,
        )
    }

    /**
     * All three keys are required. The key set matches the casino welcome banner below; only the
     * template class and name differ.
     */
    private fun buildFreespinBanner(map: Map<String, Any?>): FreespinBannerTemplate? {
        val promoBannerType = PromoBannerType.BANNER_FREESPIN.value
        val actionText = map["action_text"] as String? ?: return null
        val ctaText = map["action_cta_text"] as String? ?: return null
        val rewardText = map["reward_text"] as String? ?: return null

        return FreespinBannerTemplate(
            name = promoBannerType,
            actionText = actionText,
            rewardText = rewardText,
            ctaText = ctaText,
        )
    }

    /**
     * This reads the same action_text, action_cta_text and reward_text keys as the freespin
     * banner. All three are required.
     */
    private fun buildCasinoCyroVanBanner(map: Map<String, Any?>): CasinoCyroVanBannerTemplate? {
        val promoBannerType = PromoBannerType.BANNER_WELCOME_OFFER_CASINO.value
        val actionText = map["action_text"] as String? ?: return null
        val ctaText = map["action_cta_text"] as String? ?: return null
        val rewardText = map["reward_text"] as String? ?: return null

        return CasinoCyroVanBannerTemplate(
            name = promoBannerType,
            actionText = actionText,
            rewardText = rewardText,
            ctaText = ctaText,
        )
    }

    /**
     * Five keys are required, and the first one absent returns null. The type string is passed as
     * promoBannerTemplate rather than name, following this template's constructor.
     */
    private fun buildCydeTroFullscreen(map: Map<String, Any?>): CydeTroFullscreenTemplate? {
        val promoBannerType = PromoBannerType.FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER.value
        val title1 = map["title_1"] as String? ?: return null
        val title2 = map["title_2"] as String? ?: return null
        val subtitle = map["subtitle"] as String? ?: return null
        val ctaText = map["action_cta_text"] as String? ?: return null
        val ctaLink = map["action_cta_app_link"] as String? ?: return null

        return CydeTroFullscreenTemplate(
            promoBannerTemplate = promoBannerType,
            title1 = title1,
            title2 = title2,
            subtitle = subtitle,
            ctaText = ctaText,
            ctaLink = ctaLink,
        )
    }

    /**
     * The only null exit is the document parse. Unlike the V2 banner, the result is not gated by
     * flagForFrOrPl.
     */
    private fun buildCydeTroV2Fullscreen(dto: AccountActivationFullscreenContentDto): CydeTroV2FullscreenTemplate? {
        val promoBannerType = PromoBannerType.FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER_V2.value
        val highlight = dto.highlightText
        val actionText = dto.actionText
        val documents = documentMapper.parseDocumentTypes(dto.documents) ?: return null
        // As in the V2 banner, a non-numeric closure date yields a null date instead of rejecting
        // the template.
        val accountClosureDate = dto.accountClosureDate.toLongOrNull()
        val ctaText = dto.ctaText
        val appLink = dto.appLink

        return CydeTroV2FullscreenTemplate(
            name = promoBannerType,
            highlightText = highlight,
            actionText = actionText,
            documents = documents,
            accountClosureDate = accountClosureDate,
            actionCta = ctaText,
            actionCtaLink = appLink,
        )
    }

    /**
     * Four keys are required. sublineAction is always null here, even if the map contains
     * subline_action_text.
     */
    private fun buildJalveDex(map: Map<String, Any?>): JalveDexTemplate? {
        val promoBannerType = PromoBannerType.FULLSCREEN_BIRTHDAY.value
        val dradalorAmount = map["dradalor_amount"] as String? ?: return null
        val actionText = map["action_text"] as String? ?: return null
        val ctaText = map["action_cta_text"] as String? ?: return null
        val ctaLink = map["action_cta_app_link"] as String? ?: return null

        return JalveDexTemplate(
            name = promoBannerType,
            amount = dradalorAmount,
            action = actionText,
            actionCta = ctaText,
            actionCtaLink = ctaLink,
            sublineAction = null,
        )
    }

    /**
     * Seven keys are required, and a missing one returns null. The values map in order:
     * reward_text_1 to text, reward_text_2 to text2.
     */
    private fun buildElmeMexFullscreen(map: Map<String, Any?>): ElmeMexFullscreenTemplate? {
        val promoBannerType = PromoBannerType.FULLSCREEN_CASINO_BONUS.value
        val rewardAmount = map["reward_amount"] as String? ?: return null
        val rewardText1 = map["reward_text_1"] as String? ?: return null
        val rewardText2 = map["reward_text_2"] as String? ?: return null
        val closeCtaText = map["close_cta_text"] as String? ?: return null
        val actionText = map["action_text"] as String? ?: return null
        val ctaText = map["action_cta_text"] as String? ?: return null
        val ctaLink = map["action_cta_app_link"] as String? ?: return null
        // background_url is optional. If it is absent or null, the template is still built with a
        // null background.
        val backgroundUrl = map["background_url"] as String?

        return ElmeMexFullscreenTemplate(
            name = promoBannerType,
            amount = rewardAmount,
            text = rewardText1,
            text2 = rewardText2,
            closeCta = closeCtaText,
            action = actionText,
            actionCta = ctaText,
            actionCtaLink = ctaLink,
            backgroundUrl = backgroundUrl,
        )
    }

    /**
     * Four keys are required. hasCtaOptOut is not passed, so it takes the
     * GenericFullscreenTemplate constructor's default. The immediate variant is the one that sets
     * it.
     */
    private fun buildDradalorFullscreen(map: Map<String, Any?>): GenericFullscreenTemplate? {
        val promoBannerType = PromoBannerType.FULLSCREEN_DRADALOR.value
        val dradalorAmount = map["dradalor_amount"] as String? ?: return null
        val actionText = map["action_text"] as String? ?: return null
        val ctaText = map["action_cta_text"] as String? ?: return null
        val ctaLink = map["action_cta_app_link"] as String? ?: return null
        // Optional: an absent or null subline gives a null sublineAction rather than a null
        // template.
        val sublineActionText = map["subline_action_text"] as String?

        return GenericFullscreenTemplate(
            name = promoBannerType,
            amount = dradalorAmount,
            action = actionText,
            actionCta = ctaText,
            actionCtaLink = ctaLink,
            sublineAction = sublineActionText,
        )
    }

    /**
     * Six keys are required, including reward_unit, which the casino bonus fullscreen does not
     * read.
     */
    private fun buildFreespinFullscreen(map: Map<String, Any?>): FreespinFullscreenTemplate? {
        val promoBannerType = PromoBannerType.FULLSCREEN_FREESPIN.value
        val rewardAmount = map["reward_amount"] as String? ?: return null
        val rewardUnit = map["reward_unit"] as String? ?: return null
        val rewardText = map["reward_text"] as String? ?: return null
        val actionText = map["action_text"] as String? ?: return null
        val ctaText = map["action_cta_text"] as String? ?: return null
        val ctaLink = map["action_cta_app_link"] as String? ?: return null

        return FreespinFullscreenTemplate(
            promoBannerTemplate = promoBannerType,
            rewardAmount = rewardAmount,
            rewardUnit = rewardUnit,
            rewardText = rewardText,
            actionText = actionText,
            ctaText = ctaText,
            ctaLink = ctaLink,
        )
    }

    /**
     * Five keys are required. Both action text lines must be present; one line alone yields null.
     */
    private fun buildElraRexFullscreen(map: Map<String, Any?>): ElraRexFullscreenTemplate? {
        val promoBannerType = PromoBannerType.FULLSCREEN_GODFATHER_ELIGIBILITY_V2.value
        val dradalorAmount = map["dradalor_amount"] as String? ?: return null
        val actionTextLine1 = map["action_text_line_1"] as String? ?: return null
        val actionTextLine2 = map["action_text_line_2"] as String? ?: return null
        val ctaText = map["action_cta_text"] as String? ?: return null
        val ctaLink = map["action_cta_app_link"] as String? ?: return null

        return ElraRexFullscreenTemplate(
            promoBannerTemplate = promoBannerType,
            dradalorAmount = dradalorAmount,
            actionTextLine1 = actionTextLine1,
            actionTextLine2 = actionTextLine2,
            ctaText = ctaText,
            ctaLink = ctaLink
        )
    }

    /**
     * Only url is required. The CTA text and link are read independently, so a template can carry
     * a text without a link or a link without a text.
     */
    private fun buildPriteFen(map: Map<String, Any?>): Template? {
        val promoBannerType = PromoBannerType.FULLSCREEN_HTML.value
        val url = map["url"] as String? ?: return null
        val ctaText = map["action_cta_text"] as String?
        val ctaLink = map["action_cta_app_link"] as String?

        // Image URLs get a native image screen, anything else is rendered as HTML
        return if (ALLOWED_IMAGE_EXTENSIONS.any { url.contains(it) }) {
            ImageFullscreenTemplate(
                name = promoBannerType,
                url = url,
                actionCta = ctaText,
                actionCtaLink = ctaLink,
            )
        } else {
            // Every URL that contains none of the listed extensions ends up here, including ones
            // that are not HTML.
            PriteFenTemplate(
                name = promoBannerType,
                url = url,
                actionCta = ctaText,
                actionCtaLink = ctaLink,
            )
        }
    }

    /**
     * Six keys are required. No action_cta_app_link is read, so this template has no CTA link.
     * decline_cta_text is required, unlike in the non-immediate casino fullscreen.
     */
    private fun buildElmeMexImmediateFullscreen(map: Map<String, Any?>): ElmeMexImmediateFullscreenTemplate? {
        val promoBannerType = PromoBannerType.FULLSCREEN_IMMEDIATE_CASINO_BONUS.value
        val rewardAmount = map["reward_amount"] as String? ?: return null
        val rewardText = map["reward_text"] as String? ?: return null
        val closeCtaText = map["close_cta_text"] as String? ?: return null
        val declineCtaText = map["decline_cta_text"] as String? ?: return null
        val ctaText = map["action_cta_text"] as String? ?: return null
        val actionText = map["action_text"] as String? ?: return null
        // Optional, as in the non-immediate casino fullscreen.
        val backgroundUrl = map["background_url"] as String?
        return ElmeMexImmediateFullscreenTemplate(
            name = promoBannerType,
            rewardAmount = rewardAmount,
            rewardText = rewardText,
            closeCta = closeCtaText,
            declineCtaText = declineCtaText,
            action = actionText,
            actionCta = ctaText,
            backgroundUrl = backgroundUrl,
        )
    }

    /**
     * Seven keys are required, and the first one absent stops the build with null. Like the
     * immediate casino screen, no CTA link is read, but close and decline labels are both
     * mandatory.
     */
    private fun buildFreespinImmediateFullscreen(map: Map<String, Any?>): FreespinImmediateFullscreenTemplate? {
        val promoBannerType = PromoBannerType.FULLSCREEN_IMMEDIATE_FREESPIN.value

        val cta = map["action_cta_text"] as String? ?: return null
        val text = map["action_text"] as String? ?: return null
        val closeCtaText = map["close_cta_text"] as String? ?: return null
        val declineCtaText = map["decline_cta_text"] as String? ?: return null
        val rewardAmount = map["reward_amount"] as String? ?: return null
        val rewardText = map["reward_text"] as String? ?: return null
        val rewardUnit = map["reward_unit"] as String? ?: return null

        return FreespinImmediateFullscreenTemplate(
            promoBannerTemplate = promoBannerType,
            rewardAmount = rewardAmount,
            rewardUnit = rewardUnit,
            rewardText = rewardText,
            actionText = text,
            ctaText = cta,
            closeCtaText = closeCtaText,
            declineCtaText = declineCtaText,
        )
    }

    /**
     * Never returns null itself, so a matching message with content always yields a template. The
     * progress steps come from the same DTO through CyroVanProgressMapper.
     */
    private fun buildCyroVanPTFullscreen(dto: CyroVanPTFullscreenContentDto) =
        CyroVanPTFullscreenTemplate(
            name = PromoBannerType.FULLSCREEN_WELCOME_OFFER_PT.value,
            endDate = dto.endDate,
            title = dto.title,
            subtitle = dto.subtitle,
            progress = cyroVanPTProgressMapper.buildProgressSteps(dto),
            actionCtaLink = dto.actionCtaLink,
            actionCtaText = dto.actionCtaText,
        )

    /**
     * Five keys are required. title and subtitle use plain key names, unlike the numbered titles
     * of the reminder fullscreen.
     */
    private fun buildTalroRoFullscreen(map: Map<String, Any?>): TalroRoFullscreenTemplate? {
        val promoBannerType = PromoBannerType.FULLSCREEN_WELCOME_RECAP.value
        val title = map["title"] as String? ?: return null
        val subtitle = map["subtitle"] as String? ?: return null
        val dradalorAmount = map["dradalor_amount"] as String? ?: return null
        val ctaText = map["action_cta_text"] as String? ?: return null
        val ctaLink = map["action_cta_app_link"] as String? ?: return null

        return TalroRoFullscreenTemplate(
            promoBannerTemplate = promoBannerType,
            title = title,
            subtitle = subtitle,
            dradalorAmount = dradalorAmount,
            ctaText = ctaText,
            ctaLink = ctaLink,
        )
    }

    /**
     * Only action_text and reward_text are required. concreteMissionId comes from the message
     * rather than the map and is stored as given, including null.
     */
    private fun buildDradalorBanner(map: Map<String, Any?>, concreteMissionId: String?): GenericInAppBannerTemplate? {
        // BANNER_BONUS_MONEY also reaches here and is tagged with the BANNER_DRADALOR value.
        val promoBannerType = PromoBannerType.BANNER_DRADALOR.value
        val actionText = map["action_text"] as String? ?: return null
        val rewardText = map["reward_text"] as String? ?: return null

        return GenericInAppBannerTemplate(
            name = promoBannerType,
            concreteMissionId = concreteMissionId,
            action = actionText,
            reward = rewardText,
        )
    }

    /**
     * Four keys are required. concreteMissionId is handled as in buildDradalorBanner.
     */
    private fun buildDradalorCtaBanner(map: Map<String, Any?>, concreteMissionId: String?): GenericInAppCtaBannerTemplate? {
        // BANNER_BONUS_MONEY_CTA also reaches here and is tagged with the BANNER_DRADALOR_CTA
        // value.
        val promoBannerType = PromoBannerType.BANNER_DRADALOR_CTA.value
        val actionText = map["action_text"] as String? ?: return null
        val rewardText = map["reward_text"] as String? ?: return null
        val ctaText = map["action_cta_text"] as String? ?: return null
        val ctaLink = map["action_cta_app_link"] as String? ?: return null

        return GenericInAppCtaBannerTemplate(
            concreteMissionId = concreteMissionId,
            name = promoBannerType,
            action = actionText,
            reward = rewardText,
            actionCta = ctaText,
            actionCtaLink = ctaLink,
        )
    }

    /**
     * This reads the same keys and has the same optional subline as buildDradalorFullscreen. It
     * differs only in its name value and in setting hasCtaOptOut from
     * missionRegulationBehavior.flagForPt on each call.
     */
    private fun buildImmediateDradalorFullscreen(map: Map<String, Any?>): GenericFullscreenTemplate? {
        val promoBannerType = PromoBannerType.FULLSCREEN_IMMEDIATE_DRADALOR.value
        val dradalorAmount = map["dradalor_amount"] as String? ?: return null
        val actionText = map["action_text"] as String? ?: return null
        val ctaText = map["action_cta_text"] as String? ?: return null
        val ctaLink = map["action_cta_app_link"] as String? ?: return null
        val sublineActionText = map["subline_action_text"] as String?
        val hasCtaOptOut = missionRegulationBehavior.flagForPt

        return GenericFullscreenTemplate(
            name = promoBannerType,
            amount = dradalorAmount,
            action = actionText,
            actionCta = ctaText,
            actionCtaLink = ctaLink,
            sublineAction = sublineActionText,
            hasCtaOptOut = hasCtaOptOut,
        )
    }

    /**
     * The returns sit inside the argument list. Arguments are evaluated in order, so the first
     * missing key returns null before the constructor runs. background_url is required here,
     * unlike in the casino bonus fullscreens.
     */
    private fun buildCasinoMelsaTraBanner(map: Map<String, Any?>): CasinoMelsaTraBannerTemplate? {
        return CasinoMelsaTraBannerTemplate(
            name = PromoBannerType.BANNER_CASINO_REWARD_GAME.value,
            actionText = map["action_text"] as String? ?: return null,
            rewardText = map["reward_text"] as String? ?: return null,
            tncUrl = map["tnc_url"] as String? ?: return null,
            backgroundUrl = map["background_url"] as String? ?: return null,
        )
    }

    /**
     * Seven keys are required, including both background_url and image_url. A missing image
     * therefore drops the whole template.
     */
    private fun buildMelsaTraFullscreen(map: Map<String, Any?>): MelsaTraFullscreenTemplate? {
        val promoBannerType = PromoBannerType.FULLSCREEN_DEPOSIT_OFFER_REWARD_GAME.value
        val actionText = map["action_text"] as String? ?: return null
        val ctaText = map["action_cta_text"] as String? ?: return null
        val ctaLink = map["action_cta_app_link"] as String? ?: return null
        val backgroundUrl = map["background_url"] as String? ?: return null
        val imageUrl = map["image_url"] as String? ?: return null
        val rewardText = map["reward_text"] as String? ?: return null
        val title = map["title"] as String? ?: return null

        return MelsaTraFullscreenTemplate(
            promoBannerTemplate = promoBannerType,
            actionText = actionText,
            ctaText = ctaText,
            ctaLink = ctaLink,
            backgroundUrl = backgroundUrl,
            imageUrl = imageUrl,
            rewardText = rewardText,
            title = title,
        )
    }

    /**
     * The DTO fields are copied as they are, and nothing here returns null. A matching poker
     * message with content always yields a banner.
     */
    private fun buildCyroVanPokerBanner(dto: CyroVanPokerContentDto) =
        CyroVanPokerBannerTemplate(
            name = PromoBannerType.BANNER_WELCOME_OFFER_POKER.value,
            bannerUrl = dto.bannerUrl,
            velriRaUrl = dto.velriRaUrl,
            deeplink = dto.deeplink,
        )

    /**
     * The DTO's applink field is stored as appLink. Progress values are copied directly rather
     * than built through cyroVanPTProgressMapper as in the PT fullscreen.
     */
    private fun buildCyroVanPtBanner(dto: CyroVanPtContentDto) =
        CyroVanPtBannerTemplate(
            name = PromoBannerType.BANNER_WELCOME_OFFER_PT.value,
            title = dto.title,
            subtitle = dto.subtitle,
            progressCurrent = dto.progressCurrent,
            progressTotal = dto.progressTotal,
            rewardProgress = dto.rewardProgress,
            appLink = dto.applink,
            tooltipUrl = dto.tooltipUrl,
        )

    /**
     * Holds the extension list that buildPriteFen uses to choose between an image and an HTML
     * template.
     */
    companion object {
        // These are matched as substrings anywhere in the URL and in lower case only. Adding an
        // entry sends matching URLs to ImageFullscreenTemplate.
        private val ALLOWED_IMAGE_EXTENSIONS = listOf(".jpg", ".jpeg", ".png")
    }

}
