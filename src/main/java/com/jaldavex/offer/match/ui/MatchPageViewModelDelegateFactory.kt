/*
 * Builds MatchPageViewModel objects from twenty dependencies plus a SavedStateHandle. The class
 * keeps one Provider per dependency. The companion create method only wraps those providers in a
 * new factory. Later, get asks every provider for its value and passes the results, with the
 * caller's SavedStateHandle, to newInstance, which calls the view model constructor. Nothing is
 * resolved when the factory is built, so anything a provider throws surfaces only when get runs.
 * Argument order is the contract between get, newInstance and the constructor, because every call
 * passes its arguments by position.
 */
package com.jaldavex.offer.match.ui

import app.analytics.matchpage.MatchPageAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.usecase.UpdateApdexMeasureUseCase
import scoreboard.banner.ScoreboardBannerViewStateMapper
import com.jaldavex.streaming.pip.PictureInPictureManager
import id.MeldaLioRelays
import io.reactivex.Observable
import javax.inject.Provider
import kotlin.jvm.functions.Function0
import app.matchpage.MatchPageGoalScorerMapper
import app.matchpage.MatchPageHeaderMapper
import match.event.flow.MatchEventFlowSource
import onboarding.ShouldDisplaySuperSubOnboardingUseCase
import streaming.player.PlayerController
import streaming.player.VolumeController
import build.constants.AppRegulation
import scoreboard.viewstate.ActionStyleMapper
import scoreboard.viewstate.ScoreboardViewStateMapper
import app.resources.ids.StreamingUseCase
import app.platform.SystemWrapper
import app.message.widget.WidgetInfoMapper

