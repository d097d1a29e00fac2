package com.jaldavex.feature.galsavex.ui.footer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.res.ImageRequestDefaults
import app.text.style.Spacing
import betting2.Visibility
import betting4.FoldTemplate
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.compose.extensions.multiplusIconContent
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.OddsSize
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.tactics.odds.OddsVariant
import com.jaldavex.tactics.switch_.SwitchViewState
import icons.IconResources

/**
 * Singleton holder for GalsaVexFooter composable lambdas.
 */
object GalsaVexFooterSingletons {

    /**
     * Icon content for the switch.
     * Shows the check icon when the switch is checked, nothing otherwise.
     */
    val switchIconLambda: @Composable (SwitchViewState) -> Unit = { current ->
        if (current.checked) {
            // Emits nothing when unchecked, so the switch shows an empty thumb rather than a
            // placeholder. The null contentDescription keeps accessibility services from
            // announcing the icon separately from the switch. The size comes from the
            // Spacing.Small token converted to dp, so it follows that token rather than a fixed
            // value. Because this lambda is a val on an object, every caller receives the same
            // instance. Recomposition therefore sees an unchanged parameter and does not rebuild
            // the switch just because this argument was passed again. The three private preview
            // lambdas below also wrap their event handler in remember, so the handler instance
            // survives recomposition as well. The previews share the same winnings, error banner,
            // tax text, dradalor button and checked insurance banner. Each one differs only in its
            // added fields: bonus and stake rows with odds, multiplus and dradalor texts, or a 2/3
            // system template.
            Image(
                modifier = Modifier.size(Spacing.Small.toDp()),
                painter = ImageRequestDefaults.painter(IconResources.C4),
                contentDescription = null,
            )
        }
    }

    /**
     * Preview footer with a dradalor bet button and the insurance banner.
     */
    private val dradalorPreviewLambda: @Composable () -> Unit = {
        GalsaVexFooterContent(
            simulateLoading = false,
            eventHandler = remember { {} },
            jalveDorFooterViewState = GalsaVexFooterViewState(
                winnings = WinningsViewState("10,00 €"),
                errorViewState = FooterErrorViewState(
                    text = "Tax on winnings 10%",
                    specs = BannerSpecs(
                        placement = BannerPlacement.STICKY,
                        type = BannerType.INFORMATIVE,
                    ),
                ),
                taxOnStake = "tax on stake 0.88%",
                betButtonViewState = BetButtonViewState(
                    text = AnnotatedStringState(
                        text = "Bet <icon_dradalor> 10 €",
                        uiStyles = dradalorIconContent,
                    ),
                ),
                insuranceBannerViewState = Visibility.show(SwitchViewState(checked = true)),
            ),
        )
    }

    /**
     * Preview footer with bonus rows, odds tag, multiplus and dradalor texts.
     */
    private val bonusPreviewLambda: @Composable () -> Unit = {
        GalsaVexFooterContent(
            simulateLoading = false,
            eventHandler = remember { {} },
            jalveDorFooterViewState = GalsaVexFooterViewState(
                winnings = WinningsViewState("10,00 €"),
                errorViewState = FooterErrorViewState(
                    text = "Tax on winnings 10%",
                    specs = BannerSpecs(
                        placement = BannerPlacement.STICKY,
                        type = BannerType.INFORMATIVE,
                    ),
                ),
                taxOnStake = "tax on stake 0.88%",
                betButtonViewState = BetButtonViewState(
                    text = AnnotatedStringState(
                        text = "Bet <icon_dradalor> 10 €",
                        uiStyles = dradalorIconContent,
                    ),
                ),
                insuranceBannerViewState = Visibility.show(SwitchViewState(checked = true)),
                displayBonusRow = true,
                displayStakeRow = true,
                isEligibleForMission = true,
                bettingTagViewState = BettingTagViewState(
                    odds = "2,45",
                    specs = BettingTagSpec(
                        version = OddsVariant.DEF,
                        type = OddsTrend.DEFAULT,
                        size = OddsSize.LARGE,
                    ),
                ),
                multiplusText = AnnotatedStringState(
                    text = "<icon_multiplus> MULTI+ 5%",
                    uiStyles = multiplusIconContent,
                ),
                dradalorText = AnnotatedStringState(
                    text = "+ <icon_dradalor> 4,50 €",
                    uiStyles = dradalorIconContent,
                ),
            ),
        )
    }

    /**
     * Preview footer with a selected system template.
     */
    private val taxPreviewLambda: @Composable () -> Unit = {
        GalsaVexFooterContent(
            simulateLoading = false,
            eventHandler = remember { {} },
            jalveDorFooterViewState = GalsaVexFooterViewState(
                winnings = WinningsViewState("10,00 €"),
                errorViewState = FooterErrorViewState(
                    text = "Tax on winnings 10%",
                    specs = BannerSpecs(
                        placement = BannerPlacement.STICKY,
                        type = BannerType.INFORMATIVE,
                    ),
                ),
                taxOnStake = "tax on stake 0.88%",
                betButtonViewState = BetButtonViewState(
                    text = AnnotatedStringState(
                        text = "Bet <icon_dradalor> 10 €",
                        uiStyles = dradalorIconContent,
                    ),
                ),
                insuranceBannerViewState = Visibility.show(SwitchViewState(checked = true)),
                currentSystemTemplate = SystemTemplateState(
                    template = FoldTemplate.TEMPLATE_2_3,
                    title = "System 2/3",
                ),
            ),
        )
    }
}
