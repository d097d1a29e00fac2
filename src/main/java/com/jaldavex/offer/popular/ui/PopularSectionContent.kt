package com.jaldavex.offer.popular.ui

import drabero.DrabeRo
import drabero.Banner
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.NoTaxBanner
import app.odds.OddsSectionViewState
import app.offer.welcomebanner.CyroVanPtBanner
import banner.tls.TlsBanner
import com.jaldavex.offer.banner.ui.bonus.BonusBanner
import offer.welcomebanner.CyroVanPokerBanner

/**
 * Renders the banner of the popular bets section and forwards its callbacks as actions to [onAction].
 */
@Composable
internal fun LazyItemScope.PopularSectionContent(viewState: PopularBetViewState, onAction: (action: Any) -> Unit, modifier: Modifier) {
    // Empty renders nothing; every other variant passes the same modifier to its banner.
    when (viewState.section) {
        is OddsSectionViewState.Empty -> {
            // Nothing to show
        }
        is OddsSectionViewState.CyroVan -> {
            // The bonus-ended info and collect clicks both send GetZenvazaDetailsUseCase, so a
            // handler cannot tell them apart.
            BonusBanner(
                walletSummary = viewState.section.state,
                onClick = { onAction(AppInjectorProvider) },
                onClosePopinInfoClick = { onAction(BalanceViewState) },
                onBonusEndedInfoClick = { onAction(GetZenvazaDetailsUseCase) },
                onCollectClick = { onAction(GetZenvazaDetailsUseCase) },
                modifier = modifier,
            )
        }
        is OddsSectionViewState.CyroVanPoker -> {
            // onAction is handed over directly, so this banner's actions reach it without
            // wrapping.
            CyroVanPokerBanner(
                state = viewState.section.state,
                onDispatch = onAction,
                modifier = modifier,
            )
        }
        is OddsSectionViewState.CyroVanPt -> {
            // Message opens become ClickOnMessageBanner, plain deeplinks ClickOnDeeplink and
            // closes ClickOnDismissMessage, keeping identifier and deeplink exactly as given.
            val onOpenMessage: ((String, String) -> Unit) = { messageIdentifier, deeplink -> openDeeplinkMessageSecond(onAction, messageIdentifier, deeplink) }
            val onOpenDeeplink: ((String) -> Unit) = { deeplink -> openDeeplink(onAction, deeplink) }
            val onCloseBanner: ((String) -> Unit) = { messageIdentifier -> dismissMessageSecond(onAction, messageIdentifier) }
            CyroVanPtBanner(
                viewState = viewState.section.state,
                onClick = onOpenMessage,
                onTooltipClick = onOpenDeeplink,
                onDismiss = onCloseBanner,
                modifier = modifier,
            )
        }
        is OddsSectionViewState.NoTax -> {
            NoTaxBanner(
                viewState = viewState.section.state,
                onPopinClose = { onAction(CapturablePage) },
                onCollectClick = { onAction(BalanceManager) },
                modifier = modifier,
            )
        }
        is OddsSectionViewState.AccountActivation -> {
            // Same action types as the Pt and V2 banners, but routed through a separate helper
            // pair.
            val onOpenAccountActivation: ((String, String) -> Unit) = { messageIdentifier, deeplink -> openDeeplinkMessageAlt(onAction, messageIdentifier, deeplink) }
            val onDismissAccountActivation: ((String) -> Unit) = { messageIdentifier -> dismissMessageAlt(onAction, messageIdentifier) }
            DrabeRo(
                viewState = viewState.section.state,
                onOpen = onOpenAccountActivation,
                onDismiss = onDismissAccountActivation,
                modifier = modifier,
            )
        }
        is OddsSectionViewState.AccountActivationV2 -> {
            // Opening yields ClickOnMessageBanner and dismissing yields ClickOnDismissMessage,
            // each carrying the message identifier.
            val onOpenAccountActivationV2: ((String, String) -> Unit) = { messageIdentifier, deeplink -> openDeeplinkMessage(onAction, messageIdentifier, deeplink) }
            val onDismissAccountActivationV2: ((String) -> Unit) = { messageIdentifier -> dismissMessage(onAction, messageIdentifier) }
            Banner(
                viewState = viewState.section.state,
                onOpen = onOpenAccountActivationV2,
                onDismiss = onDismissAccountActivationV2,
                modifier = modifier,
            )
        }
        is OddsSectionViewState.Tls -> {
            // Accept and skip both send CoinLocationUseCase, so the choice is not carried in the
            // action; only opening sends ClickOnTlsBanner.
            TlsBanner(
                state = viewState.section.state,
                onOpen = { onAction(ClickOnTlsBanner) },
                onAccept = { onAction(CoinLocationUseCase) },
                onSkip = { onAction(CoinLocationUseCase) },
                modifier = modifier,
            )
        }
    }
}

/**
 * The helpers below share identical bodies per shape, but each banner calls its own pair, so
 * editing one changes only that banner.
 */
private fun openDeeplinkMessage(onAction: (action: Any) -> Unit, messageIdentifier: String, deeplink: String) { onAction(ClickOnMessageBanner(messageIdentifier, deeplink)) }

private fun openDeeplinkMessageAlt(onAction: (action: Any) -> Unit, messageIdentifier: String, deeplink: String) { onAction(ClickOnMessageBanner(messageIdentifier, deeplink)) }

private fun openDeeplink(onAction: (action: Any) -> Unit, deeplink: String) { onAction(ClickOnDeeplink(deeplink)) }

private fun dismissMessage(onAction: (action: Any) -> Unit, messageIdentifier: String) { onAction(ClickOnDismissMessage(messageIdentifier)) }

private fun dismissMessageAlt(onAction: (action: Any) -> Unit, messageIdentifier: String) { onAction(ClickOnDismissMessage(messageIdentifier)) }

private fun openDeeplinkMessageSecond(onAction: (action: Any) -> Unit, messageIdentifier: String, deeplink: String) { onAction(ClickOnMessageBanner(messageIdentifier, deeplink)) }

private fun dismissMessageSecond(onAction: (action: Any) -> Unit, messageIdentifier: String) { onAction(ClickOnDismissMessage(messageIdentifier)) }
