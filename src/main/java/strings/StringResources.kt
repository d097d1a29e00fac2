/*
 * Holds string resource ids shared by several screens (bets, cash-out, tooltips, calls to action),
 * each field named like its resource. Each field has @StringRes, so lint flags an Int from here
 * passed where another kind of resource is expected. Each field also has @JvmField, which makes
 * Java read it as a static field, such as StringResources.REPLACE, with no INSTANCE getter.
 */
package strings

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** String resources shared by several screens (bets, cash-out, tooltips, calls to action). */
object StringResources {
    /**
     * The annotation here is androidx.annotation.StringRes through the file's explicit import, not
     * the same-package object StringRes.
     */
    @StringRes @JvmField val REPLACE: Int = R.string.REPLACE
    @StringRes @JvmField val SHARE: Int = R.string.SHARE
    @StringRes @JvmField val birthdateTitle: Int = R.string.birthdateTitle
    @StringRes @JvmField val cashoutAmountTitle: Int = R.string.cashoutAmountTitle
    @StringRes @JvmField val cashoutUnavailableTitle: Int = R.string.cashoutUnavailableTitle
    @StringRes @JvmField val copyCode: Int = R.string.copyCode
    /**
     * The cta fields are separate resources.
     */
    @StringRes @JvmField val ctaAddress: Int = R.string.ctaAddress
    @StringRes @JvmField val ctaBank: Int = R.string.ctaBank
    @StringRes @JvmField val ctaBetSettled: Int = R.string.ctaBetSettled
    @StringRes @JvmField val ctaDefault: Int = R.string.ctaDefault
    @StringRes @JvmField val ctaDeposit: Int = R.string.ctaDeposit
    @StringRes @JvmField val ctaIdentity: Int = R.string.ctaIdentity
    /**
     * displayDatePattern is also a string resource, so its text comes from the resources like
     * every other field here.
     */
    @StringRes @JvmField val displayDatePattern: Int = R.string.displayDatePattern
    @StringRes @JvmField val evtaVioLinkTitle: Int = R.string.evtaVioLinkTitle
    @StringRes @JvmField val insuredOddsLabel: Int = R.string.insuredOddsLabel
    @StringRes @JvmField val ongoing: Int = R.string.ongoing
    @StringRes @JvmField val pelmeVoTitle: Int = R.string.pelmeVoTitle
    @StringRes @JvmField val potentialWinningsLabel: Int = R.string.potentialWinningsLabel
    @StringRes @JvmField val shareBetTitle: Int = R.string.shareBetTitle
    @StringRes @JvmField val superSubLostAmount: Int = R.string.superSubLostAmount
    @StringRes @JvmField val telmeVelTitle: Int = R.string.telmeVelTitle
    /**
     * R.string.title is also used by DocumentsStringIds.title, so both objects resolve to one
     * text.
     */
    @StringRes @JvmField val title: Int = R.string.title
    /**
     * The tooltip fields are separate resources, each with its own text.
     */
    @StringRes @JvmField val tooltipAllMarkets: Int = R.string.tooltipAllMarkets
    @StringRes @JvmField val tooltipBetCountTitle: Int = R.string.tooltipBetCountTitle
    @StringRes @JvmField val tooltipDradalorSubtitle: Int = R.string.tooltipDradalorSubtitle
    @StringRes @JvmField val tooltipDradalorTitle: Int = R.string.tooltipDradalorTitle
    @StringRes @JvmField val tooltipInfoSubtitle: Int = R.string.tooltipInfoSubtitle
    @StringRes @JvmField val tooltipInfoTitle: Int = R.string.tooltipInfoTitle
    @StringRes @JvmField val tooltipMarketsTitle: Int = R.string.tooltipMarketsTitle
    @StringRes @JvmField val tooltipMinOddsTitle: Int = R.string.tooltipMinOddsTitle
    @StringRes @JvmField val tooltipMinStakeTitle: Int = R.string.tooltipMinStakeTitle
    @StringRes @JvmField val totalOddsLabel: Int = R.string.totalOddsLabel
    @StringRes @JvmField val voidedSelectionSuffix: Int = R.string.voidedSelectionSuffix
    @StringRes @JvmField val winningsLabel: Int = R.string.winningsLabel
}
