/*
 * Maps a SystemState, the BetSettings and a loading flag into one GalsaVexFooterViewState for the
 * system bet footer. buildState is the entry point: it formats winnings and total stake itself and
 * leaves the bet button, banner, stake field and template labels to private helpers. betStatus
 * drives three separate checks, hasBanner, bannerStyle and isBlocking, which list overlapping sets
 * of BetValidationError values. When a status is added, all three checks, and buildBannerMessage,
 * need to stay in step. The dradalor switch depends on BalanceManager, while the stake field text
 * comes from StakeFieldStore rather than from SystemState.
 */
package com.jaldavex.feature.galsavex.ui.footer

import android.content.Context
import app.extensions.BigDecimalUtils
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.format.OddsFormatter
import balance.BalanceManager
import betting2.Visibility
import betting4.BetSettings
import betting4.BetValidationError
import betting4.Decimal
import betting4.FoldTemplate
import betting4.ofInt
import betting4.zeroAmount
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import com.jaldavex.feature.galsavex.ui.stake.CurrencyState
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldType
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldViewState
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.inputfields.InputFieldSize
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.jaldavex.tactics.switch_.SwitchViewState
import kotlinx.collections.immutable.persistentListOf
import app.pelsatro.SystemState

class FooterStateMapper(
    private val appContext: Context,
    private val balanceManager: BalanceManager,
    private val currencyFormatter: CurrencyFormatter,
    private val stakeFieldHandler: StakeFieldStore,
    private val currencyManager: CurrencyManager,
) {
    fun buildState(
        systemState: SystemState,
        settings: BetSettings,
        loading: Boolean,
    ): GalsaVexFooterViewState {
        val winningsViewState = WinningsViewState(
            text = currencyFormatter.formatBigDecimal(
                format = CurrencyFormatStyle.AUTO,
                amount = systemState.winnings.toBigDecimal(),
            ),
        )
        val betButtonInfoText = buildInfoText(systemState, loading)
        // The switch is hidden (null) unless bets are enabled and the total balance is strictly
        // positive. Because the check is written as !(x > 0.0), a NaN balance also hides it.
        val dradalorSwitchViewState = Visibility.visibilityOf(
            if (!balanceManager.isBetsEnabled || !(balanceManager.totalBalance > 0.0)) {
                null
            } else {
                SwitchViewState(checked = systemState.isDradalor)
            },
        )
        // The stake tax text is fixed and does not depend on the rate. A rate of 0.05 yields the
        // info string, while a rate of 1 or more, or no taxes at all, yields null.
        val taxOnStake = systemState.taxes?.taxOnStakeRate
            ?.takeIf { it < 1.ofInt() }
            ?.let { appContext.getString(GalsaVexStrings.taxOnStakeInfo) }
        // The button shows when either tax applies. For example, a winnings tax rate plus a stake
        // rate of 1.2 still shows it, through the winnings rate.
        val displayCydeRioButton = systemState.taxes?.taxOnWinningsRate != null || taxOnStake != null

        // displayStakeRow is the inverse of isBlocking, so WINNINGS_TOO_HIGH and STAKE_TOO_LOW
        // keep the stake row visible.
        return GalsaVexFooterViewState(
            winnings = winningsViewState,
            errorViewState = buildBanner(systemState, settings),
            taxOnStake = taxOnStake,
            displayCydeRioButton = displayCydeRioButton,
            betButtonViewState = betButtonInfoText,
            dradalorSwitchViewState = dradalorSwitchViewState,
            displayStakeRow = !isBlocking(systemState),
            stakeState = buildStakeField(systemState, settings),
            currentSystemTemplate = SystemTemplateState(
                systemTemplate = systemState.selectedTemplate,
                systemTranslation = formatSelectionOdds(appContext, systemState.selectedTemplate),
            ),
            availableSystemTemplates = systemState.templates.map { template ->
                SystemTemplateState(
                    systemTemplate = template,
                    systemTranslation = formatSelectionOdds(appContext, template),
                )
            },
            totalStake = currencyFormatter.formatBigDecimal(
                format = CurrencyFormatStyle.AUTO,
                amount = systemState.totalStake.toBigDecimal(),
            ),
        )
    }

    private fun buildInfoText(systemState: SystemState, loading: Boolean): BetButtonViewState {
        // The button is disabled while loading even if the user could bet. loading is also passed
        // through, so the spinner and the disabled state appear together.
        val isEnabled = !loading && systemState.userCanPlaceBet
        val betInfo = appContext.getString(GalsaVexStrings.betButtonLabel)
        // The spacer always separates the label from the amount, with or without the dradalor
        // token.
        val dradalor = if (systemState.isDradalor) " <icon_dradalor> " else " "
        // The amount is appended only for stakes in (0, maxStakeLimit]. Otherwise the button reads
        // just the label plus the spacer. For example, a dradalor stake of 1_000_000_000_000 shows
        // no amount.
        val amount = systemState.totalStake
            .takeIf { it > zeroAmount && it <= maxStakeLimit(systemState) }
            ?.let {
                currencyFormatter.formatBigDecimal(
                    format = CurrencyFormatStyle.AUTO,
                    amount = it.toBigDecimal(),
                )
            }
            .orEmpty()

        // The embedded image content is always attached, but the text only holds the icon token in
        // dradalor mode. Otherwise the text is label + " " + amount.
        return BetButtonViewState(
            text = AnnotatedStringState(
                text = betInfo + dradalor + amount,
                embeddedImages = dradalorIconContent(),
            ),
            enabled = isEnabled,
            loading = loading,
        )
    }

    /**
     * Visibility, text and style are each derived separately from the same betStatus, so they
     * agree only as long as the three helpers list the same errors.
     */
    private fun buildBanner(systemState: SystemState, settings: BetSettings): FooterErrorViewState {
        return FooterErrorViewState(
            visible = systemState.hasBanner(),
            text = buildBannerMessage(systemState, settings),
            specs = BannerSpecs(style = BannerPlacement.STICKY, type = systemState.bannerStyle()),
        )
    }

    /**
     * Only when no listed error applies and a winnings tax rate exists is the banner INFORMATIVE.
     * In every other unlisted case it is NEGATIVE, but hasBanner is then false, so that style is
     * never visible.
     */
    private fun SystemState.bannerStyle(): BannerType {
        return when (betStatus) {
            BetValidationError.SYSTEM_MAX_NUMBER_OF_SELECTION,
            BetValidationError.SYSTEM_MIN_NUMBER_OF_SELECTION,
            BetValidationError.MULTIPLE_SINGLE_ONLY,
            BetValidationError.MULTIPLE_NOT_COMBINABLE,
            BetValidationError.DRADALOR_ODDS_TOO_LOW,
            BetValidationError.ODDS_TOO_LOW,
            BetValidationError.ODDS_TOO_HIGH,
            BetValidationError.WINNINGS_TOO_HIGH,
            -> BannerType.NEGATIVE

            else -> if (taxes?.taxOnWinningsRate != null) BannerType.INFORMATIVE else BannerType.NEGATIVE
        }
    }

    /**
     * Any status not listed falls through to the winnings tax message. When there is no winnings
     * tax rate that message is null, and orEmpty turns it into an empty string.
     */
    private fun buildBannerMessage(systemState: SystemState, settings: BetSettings): String {
        return when (systemState.betStatus) {
            BetValidationError.SYSTEM_MAX_NUMBER_OF_SELECTION,
            BetValidationError.SYSTEM_MIN_NUMBER_OF_SELECTION,
            -> appContext.getString(GalsaVexStrings.systemSelectionCountError)

            BetValidationError.MULTIPLE_SINGLE_ONLY,
            BetValidationError.MULTIPLE_NOT_COMBINABLE,
            BetValidationError.DRADALOR_ODDS_TOO_LOW,
            -> appContext.getString(GalsaVexStrings.selectionsNotCombinableError)

            // The minimum odds go through OddsFormatter, unlike the maximum odds below.
            BetValidationError.ODDS_TOO_LOW -> appContext.getString(
                GalsaVexStrings.oddsTooLowError,
                OddsFormatter.formatOdds(settings.minimumOddsLimit.toBigDecimal()),
            )

            // toInt on the BigDecimal drops the fraction, so a maximum of 1000.75 is shown as
            // 1000.
            BetValidationError.ODDS_TOO_HIGH -> appContext.getString(
                GalsaVexStrings.oddsTooHighError,
                settings.combinedBetMaximumOdds.toBigDecimal().toInt(),
            )

            BetValidationError.WINNINGS_TOO_HIGH -> {
                // A missing limit falls back to BigDecimalUtils.ZERO_TOTAL, so the message is
                // still built instead of being left out.
                val maximumWinningLimit = settings.maximumWinningsLimit
                    ?.toBigDecimal()
                    ?: BigDecimalUtils.ZERO_TOTAL
                appContext.getString(
                    GalsaVexStrings.winningsTooHighError,
                    currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, maximumWinningLimit),
                )
            }

            else -> getTaxOnWinningsMessage(systemState.taxes?.taxOnWinningsRate, settings.taxOnWinningsThreshold)
        }.orEmpty()
    }

    /**
     * The first placeholder gets the threshold (the tax parameter) and the second gets the rate as
     * a percentage: a rate of 0.2 becomes 20. Both use AUTO_NO_CURRENCY, and a null threshold is
     * formatted as 0.0.
     */
    private fun getTaxOnWinningsMessage(taxOnWinnings: Decimal?, tax: Decimal?): String? {
        taxOnWinnings ?: return null
        return String.format(
            appContext.getString(GalsaVexStrings.taxOnWinningsInfo),
            currencyFormatter.format(
                format = CurrencyFormatStyle.AUTO_NO_CURRENCY,
                amount = (tax?.toBigDecimal()?.toDouble()) ?: 0.0,
            ),
            currencyFormatter.format(
                format = CurrencyFormatStyle.AUTO_NO_CURRENCY,
                amount = (taxOnWinnings * 100.ofInt()).toBigDecimal().toDouble(),
            ),
        )
    }

    /**
     * Labels of the form k/n with 2 ≤ k < n ≤ 8 are wrapped in the systemTemplateLabel format.
     * "3/5" is wrapped, while "1/5" or "2/9" are returned unchanged. The list is rebuilt on every
     * call.
     */
    private fun formatOdds(context: Context, foldTemplate: FoldTemplate): String {
        return when (foldTemplate.label) {
            in listOf(
                "2/3", "2/4", "2/5", "2/6", "2/7", "2/8",
                "3/4", "3/5", "3/6", "3/7", "3/8",
                "4/5", "4/6", "4/7", "4/8",
                "5/6", "5/7", "5/8",
                "6/7", "6/8",
                "7/8",
            ) -> String.format(context.getString(GalsaVexStrings.systemTemplateLabel), foldTemplate.label)

            else -> foldTemplate.label
        }
    }

    /**
     * Used for both the selected template and each available template, so they share one
     * description format built from the label and numberOfBet.
     */
    private fun formatSelectionOdds(context: Context, foldTemplate: FoldTemplate): String {
        return String.format(
            context.getString(GalsaVexStrings.systemTemplateDescription),
            formatOdds(context, foldTemplate),
            foldTemplate.numberOfBet,
        )
    }

    /**
     * These are the same errors that bannerStyle marks NEGATIVE. Otherwise a banner appears only
     * when a winnings tax rate exists.
     */
    private fun SystemState.hasBanner() = when (betStatus) {
        BetValidationError.SYSTEM_MAX_NUMBER_OF_SELECTION,
        BetValidationError.SYSTEM_MIN_NUMBER_OF_SELECTION,
        BetValidationError.MULTIPLE_SINGLE_ONLY,
        BetValidationError.MULTIPLE_NOT_COMBINABLE,
        BetValidationError.DRADALOR_ODDS_TOO_LOW,
        BetValidationError.ODDS_TOO_LOW,
        BetValidationError.ODDS_TOO_HIGH,
        BetValidationError.WINNINGS_TOO_HIGH,
        -> true

        else -> taxes?.taxOnWinningsRate != null
    }

    /**
     * Matches the hasBanner list except WINNINGS_TOO_HIGH, which shows a banner but leaves the
     * stake row visible.
     */
    private fun isBlocking(systemState: SystemState) = when (systemState.betStatus) {
        BetValidationError.SYSTEM_MAX_NUMBER_OF_SELECTION,
        BetValidationError.SYSTEM_MIN_NUMBER_OF_SELECTION,
        BetValidationError.MULTIPLE_SINGLE_ONLY,
        BetValidationError.MULTIPLE_NOT_COMBINABLE,
        BetValidationError.DRADALOR_ODDS_TOO_LOW,
        BetValidationError.ODDS_TOO_LOW,
        BetValidationError.ODDS_TOO_HIGH,
        -> true

        else -> false
    }

    /**
     * The numeric value comes from systemState.stake, while the displayed text comes from
     * stakeFieldHandler.systemValue. Only STAKE_TOO_LOW puts the field into the error state.
     */
    private fun buildStakeField(
        systemState: SystemState,
        settings: BetSettings,
    ): StakeFieldViewState {
        val stakeFieldValue = systemState.stake
        val stakeFieldTextValue = stakeFieldHandler.systemValue
        val isError = systemState.betStatus == BetValidationError.STAKE_TOO_LOW
        val stakeFieldSpecs = InputFieldSpecs(
            size = InputFieldSize.SMALL,
            state = if (isError) InputFieldState.ERROR else InputFieldState.DEFAULT,
        )
        return StakeFieldViewState(
            value = stakeFieldValue,
            textFieldValue = stakeFieldTextValue,
            specs = stakeFieldSpecs,
            validationMessages = when {
                // A STAKE_TOO_LOW status with no minimumStakeAmount still shows the error state,
                // but with an empty message list.
                !isError -> persistentListOf()
                else -> settings.minimumStakeAmount?.let { minimumAmount ->
                    val amount = currencyFormatter.formatBigDecimal(
                        format = CurrencyFormatStyle.AUTO,
                        amount = minimumAmount.toBigDecimal(),
                    )
                    persistentListOf(
                        ValidationMessage(
                            text = appContext.getString(GalsaVexStrings.stakeTooLowError, amount),
                            style = StepIndicatorState.ERROR,
                        ),
                    )
                } ?: persistentListOf()
            },
            endDecoration = when {
                // In dradalor mode the currency decoration, and its error colour, is replaced
                // entirely.
                systemState.isDradalor -> StakeFieldType.Dradalor()
                else -> StakeFieldType.Currency(
                    value = currencyManager.getCurrencySymbol(),
                    state = if (isError) CurrencyState.ERROR else CurrencyState.DEFAULT,
                )
            },
        )
    }

    /**
     * The bound is inclusive in buildInfoText. For example, a non-dradalor stake of exactly
     * 99_999_999_999_999 still shows its amount, while anything above shows the label alone.
     */
    private fun maxStakeLimit(systemState: SystemState): Decimal {
        /**
         * Upper bound for the stake shown on the bet button:
         * 999_999_999_999.0 with a dradalor, 99_999_999_999_999.0 otherwise.
         * */
        return if (systemState.isDradalor) {
            Decimal(999_999_999_999.0)
        } else {
            Decimal(99_999_999_999_999.0)
        }
    }
}
