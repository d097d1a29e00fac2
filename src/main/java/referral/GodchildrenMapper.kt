/*
 * Converts referral godchildren DTOs into domain objects. mapGodchildren maps each godchild item,
 * translates the period and passes the page token through, while private helpers convert each
 * godchild's status and registration date. Enum conversion uses when blocks with no else branch,
 * so a new source enum value stops compilation until a branch is added.
 */
package referral

import com.jaldavex.feature.referral.data.api.dto.ReferralGodchildDto
import com.jaldavex.feature.referral.data.api.dto.ReferralGodchildrenDto
import java.util.Date
import referraldomain.ReferralGodchild
import referraldomain.ReferralGodchildren
import referraldomain.ReferralPeriod
import referraldomain.ReferralStatus
import kotlin.math.min

class GodchildrenMapper {

    fun mapGodchildren(dto: ReferralGodchildrenDto): ReferralGodchildren {
        return ReferralGodchildren(
            items = dto.godchildren.map { mapGodchild(it) },
            maxCount = dto.godchildCountLimit,
            currentCount = min(dto.godchildCountLimit, dto.currentGodchildCount),
            period = mapGodchildPeriod(dto.timePeriod),
            nextPageToken = dto.nextPage
        )
    }

    private fun mapGodchild(dto: ReferralGodchildDto): ReferralGodchild {
        return ReferralGodchild(
            name = dto.name,
            date = Date(dto.registerDate),
            status = mapGodchildStatus(dto.status)
        )
    }

    private fun mapGodchildStatus(status: app.model2.VerificationStatus): ReferralStatus {
        // Each verification status maps one to one to the referral status of the same name, and
        // the when must stay exhaustive because it has no else.
        return when (status) {
            app.model2.VerificationStatus.AWAITING_BET_SETTLED -> ReferralStatus.AWAITING_BET_SETTLED
            app.model2.VerificationStatus.AWAITING_DEPOSIT -> ReferralStatus.AWAITING_DEPOSIT
            app.model2.VerificationStatus.AWAITING_DOCUMENTS -> ReferralStatus.AWAITING_DOCUMENTS
            app.model2.VerificationStatus.LIMIT_REACHED -> ReferralStatus.LIMIT_REACHED
            app.model2.VerificationStatus.NOT_ELIGIBLE_TO_REWARD -> ReferralStatus.NOT_ELIGIBLE_TO_REWARD
            app.model2.VerificationStatus.VALIDATED -> ReferralStatus.VALIDATED
            app.model2.VerificationStatus.PAID -> ReferralStatus.PAID
        }
    }

    private fun mapGodchildPeriod(timePeriod: app.model2.PeriodUnit): ReferralPeriod {
        // The exhaustive when with no else shows that MONTH and YEAR are the only source periods,
        // and each maps to its namesake.
        return when (timePeriod) {
            app.model2.PeriodUnit.MONTH -> ReferralPeriod.MONTH
            app.model2.PeriodUnit.YEAR -> ReferralPeriod.YEAR
        }
    }
}
