/*
 * Declares the Moshi-decoded in-app message records. Each one carries the same targeting and
 * display fields from the sealed interface, plus a content payload whose type differs per class.
 * Moshi codegen builds an adapter for each data class and maps the snake_case JSON keys onto the
 * properties. Every property except identifier has a default, so missing keys become null, or
 * false for ctaDefinitiveAck. Because the interface is sealed, a when over message types can be
 * exhaustive within this module. Nothing here decides which concrete class a given JSON object is
 * decoded into.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import models.PromoBannerType

/**
 * Sealed hierarchy for typed InApp message DTOs.
 *
 * Each concrete data class carries an optional [PromoBannerType] template and
 * a strongly typed [content] payload.
 */
sealed interface InAppMessageDto {

    /**
     * This is the only property that every subclass declares non-null with no default. A generated
     * adapter therefore throws a JsonDataException when the identifier key is missing or
     * explicitly null, and the whole message fails to decode.
     */
    val identifier: String
    /**
     * Every subclass declares this with a null default, so an absent priority key yields null
     * rather than zero. Any code that ranks messages has to decide where null falls.
     */
    val priority: Int?
    val expirationDelayInSeconds: Long?
    val displayCount: Int?
    val ctaDefinitiveAck: Boolean
    /**
     * The two mission ids come from the separate keys concrete_mission_identifier and
     * user_mission_identifier. Both are optional, so either, both or neither may be null on a
     * decoded message.
     */
    val concreteMissionId: String?
    val userMissionId: String?
    val screens: List<String>?

    @JsonClass(generateAdapter = true)
    data class DefaultInAppMessageDto(
        @Json(name = "identifier")
        override val identifier: String,

        @Json(name = "user_mission_identifier")
        override val userMissionId: String? = null,

        @Json(name = "concrete_mission_identifier")
        override val concreteMissionId: String? = null,

        @Json(name = "template")
        val template: PromoBannerType? = null,

        @Json(name = "expiration_delay")
        override val expirationDelayInSeconds: Long? = null,

        @Json(name = "screens")
        override val screens: List<String>? = null,

        @Json(name = "display_count")
        override val displayCount: Int? = null,

        @Json(name = "priority")
        override val priority: Int? = null,

        @Json(name = "cta_definitive_ack")
        override val ctaDefinitiveAck: Boolean = false,

        @Json(name = "content")
        val content: Map<String, String>? = null,
    ) : InAppMessageDto

    /**
     * DTO for the Welcome Offer PT Banner template.
     */
    @JsonClass(generateAdapter = true)
    data class CyroVanPtBannerInAppMessageDto(
        @Json(name = "identifier") override val identifier: String,

        @Json(name = "user_mission_identifier")
        override val userMissionId: String? = null,

        @Json(name = "concrete_mission_identifier")
        override val concreteMissionId: String? = null,

        @Json(name = "template")
        val template: PromoBannerType? = null,

        @Json(name = "expiration_delay")
        override val expirationDelayInSeconds: Long? = null,

        @Json(name = "screens")
        override val screens: List<String>? = null,

        @Json(name = "display_count")
        override val displayCount: Int? = null,

        @Json(name = "priority")
        override val priority: Int? = null,

        @Json(name = "cta_definitive_ack")
        override val ctaDefinitiveAck: Boolean = false,

        @Json(name = "content")
        val content: CyroVanPtContentDto? = null,
    ) : InAppMessageDto

