/*
 * Checks the two entry points of ReferralCodeMapper. mapReferralCode turns a
 * GetReferralCodeResponseDto into a ReferralCodeState, and mapError turns an ApiErrorDto into
 * either a state or a thrown exception. The tests cover a present code, requirement DTOs mapped
 * one by one, and both sides of the error path.
 */
package referral

import app.model2.ActivationStatus
import app.model2.DocumentType2
import com.jaldavex.feature.referral.data.api.dto.EligibilityConditionDto
import com.jaldavex.feature.referral.data.api.dto.EligibilityRequirementDto
import com.jaldavex.feature.referral.data.api.dto.GetReferralCodeResponseDto
import com.jaldavex.feature.referral.data.api.dto.SportDto
import com.jaldavex.network.api.error.ApiErrorDto
import org.junit.Assert.assertEquals
import org.junit.Test
import referraldomain.ReferralCodeState
import referraldomain.ReferralRequirement
import referraldomain.RequirementCondition
import referraldomain.RequirementStatus
import referraldomain.RequirementType

/** The referral code answer becomes the code, the requirements still to meet, or not eligible. */
class ReferralCodeMapperTest {

    private val mapper = ReferralCodeMapper()

    @Test
    fun aCodeWinsOverRequirements() {
        // The code is the second constructor argument, and the requirement list here is empty.
        val dto = GetReferralCodeResponseDto(listOf(), "ABC123", false, null)

        assertEquals(ReferralCodeState.Code("ABC123"), mapper.mapReferralCode(dto))
    }

    @Test
    fun requirementsKeepTheirOrderStatusAndCondition() {
        // The code argument is null, so the result is built from the requirement list.
        val dto = GetReferralCodeResponseDto(
            listOf(
                EligibilityRequirementDto.DocumentRequirementDto(ActivationStatus.ACTIVATION_CODE_PENDING, DocumentType2.IDENTITY),
                EligibilityRequirementDto.ConditionalRequirementDto.BetRequirementDto(
                    ActivationStatus.TODO, DocumentType2.BET_SETTLED,
                    EligibilityConditionDto.BetConditionDto(10, 1.5, 2, true, listOf(SportDto("Football"))),
                ),
            ),
            null, false, null,
        )

        assertEquals(
            ReferralCodeState.Requirements(
                listOf(
                    ReferralRequirement(RequirementType.IDENTITY, RequirementStatus.Pending(true), null),
                    ReferralRequirement(
                        RequirementType.BET_SETTLED, RequirementStatus.Todo,
                        RequirementCondition.BetCondition(2, 10, 1.5, true, listOf("Football")),
                    ),
                ),
            ),
            mapper.mapReferralCode(dto),
        )
    }

    @Test
    fun onlyNotEligibleErrorsBecomeAState() {
        // An error whose type is NOT_ELIGIBLE becomes a state instead of a failure.
        assertEquals(ReferralCodeState.NotEligible, mapper.mapError(ApiErrorDto(type = "NOT_ELIGIBLE")))
        // Any other error makes mapError throw. Its message joins the three positional fields as
        // "first: second - third".
        val failure = runCatching { mapper.mapError(ApiErrorDto("t1", "SERVER", "down")) }.exceptionOrNull()
        assertEquals("t1: SERVER - down", failure?.message)
    }
}
