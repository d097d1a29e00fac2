package referral

import com.jaldavex.feature.referral.data.api.dto.EligibilityConditionDto
import com.jaldavex.feature.referral.data.api.dto.EligibilityRequirementDto
import com.jaldavex.feature.referral.data.api.dto.GetReferralCodeResponseDto
import com.jaldavex.network.api.error.ApiErrorDto

class ReferralCodeMapper {

    /**
     * A present referral code wins; otherwise requirements are mapped, and a null list yields
     * empty Requirements.
     */
    fun mapReferralCode(dto: GetReferralCodeResponseDto): app.ReferralCodeState {
        return dto.referralCode
            ?.let { app.ReferralCodeState.Code(it) }
            ?: let { app.ReferralCodeState.Requirements(mapRequirements(dto.eligibilityRequirements)) }
    }

    /**
     * Only NOT_ELIGIBLE becomes a state; any other type throws, with trace id, type and detail in
     * the message.
     */
    fun mapError(dto: ApiErrorDto): app.ReferralCodeState {
        return when (dto.type) {
            "NOT_ELIGIBLE" -> app.ReferralCodeState.NotEligible
            else -> throw Exception("${dto.traceId}: ${dto.type} - ${dto.detail}")
        }
    }

    /**
     * Input order is kept, and every DTO yields exactly one requirement.
     */
    private fun mapRequirements(requirements: List<EligibilityRequirementDto>?): List<app.ReferralRequirement> {
        val result: MutableList<app.ReferralRequirement> = mutableListOf()
        requirements?.forEach { requirementDto ->
            val type = when (requirementDto.documentType) {
                app.model2.DocumentType2.IDENTITY -> app.RequirementType.IDENTITY
                app.model2.DocumentType2.ADDRESS -> app.RequirementType.ADDRESS
                app.model2.DocumentType2.BANK_ACCOUNT -> app.RequirementType.BANK
                app.model2.DocumentType2.DEPOSIT -> app.RequirementType.DEPOSIT
                app.model2.DocumentType2.BET_SETTLED -> app.RequirementType.BET_SETTLED
            }

            val status = when (requirementDto.status) {
                app.model2.ActivationStatus.TODO -> app.RequirementStatus.Todo
                // An activation-code wait is Pending(true); plain PENDING uses the default
                // argument.
                app.model2.ActivationStatus.ACTIVATION_CODE_PENDING -> app.RequirementStatus.Pending(true)
                app.model2.ActivationStatus.PENDING -> app.RequirementStatus.Pending()
                app.model2.ActivationStatus.VALIDATED -> app.RequirementStatus.Validated
            }

            // Document requirements never carry a condition; conditional ones have none when their
            // condition is null.
            val condition = when (requirementDto) {
                is EligibilityRequirementDto.DocumentRequirementDto -> null
                is EligibilityRequirementDto.ConditionalRequirementDto -> when (val conditionDto = requirementDto.condition) {
                    is EligibilityConditionDto.BetConditionDto -> app.RequirementCondition.BetCondition(
                        count = conditionDto.count,
                        amount = conditionDto.amount,
                        odds = conditionDto.odds,
                        live = conditionDto.live,
                        sports = conditionDto.sports?.map { sport -> sport.sportLabel } ?: emptyList()
                    )
                    is EligibilityConditionDto.DepositConditionDto -> app.RequirementCondition.DepositCondition(conditionDto.amount)
                    null -> null
                }
            }

            result.add(
                app.ReferralRequirement(
                    type = type,
                    status = status,
                    condition = condition
                )
            )
        }
        return result
    }
}
