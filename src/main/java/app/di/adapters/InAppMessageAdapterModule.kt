/*
 * Dagger module that lets Moshi decode in-app messages by the "template" field in their JSON, and
 * that exposes one Boolean derived from RegulationFlags. The JSON factory maps each
 * PromoBannerType value to an InAppMessageDto subclass. Five templates get their own subclass, and
 * the other twenty-one all decode as DefaultInAppMessageDto. Unknown templates decode to null
 * instead of failing. Generated factories such as JsonAdapterFactoryProvider and
 * RegulationEnabledProvider call these functions directly on the object.
 */
package app.di.adapters

import com.jaldavex.inappmessage.dto.InAppMessageDto
import com.squareup.moshi.JsonAdapter
import dagger.Module
import dagger.Provides
import models.PromoBannerType
import regulation2.RegulationFlags
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Declared as an object, so generated code calls its functions without an instance. Neither
 * binding is scoped, so Dagger invokes the function again for every injection request.
 */
@Module
object InAppMessageAdapterModule {

    /**
     * Label values must be distinct. Moshi rejects a repeated label with IllegalArgumentException
     * while the chain is built, so two PromoBannerType entries sharing a value would crash on
     * first injection. Repeating a subtype under different labels is allowed. When reading, each
     * of those templates yields DefaultInAppMessageDto. When writing, Moshi uses the first label
     * registered for that class, here the value of FULLSCREEN_DRADALOR. withDefaultValue(null)
     * turns an unrecognised template into null, but JSON lacking the "template" field still throws
     * JsonDataException. Adding a template means adding one withSubtype line here.
     */
    @Provides
    fun provideJsonAdapterFactory(): JsonAdapter.Factory =
        PolymorphicJsonAdapterFactory.of(InAppMessageDto::class.java, "template")
            .withSubtype(
                InAppMessageDto.AccountActivationFullscreenInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER_V2.value,
            )
            .withSubtype(
                InAppMessageDto.CyroVanPTFullscreenInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_WELCOME_OFFER_PT.value,
            )
            .withSubtype(
                InAppMessageDto.DrabeRoInAppMessageDto::class.java,
                PromoBannerType.BANNER_ACCOUNT_ACTIVATION_V2.value,
            )
            .withSubtype(
                InAppMessageDto.CyroVanPtBannerInAppMessageDto::class.java,
                PromoBannerType.BANNER_WELCOME_OFFER_PT.value
            )
            .withSubtype(
                InAppMessageDto.CyroVanPokerBannerInAppMessageDto::class.java,
                PromoBannerType.BANNER_WELCOME_OFFER_POKER.value
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_DRADALOR.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_IMMEDIATE_DRADALOR.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_HTML.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_GODFATHER_ELIGIBILITY_V2.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_FREESPIN.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_DEPOSIT_OFFER_REWARD_GAME.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_IMMEDIATE_FREESPIN.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_CASINO_BONUS.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_IMMEDIATE_CASINO_BONUS.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_BIRTHDAY.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_WELCOME_RECAP.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_CASINO_BONUS.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_WELCOME_OFFER_CASINO.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_FREESPIN.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_DRADALOR.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_DRADALOR_CTA.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_BONUS_MONEY.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_BONUS_MONEY_CTA.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_ACCOUNT_ACTIVATION_V1.value,
            )
            .withSubtype(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_CASINO_REWARD_GAME.value,
            )
            .withDefaultValue(null)

    /**
     * Supplies an unqualified Boolean, so every plain Boolean injection in the component receives
     * the result of isPersonalizedAdsAllowed, evaluated anew per request. Another unqualified
     * Boolean provider in the same component would be a duplicate binding.
     */
    @Provides
    fun isRegulationEnabled(missionRegulationBehavior: RegulationFlags): Boolean =
        missionRegulationBehavior.isPersonalizedAdsAllowed()
}
