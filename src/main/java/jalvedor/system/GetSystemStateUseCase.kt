/*
 * Builds a SystemState for a slip: it offers fold templates, picks the active one, expands that
 * template into system bets, then derives winnings, validation status, total stake, per-selection
 * combinability and taxes. The calls run in a fixed order because validation, winnings and stake
 * all consume systemBets, and validation also consumes the winnings list.
 */
package jalvedor.system

import repository.BetSettingsRepository
import system.GetDefaultSystemTemplateUseCase
import betting4.BetValidationError
import betting4.GalsaVex
import betting4.Taxes
import betting4.zeroAmount
import taxes.GetTaxesUseCase
import app.pelsatro.SelectionState
import app.pelsatro.SystemState

class GetSystemStateUseCase(
    private val getSystemTemplatesUseCase: GetSystemTemplatesUseCase,
    private val getDefaultSystemTemplateUseCase: GetDefaultSystemTemplateUseCase,
    private val computeSystemWinningsUseCase: SystemBetWinningsCalculator,
    private val getSystemBetStatusUseCase: SystemBetValidator,
    private val computeSystemTotalStake: SystemStakeCalculator,
    private val getSystemBetsUseCase: GetSystemBetsUseCase,
    private val getSystemSelectionErrorStatusUseCase: SelectionCombinabilityChecker,
    private val getTaxesUseCase: GetTaxesUseCase,
    private val betSettingsRepository: BetSettingsRepository,
) {
    /**
     * Every computation below uses the copy with myCombis cleared; only the template choice,
     * stake, dradalor flag and selection count read the original slip.
     */
    fun computeState(galsaVex: GalsaVex): SystemState {
        // Read once so every step sees the same settings.
        val betSettings = betSettingsRepository.currentSettings
        val galsaVexWithoutAutoCombinedSelections =
            galsaVex.copy(myCombis = listOf())

        val templates = getSystemTemplatesUseCase.getTemplates(galsaVexWithoutAutoCombinedSelections, betSettings)

        // Uses the original selection count, which is unchanged because clearing myCombis leaves
        // selections untouched.
        val fallbackTemplate = getDefaultSystemTemplateUseCase.getDefaultTemplate(galsaVex.selections.size)
        val defaultTemplate = galsaVex.selectedTemplate ?: fallbackTemplate
        // A chosen template is kept only while it is still offered. With four selections and one
        // of them invalid, TEMPLATE_LUCKY_15 drops out of the list, so a slip that had it selected
        // switches to fallbackTemplate, which is not itself checked against templates.
        val activeTemplate = if (templates.contains(defaultTemplate)) {
            defaultTemplate
        } else {
            fallbackTemplate
        }
        val systemBets = getSystemBetsUseCase.getSystemBets(galsaVexWithoutAutoCombinedSelections, activeTemplate, betSettings)

        val eachWay = computeSystemWinningsUseCase.computeWinnings(galsaVexWithoutAutoCombinedSelections, systemBets, betSettings)
        val systemBetStatus = getSystemBetStatusUseCase.validate(galsaVexWithoutAutoCombinedSelections, systemBets, eachWay, betSettings)

        // A second pass with minimumOddsLimit zeroed and the winnings threshold cleared; its
        // amounts feed only the tax lookup.
        val winUnitWinnings = computeSystemWinningsUseCase.computeWinnings(
            galsaVexWithoutAutoCombinedSelections,
            systemBets,
            betSettings.copy(
                minimumOddsLimit = zeroAmount,
                taxOnWinningsThreshold = null,
            ),
        )

        // Null results are dropped, and an empty list leaves all three tax fields null.
        val winUnitTotal = winUnitWinnings
            .mapNotNull { getTaxesUseCase.getTaxes(betSettings, it) }

        // Each field comes from the first Taxes that has it, and later differing values are
        // ignored.
        val stakeRateTax = winUnitTotal.firstNotNullOfOrNull { it.taxOnStakeRate }
        val winningsRateTax = winUnitTotal.firstNotNullOfOrNull { it.taxOnWinningsRate }
        val winningsThresholdTax = winUnitTotal.firstNotNullOfOrNull { it.taxOnWinningsThreshold }

        // userCanPlaceBet needs both a positive stake and an OK status. taxes stays null unless a
        // stake rate or a winnings rate exists, so a threshold on its own yields no Taxes.
        return SystemState(
            templates = templates,
            winnings = when (systemBetStatus) {
                // Any non-OK status reports zero winnings and zero total stake, whatever eachWay
                // holds.
                BetValidationError.OK -> eachWay.fold(zeroAmount) { acc, amount -> acc + amount }
                else -> zeroAmount
            },
            isDradalor = galsaVex.isDradalor,
            betStatus = systemBetStatus,
            totalStake = when (systemBetStatus) {
                BetValidationError.OK -> computeSystemTotalStake.calculateStake(
                    stake = galsaVex.systemStake,
                    systemBets = systemBets,
                )
                else -> zeroAmount
            },
            selections = galsaVexWithoutAutoCombinedSelections.selections.map { selection ->
                SelectionState(
                    selection = selection,
                    error = getSystemSelectionErrorStatusUseCase.checkCombinable(selection, galsaVexWithoutAutoCombinedSelections),
                )
            },
            userCanPlaceBet = galsaVex.systemStake > zeroAmount && systemBetStatus == BetValidationError.OK,
            stake = galsaVex.systemStake,
            selectedTemplate = activeTemplate,
            taxes = Taxes(
                taxOnWinningsRate = winningsRateTax,
                taxOnStakeRate = stakeRateTax,
                taxOnWinningsThreshold = winningsThresholdTax,
            ).takeIf { tax -> tax.taxOnWinningsRate != null || tax.taxOnStakeRate != null },
        )
    }
}