// Holds providers for every dependency; the SavedStateHandle is supplied when the view model is created.
class MatchPageViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val matchAnalyticsManager: Provider<MatchPageAnalytics>,
    private val streamingManager: Provider<StreamingUseCase>,
    private val streamingMuteManager: Provider<VolumeController>,
    private val matchStreamingController: Provider<PlayerController>,
    private val pictureInPictureManager: Provider<PictureInPictureManager>,
    private val scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
    private val scoreboardActionViewStateConverter: Provider<ActionStyleMapper>,
    private val matchPageHeaderGoalScorerViewStateConverter: Provider<MatchPageGoalScorerMapper>,
    private val isUserLoggedFunction: Provider<() -> Boolean>,
    private val userLoggedRelay: Provider<Observable<Boolean>>,
    private val scoreboardBannerViewStateConverter: Provider<ScoreboardBannerViewStateMapper>,
    private val matchHeaderButtonsViewStateConverter: Provider<MatchPageHeaderMapper>,
    private val meldaLioManager: Provider<MeldaLioRelays>,
    private val ufcCenterWidgetConfigurationConverter: Provider<WidgetInfoMapper>,
    private val shouldDisplaySuperSubOnboardingUseCase: Provider<ShouldDisplaySuperSubOnboardingUseCase>,
    private val appRegulation: Provider<AppRegulation>,
    private val getMatchHeaderWithNotificationUseCase: Provider<MatchEventFlowSource>,
    private val startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
    private val systemWrapper: Provider<SystemWrapper>,
) {

    // Each call asks all twenty providers for a value again, so a view model receives whatever the
    // providers return at that moment. Whether two view models share an instance depends on how
    // each provider is bound. The savedStateHandle is the only argument not taken from a provider,
    // so each view model created here can be given its own saved state.
    fun get(savedStateHandle: SavedStateHandle): MatchPageViewModel {
        // Arguments are positional: savedStateHandle sits twelfth, after userLoggedRelay and
        // before scoreboardBannerViewStateConverter, matching newInstance.
        // isUserLoggedFunction.get() yields the function itself, not a Boolean, so the login check
        // runs only when the view model invokes it. Likewise, userLoggedRelay.get() returns the
        // Observable without subscribing to it.
        return newInstance(
            appContext.get(),
            matchAnalyticsManager.get(),
            streamingManager.get(),
            streamingMuteManager.get(),
            matchStreamingController.get(),
            pictureInPictureManager.get(),
            scoreboardViewStateConverter.get(),
            scoreboardActionViewStateConverter.get(),
            matchPageHeaderGoalScorerViewStateConverter.get(),
            isUserLoggedFunction.get(),
            userLoggedRelay.get(),
            savedStateHandle,
            scoreboardBannerViewStateConverter.get(),
            matchHeaderButtonsViewStateConverter.get(),
            meldaLioManager.get(),
            ufcCenterWidgetConfigurationConverter.get(),
            shouldDisplaySuperSubOnboardingUseCase.get(),
            appRegulation.get(),
            getMatchHeaderWithNotificationUseCase.get(),
            startApdexMeasureUseCase.get(),
            systemWrapper.get()
        )
    }

    // Holds two static entry points: one builds the factory from providers, the other builds the
    // view model from ready objects.
    companion object {

        /**
         * JvmStatic lets Java code call create on the class itself rather than through Companion.
         * The method only stores the providers and invokes none of them, so creating the factory
         * resolves no dependency.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            matchAnalyticsManager: Provider<MatchPageAnalytics>,
            streamingManager: Provider<StreamingUseCase>,
            streamingMuteManager: Provider<VolumeController>,
            matchStreamingController: Provider<PlayerController>,
            pictureInPictureManager: Provider<PictureInPictureManager>,
            scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
            scoreboardActionViewStateConverter: Provider<ActionStyleMapper>,
            matchPageHeaderGoalScorerViewStateConverter: Provider<MatchPageGoalScorerMapper>,
            isUserLoggedFunction: Provider<() -> Boolean>,
            userLoggedRelay: Provider<Observable<Boolean>>,
            scoreboardBannerViewStateConverter: Provider<ScoreboardBannerViewStateMapper>,
            matchHeaderButtonsViewStateConverter: Provider<MatchPageHeaderMapper>,
            meldaLioManager: Provider<MeldaLioRelays>,
            ufcCenterWidgetConfigurationConverter: Provider<WidgetInfoMapper>,
            shouldDisplaySuperSubOnboardingUseCase: Provider<ShouldDisplaySuperSubOnboardingUseCase>,
            appRegulation: Provider<AppRegulation>,
            getMatchHeaderWithNotificationUseCase: Provider<MatchEventFlowSource>,
            startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
            systemWrapper: Provider<SystemWrapper>,
        ): MatchPageViewModelDelegateFactory {
            // Parameters go to the primary constructor in declaration order. Every parameter has a
            // distinct Provider type, so swapping two of them would fail to compile rather than
            // wire the wrong dependency.
            return MatchPageViewModelDelegateFactory(
                appContext,
                matchAnalyticsManager,
                streamingManager,
                streamingMuteManager,
                matchStreamingController,
                pictureInPictureManager,
                scoreboardViewStateConverter,
                scoreboardActionViewStateConverter,
                matchPageHeaderGoalScorerViewStateConverter,
                isUserLoggedFunction,
                userLoggedRelay,
                scoreboardBannerViewStateConverter,
                matchHeaderButtonsViewStateConverter,
                meldaLioManager,
                ufcCenterWidgetConfigurationConverter,
                shouldDisplaySuperSubOnboardingUseCase,
                appRegulation,
                getMatchHeaderWithNotificationUseCase,
                startApdexMeasureUseCase,
                systemWrapper
            )
        }

        /**
         * Takes already-resolved objects instead of providers, so a caller that holds the
         * instances can build the view model without a factory. Unlike create it has no JvmStatic,
         * so Java callers reach it through Companion.
         */
        fun newInstance(
            appContext: Context,
            matchAnalyticsManager: MatchPageAnalytics,
            streamingManager: StreamingUseCase,
            streamingMuteManager: VolumeController,
            matchStreamingController: PlayerController,
            pictureInPictureManager: PictureInPictureManager,
            scoreboardViewStateConverter: ScoreboardViewStateMapper,
            scoreboardActionViewStateConverter: ActionStyleMapper,
            matchPageHeaderGoalScorerViewStateConverter: MatchPageGoalScorerMapper,
            isUserLoggedFunction: () -> Boolean,
            userLoggedRelay: Observable<Boolean>,
            savedStateHandle: SavedStateHandle,
            scoreboardBannerViewStateConverter: ScoreboardBannerViewStateMapper,
            matchHeaderButtonsViewStateConverter: MatchPageHeaderMapper,
            meldaLioManager: MeldaLioRelays,
            ufcCenterWidgetConfigurationConverter: WidgetInfoMapper,
            shouldDisplaySuperSubOnboardingUseCase: ShouldDisplaySuperSubOnboardingUseCase,
            appRegulation: AppRegulation,
            getMatchHeaderWithNotificationUseCase: MatchEventFlowSource,
            startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
            systemWrapper: SystemWrapper,
        ): MatchPageViewModel {
            // Forwards all twenty-one arguments unchanged and in the same order to the
            // MatchPageViewModel constructor. It adds no checks or defaults of its own, so
            // changing that constructor's parameter list requires the same change here and in get.
            return MatchPageViewModel(
                appContext,
                matchAnalyticsManager,
                streamingManager,
                streamingMuteManager,
                matchStreamingController,
                pictureInPictureManager,
                scoreboardViewStateConverter,
                scoreboardActionViewStateConverter,
                matchPageHeaderGoalScorerViewStateConverter,
                isUserLoggedFunction,
                userLoggedRelay,
                savedStateHandle,
                scoreboardBannerViewStateConverter,
                matchHeaderButtonsViewStateConverter,
                meldaLioManager,
                ufcCenterWidgetConfigurationConverter,
                shouldDisplaySuperSubOnboardingUseCase,
                appRegulation,
                getMatchHeaderWithNotificationUseCase,
                startApdexMeasureUseCase,
                systemWrapper
            )
        }
    }
}
