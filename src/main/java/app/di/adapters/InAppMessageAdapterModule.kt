package app.di.adapters

import com.jaldavex.inappmessage.dto.InAppMessageDto
import com.squareup.moshi.f_2
import dagger.Module
import dagger.Provides
import models.PromoBannerType
import regulation2.RegulationFlags
import yn0.b_2

/**
 * Registers in-app message DTO subtypes against their PromoBannerType values, keyed by "template".
 */
@Module
object InAppMessageAdapterModule {

    /**
     * Builds a new factory on every call; the chain is not cached.
     */
    @Provides
    fun provideJsonAdapterFactory(): f_2.d_2 =
        b_2
            .c(InAppMessageDto::class.java, "template")
            .f(
                InAppMessageDto.AccountActivationFullscreenInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER_V2.value,
            )
            .f(
                InAppMessageDto.CyroVanPTFullscreenInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_WELCOME_OFFER_PT.value,
            )
            .f(
                InAppMessageDto.DrabeRoInAppMessageDto::class.java,
                PromoBannerType.BANNER_ACCOUNT_ACTIVATION_V2.value,
            )
            .f(
                InAppMessageDto.CyroVanPtBannerInAppMessageDto::class.java,
                PromoBannerType.BANNER_WELCOME_OFFER_PT.value
            )
            .f(
                InAppMessageDto.CyroVanPokerBannerInAppMessageDto::class.java,
                PromoBannerType.BANNER_WELCOME_OFFER_POKER.value
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_DRADALOR.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_IMMEDIATE_DRADALOR.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_HTML.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_GODFATHER_ELIGIBILITY_V2.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_FREESPIN.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_DEPOSIT_OFFER_REWARD_GAME.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_IMMEDIATE_FREESPIN.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_CASINO_BONUS.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_IMMEDIATE_CASINO_BONUS.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_BIRTHDAY.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_WELCOME_RECAP.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_CASINO_BONUS.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_WELCOME_OFFER_CASINO.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_FREESPIN.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_DRADALOR.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_DRADALOR_CTA.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_BONUS_MONEY.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_BONUS_MONEY_CTA.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_ACCOUNT_ACTIVATION_V1.value,
            )
            .f(
                InAppMessageDto.DefaultInAppMessageDto::class.java,
                PromoBannerType.BANNER_CASINO_REWARD_GAME.value,
            )
            .d(null)

    /**
     * Returns the personalized-ads flag unchanged; no other regulation setting is consulted.
     */
    @Provides
    fun isRegulationEnabled(missionRegulationBehavior: RegulationFlags): Boolean =
        missionRegulationBehavior.isPersonalizedAdsAllowed
}
