/*
 * Picks the banner for the popular bets section from viewState.banner and turns that banner's
 * callbacks into PopularAction values sent to onAction. Empty draws nothing. The message-style
 * banners (WelcomePt and both account activation versions) go through private helpers at the end
 * of the file. Each helper maps an open with a message id and deeplink to ClickOnMessageBanner,
 * and a dismissal with a message id to ClickOnDismissMessage. Each of these banners has its own
 * helpers with identical bodies, so editing one banner's helper leaves the others unchanged.
 */
package com.jaldavex.offer.popular.ui

import drabero.DrabeRo
import drabero.AccountActivationV2Banner
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.NoTaxBanner
import app.odds.BannerState
import app.offer.welcomebanner.CyroVanPtBanner
import banner.tls.TlsBanner
import com.jaldavex.offer.banner.ui.bonus.BonusBanner
import offer.welcomebanner.CyroVanPokerBanner

/**
 * Renders the banner of the popular bets section and forwards its callbacks as actions to [onAction].
 */
@Composable
internal fun LazyItemScope.PopularSectionContent(viewState: PopularBetViewState, onAction: (action: PopularAction) -> Unit, modifier: Modifier) {
    // Each branch reads viewState.banner.state through a smart cast to that branch's BannerState
    // type.
    when (viewState.banner) {
        is BannerState.Empty -> {
            // Nothing to show
        }
        is BannerState.CyroVan -> {
            // The close click and a failed image both send ClickOnWelcome, so a handler cannot
            // tell them apart.
            BonusBanner(
                viewState = viewState.banner.state,
                onClick = { onAction(ClickOnOfferBanner) },
                onTooltipClick = { onAction(ClickOnBetMode) },
                onCloseClick = { onAction(ClickOnWelcome) },
                onError = { onAction(ClickOnWelcome) },
                modifier = modifier,
            )
        }
        is BannerState.WelcomePoker -> {
            // The poker banner gets onAction itself, so it builds its own PopularAction values
            // rather than using lambdas made here.
            CyroVanPokerBanner(
                viewState = viewState.banner.state,
                onAction = onAction,
                modifier = modifier,
            )
        }
        is BannerState.WelcomePt -> {
            // Open passes message id then deeplink, so ("m1", "d1") becomes
            // ClickOnMessageBanner("m1", "d1").
            val onOpenMessage: ((String, String) -> Unit) = { messageIdentifier, deeplink -> openDeeplinkMessageSecond(onAction, messageIdentifier, deeplink) }
            // The tooltip carries only a deeplink and becomes ClickOnDeeplink, with no message id.
            val onOpenDeeplink: ((String) -> Unit) = { deeplink -> openDeeplink(onAction, deeplink) }
            // Dismissal carries only the message id and becomes ClickOnDismissMessage.
            val onCloseBanner: ((String) -> Unit) = { messageIdentifier -> dismissMessageSecond(onAction, messageIdentifier) }
            CyroVanPtBanner(
                viewState = viewState.banner.state,
                onClick = onOpenMessage,
                onTooltipClick = onOpenDeeplink,
                onDismiss = onCloseBanner,
                modifier = modifier,
            )
        }
        is BannerState.NoTax -> {
            // Only the tooltip and close callbacks are passed here, as ClickOnBravaTraInfo and
            // ClickOnNoTax.
            NoTaxBanner(
                state = viewState.banner.state,
                onTooltipClick = { onAction(ClickOnBravaTraInfo) },
                onCloseClick = { onAction(ClickOnNoTax) },
                modifier = modifier,
            )
        }
        is BannerState.AccountActivationV1 -> {
            // The Alt helpers build the same actions as the V2 and WelcomePt helpers, so a handler
            // cannot tell which banner sent them.
            val onOpenAccountActivation: ((String, String) -> Unit) = { messageIdentifier, deeplink -> openDeeplinkMessageAlt(onAction, messageIdentifier, deeplink) }
            val onDismissAccountActivation: ((String) -> Unit) = { messageIdentifier -> dismissMessageAlt(onAction, messageIdentifier) }
            DrabeRo(
                viewState = viewState.banner.state,
                onOpen = onOpenAccountActivation,
                onDismiss = onDismissAccountActivation,
                modifier = modifier,
            )
        }
        is BannerState.AccountActivationV2 -> {
            // V2 names its open callback onClick where V1 uses onOpen; both receive the message id
            // first, then the deeplink.
            val onOpenAccountActivationV2: ((String, String) -> Unit) = { messageIdentifier, deeplink -> openDeeplinkMessage(onAction, messageIdentifier, deeplink) }
            val onDismissAccountActivationV2: ((String) -> Unit) = { messageIdentifier -> dismissMessage(onAction, messageIdentifier) }
            AccountActivationV2Banner(
                viewState = viewState.banner.state,
                onClick = onOpenAccountActivationV2,
                onDismiss = onDismissAccountActivationV2,
                modifier = modifier,
            )
        }
        is BannerState.GenericCta -> {
            // Closing and the end of the timer both send ClickOnTlsDismiss; only opening sends
            // ClickOnTlsBanner.
            TlsBanner(
                viewState = viewState.banner.state,
                onClick = { onAction(ClickOnTlsBanner) },
                onCloseClick = { onAction(ClickOnTlsDismiss) },
                onTimerFinished = { onAction(ClickOnTlsDismiss) },
                modifier = modifier,
            )
        }
    }
}

/**
 * Both strings pass unchanged into ClickOnMessageBanner with no check, so an empty id or deeplink
 * goes through as it is.
 */
private fun openDeeplinkMessage(onAction: (action: PopularAction) -> Unit, messageIdentifier: String, deeplink: String) { onAction(ClickOnMessageBanner(messageIdentifier, deeplink)) }

/**
 * Used only by the AccountActivationV1 banner, with the same body as openDeeplinkMessage.
 */
private fun openDeeplinkMessageAlt(onAction: (action: PopularAction) -> Unit, messageIdentifier: String, deeplink: String) { onAction(ClickOnMessageBanner(messageIdentifier, deeplink)) }

/**
 * Used only by the WelcomePt tooltip.
 */
private fun openDeeplink(onAction: (action: PopularAction) -> Unit, deeplink: String) { onAction(ClickOnDeeplink(deeplink)) }

/**
 * Used only by the AccountActivationV2 banner; the id is wrapped without any check.
 */
private fun dismissMessage(onAction: (action: PopularAction) -> Unit, messageIdentifier: String) { onAction(ClickOnDismissMessage(messageIdentifier)) }

/**
 * Used only by the AccountActivationV1 banner, with the same body as dismissMessage.
 */
private fun dismissMessageAlt(onAction: (action: PopularAction) -> Unit, messageIdentifier: String) { onAction(ClickOnDismissMessage(messageIdentifier)) }

/**
 * Used only by the WelcomePt main click.
 */
private fun openDeeplinkMessageSecond(onAction: (action: PopularAction) -> Unit, messageIdentifier: String, deeplink: String) { onAction(ClickOnMessageBanner(messageIdentifier, deeplink)) }

/**
 * Used only by the WelcomePt dismissal, with the same body as the other two dismiss helpers.
 */
private fun dismissMessageSecond(onAction: (action: PopularAction) -> Unit, messageIdentifier: String) { onAction(ClickOnDismissMessage(messageIdentifier)) }
