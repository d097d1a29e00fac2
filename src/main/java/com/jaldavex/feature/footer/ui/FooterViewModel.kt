/*
 * Keeps the footer's view state and turns footer clicks into one-off navigation effects. On
 * construction the state is first seeded with regulation-specific agreement text, the
 * self-exclusion gate and the app version. Then, depending on AppRegulation, a PL or PT session
 * stream is subscribed, and the dynamic link stream is subscribed under every regulation. Each
 * stream is mapped to its own slice of FooterViewState and merged through updateState with copy,
 * so one slice never overwrites another. onViewAction dispatches on the action type, logs some
 * clicks to analytics and emits FooterAction effects; FAQ clicks first read a feature flag in
 * viewModelScope.
 */
package com.jaldavex.feature.footer.ui

import android.content.Context
import analytics7.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.meldalio.FeatureFlag
import app.regulation5.RegulationGate
import build.constants.AppBuildConstants
import build.constants.AppRegulation
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.feature.footer.domain.usecase.FooterCombinedStateUseCase
import com.jaldavex.feature.footer.domain.usecase.FooterDataUseCase
import com.jaldavex.feature.footer.domain.usecase.FooterStateUseCase
import com.jaldavex.feature.footer.domain.usecase.FooterUseCases
import com.jaldavex.feature.footer.domain.usecase.OnGoingSessionState
import com.jaldavex.feature.footer.domain.usecase.PtSession
import footer.links.FooterDynamicLink
import footer.links.LinkType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * Starts from a default FooterViewState handed to the base class; the init block then rewrites it
 * before any stream can emit.
 */