    /**
     * This class has the same shared fields and defaults as its siblings; only content differs,
     * and it is decoded with the DrabeRoContentDto adapter. The screens property keeps an explicit
     * empty JSON array distinct from an absent key: the first decodes to an empty list, the second
     * to null.
     */
    @JsonClass(generateAdapter = true)
    data class DrabeRoInAppMessageDto(
        @Json(name = "identifier") override val identifier: String,

        @Json(name = "user_mission_identifier")
        override val userMissionId: String? = null,

        @Json(name = "concrete_mission_identifier")
        override val concreteMissionId: String? = null,

        @Json(name = "template")
        val template: PromoBannerType? = null,

        @Json(name = "expiration_delay")
        override val expirationDelayInSeconds: Long? = null,

        @Json(name = "screens")
        override val screens: List<String>? = null,

        @Json(name = "display_count")
        override val displayCount: Int? = null,

        @Json(name = "priority")
        override val priority: Int? = null,

        @Json(name = "cta_definitive_ack")
        override val ctaDefinitiveAck: Boolean = false,

        @Json(name = "content")
        val content: DrabeRoContentDto? = null,
    ) : InAppMessageDto

    /**
     * The template property is a nullable PromoBannerType read straight from JSON. Nothing in this
     * class ties it to the fullscreen account-activation shape, so an instance may hold any
     * template value or none.
     */
    @JsonClass(generateAdapter = true)
    data class AccountActivationFullscreenInAppMessageDto(
        @Json(name = "identifier") override val identifier: String,

        @Json(name = "user_mission_identifier")
        override val userMissionId: String? = null,

        @Json(name = "concrete_mission_identifier")
        override val concreteMissionId: String? = null,

        @Json(name = "template")
        val template: PromoBannerType? = null,

        @Json(name = "expiration_delay")
        override val expirationDelayInSeconds: Long? = null,

        @Json(name = "screens")
        override val screens: List<String>? = null,

        @Json(name = "display_count")
        override val displayCount: Int? = null,

        @Json(name = "priority")
        override val priority: Int? = null,

        @Json(name = "cta_definitive_ack")
        override val ctaDefinitiveAck: Boolean = false,

        @Json(name = "content")
        val content: AccountActivationFullscreenContentDto? = null,
    ) : InAppMessageDto

    /**
     * As a data class, its equals and hashCode cover every constructor property, content included.
     * Two messages with the same identifier but, for example, display_count 1 versus 2 compare
     * unequal, which matters if instances are deduplicated by equality rather than by identifier.
     */
    @JsonClass(generateAdapter = true)
    data class CyroVanPokerBannerInAppMessageDto(
        @Json(name = "identifier") override val identifier: String,

        @Json(name = "user_mission_identifier")
        override val userMissionId: String? = null,

        @Json(name = "concrete_mission_identifier")
        override val concreteMissionId: String? = null,

        @Json(name = "template")
        val template: PromoBannerType? = null,

        @Json(name = "expiration_delay")
        override val expirationDelayInSeconds: Long? = null,

        @Json(name = "screens")
        override val screens: List<String>? = null,

        @Json(name = "display_count")
        override val displayCount: Int? = null,

        @Json(name = "priority")
        override val priority: Int? = null,

        @Json(name = "cta_definitive_ack")
        override val ctaDefinitiveAck: Boolean = false,

        @Json(name = "content")
        val content: CyroVanPokerContentDto? = null,
    ) : InAppMessageDto

    /**
     * content is decoded with the adapter for CyroVanPTFullscreenContentDto. Any content
     * shape that adapter rejects fails parsing of the whole message, not just content.
     */
    @JsonClass(generateAdapter = true)
    data class CyroVanPTFullscreenInAppMessageDto(
        @Json(name = "identifier") override val identifier: String,

        @Json(name = "user_mission_identifier")
        override val userMissionId: String? = null,

        @Json(name = "concrete_mission_identifier")
        override val concreteMissionId: String? = null,

        @Json(name = "template")
        val template: PromoBannerType? = null,

        @Json(name = "expiration_delay")
        override val expirationDelayInSeconds: Long? = null,

        @Json(name = "screens")
        override val screens: List<String>? = null,

        @Json(name = "display_count")
        override val displayCount: Int? = null,

        @Json(name = "priority")
        override val priority: Int? = null,

        @Json(name = "cta_definitive_ack")
        override val ctaDefinitiveAck: Boolean = false,

        @Json(name = "content")
        val content: CyroVanPTFullscreenContentDto? = null,
    ) : InAppMessageDto
}
