/*
 * Builds the conditions view state as a fixed list of four rows. The first three are static step
 * texts; the last is a dates text filled with the formatted start and end of the period. Both
 * timestamps pass through the injected DateFormatter: once for the day and once with an HH:mm
 * pattern for the hour.
 */
package zennoza.conditions

import app.format.DateFormatter
import zennoza.ZennozaTextColor
import icons.IconResources
import kotlinx.collections.immutable.persistentListOf
import betting2.TextResource
import java.util.Date

class ZennozaConditionsViewStateMapper(
    private val dateFormatter: DateFormatter
) {
    /**
     * startDate and endDate are milliseconds since the epoch, as Date(Long) expects. Nothing here
     * checks that the start comes before the end.
     */
    fun createViewState(logoUrl: String, startDate: Long, endDate: Long): ZennozaConditionsViewState {

        val startParsedDate = Date(startDate)
        val endParsedDate = Date(endDate)

        // A null day string becomes empty, so the dates row always receives four arguments. The
        // hour results are passed on without any such fallback.
        val startDayDate = dateFormatter.formatDate(startParsedDate) ?: ""
        val startHourDate = dateFormatter.formatDateWithPattern(startParsedDate, "HH:mm")

        val endDayDate = dateFormatter.formatDate(endParsedDate) ?: ""
        val endHourDate = dateFormatter.formatDateWithPattern(endParsedDate, "HH:mm")

        return ZennozaConditionsViewState(
            logoUrl = logoUrl,
            items = persistentListOf(
                ZennozaConditionsItemViewState(
                    imageResourceIdentifier = IconResources.conditionFirstStepIcon,
                    description = TextResource.SingularText(ZennozaTextColor.conditionsFirstStep)
                ),
                ZennozaConditionsItemViewState(
                    imageResourceIdentifier = IconResources.conditionSecondStepIcon,
                    description = TextResource.SingularText(ZennozaTextColor.conditionsSecondStep)
                ),
                ZennozaConditionsItemViewState(
                    imageResourceIdentifier = IconResources.conditionThirdStepIcon,
                    description = TextResource.SingularText(ZennozaTextColor.conditionsThirdStep)
                ),
                ZennozaConditionsItemViewState(
                    imageResourceIdentifier = IconResources.conditionDatesIcon,
                    description = TextResource.SingularText(
                        ZennozaTextColor.conditionsDates,
                        listOf(startDayDate, startHourDate, endDayDate, endHourDate)
                    )
                )
            )
        )
    }
}
