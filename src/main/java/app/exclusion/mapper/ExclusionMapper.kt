/*
 * Converts exclusion data between API DTOs and domain models, mapping reason lists inbound and
 * self-exclusion requests outbound, with Period turned into integer unit codes.
 */
package app.exclusion.mapper

import app.extensions.daysFromNow
import app.model3.Period
import com.jaldavex.feature.exclusion.data.api.dto.ExclusionReasonDto
import com.jaldavex.feature.exclusion.data.api.dto.SelfExclusionRequestDto
import com.jaldavex.feature.exclusion.domain.model.Duration
import com.jaldavex.feature.exclusion.domain.model.ExclusionReason
import exclusion.model.SelfExclusionRequest

class ExclusionMapper {

  /**
   * Missing DTO fields default to empty strings or 0, so a reason with no duration data yields
   * Duration(unit = 0, value = 0).
   */
  fun toExclusionReasons(dtos: List<ExclusionReasonDto>) = dtos.map { dto ->
    ExclusionReason(
      code = dto.code.orEmpty(),
      minDuration = Duration(unit = dto.minDurationUnit?.let { toUnitCode(it) } ?: 0, value = dto.minDurationValue ?: 0),
      maxDuration = Duration(unit = dto.maxDurationUnit?.let { toUnitCode(it) } ?: 0, value = dto.maxDurationValue ?: 0),
      trackingReasonTag = dto.trackingActionName.orEmpty()
    )
  }

  /**
   * If daysFromNow returns 10, 11 is sent, unless maxDurationAllowedInDays is lower, in which case
   * that maximum is sent; a null reactivation date sends null.
   */
  fun toSelfExclusionRequestDto(domain: SelfExclusionRequest) = SelfExclusionRequestDto(
    reasonCode = domain.reasonCode,
    durationInDays = domain.reactivationDate?.daysFromNow()?.plus(1)?.coerceAtMost(domain.maxDurationAllowedInDays)
  )

  fun toUnitCode(dto: Period): Int = when (dto) {
    Period.DAY -> 5
    Period.MONTH -> 2
    Period.YEAR -> 1
  }
}
