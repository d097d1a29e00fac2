package referral

import app.ReferralGodchild
import app.ReferralGodchildren
import com.jaldavex.feature.referral.data.api.dto.ReferralGodchildDto
import com.jaldavex.feature.referral.data.api.dto.ReferralGodchildrenDto
import java.util.Date
import kotlin.math.min

class GodchildrenMapper {

    /**
     * Godchildren keep their order; nextPage passes through unchanged for paging.
     */
    fun mapGodchildren(dto: ReferralGodchildrenDto): ReferralGodchildren {
        return ReferralGodchildren(
            godchildren = dto.godchildren.map { mapGodchild(it) },
            godchildCountLimit = dto.godchildCountLimit,
            actualGodchildCount = min(dto.godchildCountLimit, dto.currentGodchildCount),
            timePeriod = mapGodchildPeriod(dto.timePeriod),
            nextPage = dto.nextPage
        )
    }

    private fun mapGodchild(dto: ReferralGodchildDto): ReferralGodchild {
        return ReferralGodchild(
            name = dto.name,
            registeredOn = Date(dto.registerDate),
            status = mapGodchildStatus(dto.status)
        )
    }

    private fun mapGodchildStatus(status: app.model2.VerificationStatus): app.GodchildStatus {
        // This when is an expression, so a new VerificationStatus value fails compilation until
        // mapped.
        return when (status) {
            app.model2.VerificationStatus.AWAITING_BET_SETTLED -> app.GodchildStatus.AWAITING_BET_SETTLED
            app.model2.VerificationStatus.AWAITING_DEPOSIT -> app.GodchildStatus.AWAITING_DEPOSIT
            app.model2.VerificationStatus.AWAITING_DOCUMENTS -> app.GodchildStatus.AWAITING_DOCUMENTS
            app.model2.VerificationStatus.LIMIT_REACHED -> app.GodchildStatus.LIMIT_REACHED
            app.model2.VerificationStatus.NOT_ELIGIBLE_TO_REWARD -> app.GodchildStatus.NOT_ELIGIBLE_TO_REWARD
            app.model2.VerificationStatus.VALIDATED -> app.GodchildStatus.VALIDATED
            app.model2.VerificationStatus.PAID -> app.GodchildStatus.PAID
        }
    }

    private fun mapGodchildPeriod(timePeriod: app.model2.PeriodUnit): app.ReferralPeriod {
        return when (timePeriod) {
            app.model2.PeriodUnit.MONTH -> app.ReferralPeriod.MONTH
            app.model2.PeriodUnit.YEAR -> app.ReferralPeriod.YEAR
        }
    }
}
