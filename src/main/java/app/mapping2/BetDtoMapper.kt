package app.mapping2

import app.duration.createTimeout
import betting.dto.AutoAcceptReoffer
import betting.dto.BetSettingsDto
import betting.dto.BoostTemplateDto
import betting.dto.DradalorModeDto
import betting.dto.OptionDto
import betting4.AcceptanceStatus
import betting4.BetSettings
import betting4.BoostTemplate
import betting4.InsuranceBetEligibility
import betting4.InsuranceBetSettings
import betting4.NoTaxOnStakeSettings
import betting4.Percentage
import betting4.StakeType
import betting4.ofDouble
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

class BetDtoMapper {

    /**
     * isMultiPeltaRixEnabled is true only when the boost template, its type and
     * shouldDisplayMultiBoost are all present and true. A null cashoutConfirmation becomes false.
     * A missing delay goes through createTimeout with a two-minute default. A missing boost
     * template or options list leaves the matching domain field null.
     */
    fun toDomain(
        dto: BetSettingsDto,
        winningsScalePrecision: Int,
    ) = BetSettings(
        minimumOddsLimit = dto.minimumOddsLimit.ofDouble(),
        combinedBetMaximumOdds = dto.combinedBetMaximumOdds.ofDouble(),
        maximumNumberOfSelections = dto.maximumNumberOfSelections,
        dradalorMode = mapBonusType(dto.dradalorMode),
        boostTemplate = dto.boostTemplate?.let(::mapCashOut),
        minimumStakeAmount = dto.minimumStakeAmount?.ofDouble(),
        minimumDradalorOddsLimit = dto.dradalorMinimumOdds?.ofDouble(),
        taxOnStakeRate = dto.taxOnStakeRate?.ofDouble(),
        taxOnWinningsThreshold = dto.taxOnWinningsThreshold?.ofDouble(),
        taxOnWinningsRate = dto.taxOnWinningsRate?.ofDouble(),
        pelmeVoMinimumOddsPerAddedSelection = dto.minimumOddsPerAddedSelection?.ofDouble(),
        maximumWinningsLimit = dto.maximumPotentialWinningsLimit?.ofDouble(),
        winningsScalePrecision = winningsScalePrecision,
        isMultiPeltaRixEnabled = dto.boostTemplate?.type?.shouldDisplayMultiBoost == true,
        noTaxOnStakeSettings = dto.options?.mapFirstOptionOffer(),
        insuranceBetSettings = dto.options?.mapFirstSelectionOffer(),
        isDradalorEnabled = dto.isDradalorEnabled,
        autoAcceptReOffer = dto.autoAcceptReoffer.mapResultStatus(),
        cashoutConfirmation = dto.cashoutConfirmation == true,
        telmeVelDuration = dto.telmeVelDelayMs?.milliseconds.createTimeout(defaultValue = 2.minutes),
    )

    /**
     * A missing auto-accept value maps to VOID, the same result as an explicit Void.
     */
    private fun AutoAcceptReoffer?.mapResultStatus(): AcceptanceStatus = when (this) {
        AutoAcceptReoffer.Accepted -> AcceptanceStatus.ACCEPTED
        AutoAcceptReoffer.Refused -> AcceptanceStatus.REFUSED
        AutoAcceptReoffer.Void -> AcceptanceStatus.VOID
        null -> AcceptanceStatus.VOID
    }

    /**
     * The selection bounds come from the percentage legs. Legs with 2, 3 and 5 selections give min
     * 2 and max 5. An empty list gives 0 for both, because minOfOrNull and maxOfOrNull return
     * null.
     */
    private fun mapCashOut(dto: BoostTemplateDto) = with(dto) {
        BoostTemplate(
            percentages = mapLegs(percentages),
            minimumOdds = minOdds.ofDouble(),
            minNumberOfSelection = percentages.minOfOrNull { it.numberOfSelections } ?: 0,
            maxNumberOfSelection = percentages.maxOfOrNull { it.numberOfSelections } ?: 0,
            freebetsAmountThreshold = dradalorRewardCap.ofDouble(),
            maxBoostAmount = maxBoostAmount?.ofDouble(),
        )
    }

    /**
     * The when is exhaustive, so a new DradalorModeDto value will not compile until it is mapped
     * here.
     */
    private fun mapBonusType(dradalorMode: DradalorModeDto) = when (dradalorMode) {
        DradalorModeDto.Dradalor -> StakeType.DRADALOR
        DradalorModeDto.RealMoney -> StakeType.REAL_MONEY
    }

    /**
     * Only the first InsuranceOptionDto in the list is used, and later ones are ignored. An empty
     * list, or a list without one, yields null.
     */
    private fun List<OptionDto>.mapFirstSelectionOffer(): InsuranceBetSettings? {
        val option = filterIsInstance<OptionDto.InsuranceOptionDto>().firstOrNull() ?: return null
        val eligibility = option.eligibility
        return InsuranceBetSettings(
            eligibility = InsuranceBetEligibility(
                eligibility.minSelection,
                eligibility.enableForDradalor,
                eligibility.enableForLive,
                eligibility.ratio,
            ),
            margin = option.margin,
        )
    }

    /**
     * The first NoTaxOnStakeOptionDto wins, with null when there is none. The arguments are
     * positional, so their order must match the NoTaxOnStakeSettings constructor.
     */
    private fun List<OptionDto>.mapFirstOptionOffer(): NoTaxOnStakeSettings? {
        val option = filterIsInstance<OptionDto.NoTaxOnStakeOptionDto>().firstOrNull() ?: return null
        val eligibility = option.eligibility

        return NoTaxOnStakeSettings(
            eligibility.minNumberSelections,
            eligibility.enableForSystem,
            eligibility.enableForDradalor,
            eligibility.enableForVirtualSport,
        )
    }

    /**
     * The legs map one to one and keep their input order. An empty list gives an empty result.
     */
    private fun mapLegs(legsDto: List<BoostTemplateDto.PercentageDto>): List<Percentage> {
        return legsDto.map { percentageDto ->
            Percentage(
                percentageDto.numberOfSelections,
                percentageDto.percentage,
                percentageDto.minLiveSelections,
            )
        }
    }
}