public class FooterViewModel(
    appContext: Context,
    private val analyticsManager: AnalyticsTracker,
    private val appRegulation: AppRegulation,
    private val getMeldaLioUseCase: GetMeldaLioUseCase,
    private var appBuildConstants: AppBuildConstants,
    private var footerRegulationBehavior: RegulationGate,
    private var plFooterSessionUseCase: FooterCombinedStateUseCase,
    private var ptFooterSessionUseCase: FooterStateUseCase,
    private var footerDynamicLinksUseCase: FooterDataUseCase
) : LifecycleBoundViewModel<FooterViewState, FooterAction>(appContext, FooterViewState()) {

    /**
     * The config reduction runs before the subscriptions, so the version and agreement fields are
     * already set when the first session or link state is merged in.
     */
    init {
        updateState { it: FooterViewState ->
            reduceWithFooterConfig(it)
        }
        // COM, CI and FR subscribe to no session stream, so their PL and PT session slices keep
        // their default values.
        when (appRegulation) {
            AppRegulation.PL -> {
                subscribeToPlSession()
            }
            AppRegulation.COM, AppRegulation.CI, AppRegulation.FR -> {

            }
            AppRegulation.PT -> {
                subscribeToPtSession()
            }
        }
        subscribeToFooterLinks()
    }

    /**
     * Builds the version label from name and code: versionName "3.2.1" with versionCode 412 gives
     * "3.2.1 (412)".
     */
    private fun reduceWithFooterConfig(it: FooterViewState): FooterViewState {
        return it.copy(
            footerAgreementViewState = FooterAgreementViewState.forRegulation(
                appRegulation
            ),
            showFooterSelfExclusion = footerRegulationBehavior.isEnabled,
            versionNumber = "${appBuildConstants.versionName} (${appBuildConstants.versionCode})"
        )
    }

    /**
     * Suspends, so it can only run inside a coroutine; onViewAction launches it in viewModelScope
     * for FAQ clicks.
     */
    private suspend fun fetchChatbotFlag(): Boolean {
        return getMeldaLioUseCase.getMeldaLio(FeatureFlag.NativeChatbot)
    }

    /**
     * Every emitted link list becomes a full FooterDynamicLinkViewState that replaces the previous
     * one, and the returned disposable is handed to addDisposable.
     */
    private fun subscribeToFooterLinks() {
        val linkStates = footerDynamicLinksUseCase.fetchFooterData()
            .map { footerLinkList: List<FooterDynamicLink> ->
                mapFooterLinks(footerLinkList)
            }

        val disposable = linkStates.subscribe { linkState: FooterDynamicLinkViewState ->
            applyLinksState(linkState)
        }
        disposable.addDisposable()
    }

    /**
     * Every label after the first gets a bullet separator in front, so the labels "Terms" and
     * "Privacy" become "Terms" and " • Privacy". An empty list yields no items and
     * displayFooterLinks = false.
     */
    private fun mapFooterLinks(footerLinks: List<FooterDynamicLink>): FooterDynamicLinkViewState {
        // Sized to the input, since exactly one FooterLink is added per incoming link.
        val footerLinkItems = ArrayList<FooterLink>(footerLinks.size)
        for ((index, link) in footerLinks.withIndex()) {
            val text = if (index == 0) {
                link.label
            } else " \u2022 " + link.label
            val footerLink: FooterLink = when (link.type) {
                LinkType.Action -> {
                    // Only an Action link whose url is exactly "cookieParam" opens cookie
                    // settings; any other Action url gets a click handler that does nothing.
                    if (link.url == "cookieParam") {
                        FooterLink.ActionDynamicLink(
                            title = text,
                            action = { openCookieSettings() }
                        )
                    } else {
                        FooterLink.ActionDynamicLink(
                            title = text,
                            action = { noOpAction() }
                        )
                    }
                }
                LinkType.External -> {
                    FooterLink.ExternalDynamicLink(text, link.url, link.trackingTag)
                }
                LinkType.Internal -> {
                    // The label is passed twice: the prefixed text is the link title, and the
                    // plain label becomes the header title of the opened web page.
                    FooterLink.InternalDynamicLink(text, link.label, link.url, link.trackingTag)
                }
            }
            footerLinkItems.add(footerLink)
        }
        return FooterDynamicLinkViewState(
            displayFooterLinks = footerLinks.isNotEmpty(),
            footerLinks = footerLinkItems.toImmutableList()
        )
    }

    private fun applyLinksState(linksState: FooterDynamicLinkViewState) {
        updateState { it: FooterViewState ->
            reduceWithLinks(linksState, it)
        }
    }

    /**
     * Replaces only the link slice and leaves session and config fields as they are.
     */
    private fun reduceWithLinks(linksState: FooterDynamicLinkViewState, it: FooterViewState): FooterViewState {
        return it.copy(footerDynamicLinkViewState = linksState)
    }

    /**
     * Emitted as an effect rather than stored in state, so the screen handles it once per click.
     */
    private fun openCookieSettings() {
        emitEffect(FooterAction.OpenRgpdCenter)
    }

    /**
     * Handler for Action links with an unrecognised url, so clicking them has no effect.
     */
    private fun noOpAction() {
    }

    private fun subscribeToPlSession() {
        val plStates = plFooterSessionUseCase.observeFooterState().map { plSession ->
            mapPlSession(plSession)
        }
        val disposable = plStates.subscribe { plState ->
            applyPlState(plState)
        }
        disposable.addDisposable()
    }

    private fun applyPlState(plState: PlFooterSessionViewState) {
        updateState { it: FooterViewState ->
            reducePlState(plState, it)
        }
    }

    private fun reducePlState(plState: PlFooterSessionViewState, it: FooterViewState): FooterViewState {
        return it.copy(plFooterSessionViewState = plState)
    }

    /**
     * An ongoing session is shown with a leading space on both values, so a duration "12 min"
     * becomes " 12 min". Any other FooterUseCases value resets the slice to a default-constructed
     * PlFooterSessionViewState.
     */
    private fun mapPlSession(plSession: FooterUseCases): PlFooterSessionViewState {
        return when (plSession) {
            is OnGoingSessionState -> {
                PlFooterSessionViewState(
                    displayFooterSession = true,
                    currentDuration = " " + plSession.sessionDuration,
                    remainingDailyTime = " " + plSession.remainingTimeDuration
                )
            }
            else -> {
                PlFooterSessionViewState()
            }
        }
    }

    private fun subscribeToPtSession() {
        val ptStates = ptFooterSessionUseCase.getFooterState().map { it ->
            mapPtSession(it)
        }
        val disposable = ptStates.subscribe { ptState ->
            applyPtState(ptState)
        }
        disposable.addDisposable()
    }

    private fun applyPtState(ptState: PtFooterSessionViewState) {
        updateState { it: FooterViewState ->
            reduceWithPtState(ptState, it)
        }
    }

    private fun reduceWithPtState(ptState: PtFooterSessionViewState, it: FooterViewState): FooterViewState {
        return it.copy(ptFooterSessionViewState = ptState)
    }

    /**
     * Only PtSession values are displayed; currentSessionDuration is passed unchanged while the
     * start time and last login get a leading space. Any other value resets the slice to its
     * default.
     */
    private fun mapPtSession(ptSession: FooterUseCases): PtFooterSessionViewState {
        return when (ptSession) {
            is PtSession -> {
                PtFooterSessionViewState(
                    displayFooterSession = true,
                    currentSessionDuration = ptSession.currentSessionDuration,
                    startOfCurrentSession = " " + ptSession.startOfCurrentSession,
                    lastLoginDate = " " + ptSession.lastLoginDate
                )
            }
            else -> {
                PtFooterSessionViewState()
            }
        }
    }

    /**
     * The nested negative checks test FAQ, then string resource, then back, then GarriRio, link
     * and help actions in turn; each action reaches exactly one branch.
     */
    fun onViewAction(footerViewAction: FooterViewAction) {
        if (footerViewAction !is FooterViewAction.FaqClickAction) {
            if (footerViewAction !is FooterViewAction.StringResourceAction) {
                if (footerViewAction !is FooterViewAction.BackClickAction) {
                    if (footerViewAction is FooterViewAction.GarriRioClickAction) {
                        analyticsManager.trackOpenTab("Footer/GarriRio")
                        emitEffect(FooterAction.NavigateToGarriRio)
                    } else if (footerViewAction is FooterViewAction.LinkClickAction) {
                        val footerLink = footerViewAction.footerLink
                        // Action links run their stored lambda; external and internal links log
                        // their tracking tag only when it is not null, then emit navigation.
                        if (footerLink is FooterLink.ActionDynamicLink) {
                            footerLink.action()
                        } else if (footerLink is FooterLink.ExternalDynamicLink) {
                            if (footerLink.trackingTag != null) {
                                analyticsManager.trackOpenTab(footerLink.trackingTag)
                            }
                            emitEffect(FooterAction.NavigateToExternalLink(footerLink.url))
                        } else if (footerLink is FooterLink.InternalDynamicLink) {
                            if (footerLink.trackingTag != null) {
                                analyticsManager.trackOpenTab(footerLink.trackingTag)
                            }
                            emitEffect(FooterAction.NavigateToWebPage(FooterUrl.DynamicLink(footerLink.url), footerLink.headerTitle))
                        }
                    } else if (footerViewAction is FooterViewAction.HelpClickAction) {
                        // The help URL comes from a string resource rather than from the dynamic
                        // link data.
                        emitEffect(FooterAction.NavigateToExternalLink(getText(R.string.web_footer_help_url)))
                    }
                } else {
                    // The back action leads to NavigateToAdminPage.
                    emitEffect(FooterAction.NavigateToAdminPage)
                }
            } else {
                // A resId of 0 emits nothing, so a StringResourceAction without a resource is
                // ignored.
                val browserId = footerViewAction.resId
                if (browserId != 0) {
                    emitEffect(FooterAction.NavigateToExternalLink(getText(browserId)))
                }
            }
        } else {
            analyticsManager.trackOpenTab("Footer/FAQ")
            // The effect is emitted only after the flag lookup returns, so it arrives later than
            // the analytics call made before the launch.
            viewModelScope.launch {
                val currentContent = if (fetchChatbotFlag()) {
                    FooterAction.NavigateToNativeChatbot
                } else {
                    FooterAction.NavigateToWebviewChatbot
                }
                emitEffect(currentContent)
            }
        }
    }

    public companion object

    /**
     * Clicks the footer screen reports to onViewAction; LinkClickAction and StringResourceAction
     * carry data and the rest are singletons.
     */
    sealed interface FooterViewAction {

        class LinkClickAction(
            val footerLink: FooterLink
        ) : FooterViewModel.FooterViewAction

        class StringResourceAction(
            val resId: Int
        ) : FooterViewModel.FooterViewAction

        object BackClickAction : FooterViewModel.FooterViewAction

        object FaqClickAction : FooterViewModel.FooterViewAction

        object HelpClickAction : FooterViewModel.FooterViewAction

        object GarriRioClickAction : FooterViewModel.FooterViewAction
    }

    /**
     * Builds the footer's view model for the screens that show the footer.
     */
    interface FooterContract {
        fun create(): FooterViewModel
    }

    /**
     * Adds no members to FooterContract.
     */
    interface Factory : FooterContract
}
