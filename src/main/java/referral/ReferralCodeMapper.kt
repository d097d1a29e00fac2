/*
 * Turns the referral code response into a ReferralCodeState. A present code becomes Code, and
 * otherwise the eligibility requirements are converted into Requirements. An API error becomes
 * NotEligible only for the NOT_ELIGIBLE type and is otherwise thrown as a generic Exception
 * carrying the trace id, type and detail. Each requirement gets a type, a status and an optional
 * condition.
 */
package referral

import com.jaldavex.feature.referral.data.api.dto.EligibilityConditionDto
import com.jaldavex.feature.referral.data.api.dto.EligibilityRequirementDto
import com.jaldavex.feature.referral.data.api.dto.GetReferralCodeResponseDto
import com.jaldavex.network.api.error.ApiErrorDto
import referraldomain.ReferralCodeState
import referraldomain.ReferralRequirement
import referraldomain.RequirementCondition
import referraldomain.RequirementStatus
import referraldomain.RequirementType

class ReferralCodeMapper {

    fun mapReferralCode(dto: GetReferralCodeResponseDto): ReferralCodeState {
        // A null referralCode falls through the elvis to Requirements, even when the requirements
        // list is also null.
        return dto.referralCode
            ?.let { ReferralCodeState.Code(it) }
            ?: let { ReferralCodeState.Requirements(mapRequirements(dto.eligibilityRequirements)) }
    }

    fun mapError(dto: ApiErrorDto): ReferralCodeState {
        return when (dto.type) {
            "NOT_ELIGIBLE" -> ReferralCodeState.NotEligible
            else -> throw Exception("${dto.traceId}: ${dto.type} - ${dto.detail}")
        }
    }

    private fun mapRequirements(requirements: List<EligibilityRequirementDto>?): List<ReferralRequirement> {
        val result: MutableList<ReferralRequirement> = mutableListOf()
        // A null requirements list is skipped, which returns the empty result.
        requirements?.forEach { requirementDto ->
            val type = when (requirementDto.requirement) {
                app.model2.DocumentType2.IDENTITY -> RequirementType.IDENTITY
                app.model2.DocumentType2.ADDRESS -> RequirementType.ADDRESS
                app.model2.DocumentType2.BANK_ACCOUNT -> RequirementType.BANK
                app.model2.DocumentType2.DEPOSIT -> RequirementType.DEPOSIT
                app.model2.DocumentType2.BET_SETTLED -> RequirementType.BET_SETTLED
            }

            val status = when (requirementDto.status) {
                app.model2.ActivationStatus.TODO -> RequirementStatus.Todo
                // ACTIVATION_CODE_PENDING and PENDING both become Pending, told apart only by the
                // true argument given in the activation-code case.
                app.model2.ActivationStatus.ACTIVATION_CODE_PENDING -> RequirementStatus.Pending(true)
                app.model2.ActivationStatus.PENDING -> RequirementStatus.Pending()
                app.model2.ActivationStatus.VALIDATED -> RequirementStatus.Validated
            }

            // Document requirements never carry a condition. Conditional ones map a bet or deposit
            // condition, with a null sports list becoming empty and a missing condition giving
            // null.
            val condition = when (requirementDto) {
                is EligibilityRequirementDto.DocumentRequirementDto -> null
                is EligibilityRequirementDto.ConditionalRequirementDto -> when (val conditionDto = requirementDto.condition) {
                    is EligibilityConditionDto.BetConditionDto -> RequirementCondition.BetCondition(
                        count = conditionDto.minBetSelection,
                        amount = conditionDto.minBetAmount,
                        odds = conditionDto.minOdds,
                        live = conditionDto.isLive,
                        sports = conditionDto.sports?.map { sport -> sport.sportLabel } ?: emptyList()
                    )
                    is EligibilityConditionDto.DepositConditionDto -> RequirementCondition.DepositCondition(conditionDto.minDepositAmount)
                    null -> null
                }
            }

            // Requirements are appended in the order received, one per input entry, so the output
            // list matches the input length.
            result.add(
                ReferralRequirement(
                    type = type,
                    status = status,
                    condition = condition
                )
            )
        }
        return result
    }
}
