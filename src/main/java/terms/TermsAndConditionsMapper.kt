/*
 * Copies a MissionTncDto field by field into TermsAndConditions, passing the same rules list.
 */
package terms

import com.jaldavex.mission.dto.MissionTncDto

object TermsAndConditionsMapper {

    fun map(dto: MissionTncDto): TermsAndConditions =
        TermsAndConditions(
            title = dto.title,
            url = dto.url,
            ctaTitle = dto.ctaTitle,
            rules = dto.rules,
        )
}
