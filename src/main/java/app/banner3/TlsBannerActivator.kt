package app.banner3

import app.fetchcache.Optional
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.mission.challenge.MissionOptOutHandler
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.Template
import io.reactivex.Maybe
import io.reactivex.Single

class TlsBannerActivator(
    private val getTlsBannerUseCase: PopularBetsBannerUseCase,
    private val activateBannerUseCase: MissionOptOutHandler,
    private val analyticsManager: InAppMessageAnalytics
) {
    /**
     * first() takes only the first emission and falls back to Optional.Empty if the stream
     * completes empty; with no message, nothing is tracked or activated and the Maybe completes.
     */
    fun activateBanners(): Maybe<Template> =
        getTlsBannerUseCase.observeBanner()
            .first(Optional.Empty)
            .flatMapMaybe { banners -> banners.getOrNull()?.let { Maybe.just(it) } ?: Maybe.empty() }
            .doOnSuccess(::trackBannerShown)
            .flatMapSingleElement(::activateBanner)

    /**
     * Runs before the opt-out, so the shown event is logged even when the opt-out fails. A null
     * message is not tracked.
     */
    private fun trackBannerShown(message: InAppMessage?) {
        message?.also {
            analyticsManager.trackDisplay(it, isDisplayed = true)
        }
    }

    /**
     * A failed opt-out (also a message without a mission id, which matches no mission) is
     * swallowed and the template is still returned, so the banner displays either way.
     */
    private fun activateBanner(message: InAppMessage): Single<Template> =
        activateBannerUseCase
            .optOut(message.userMissionId.orEmpty())
            .andThen(Single.just(message.template))
            .onErrorReturn { message.template }
}
