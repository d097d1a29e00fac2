/*
 * Builds the fullscreen view state from a message template by filling a given state with converted
 * values. Texts have non-breaking spaces replaced, the title becomes styled annotated text with
 * icons, and each progress entry becomes an item state, sorted by its numeric index. Remaining
 * days come from the calculator only when the template has an end date. A completion flag is
 * computed from the raw template entries.
 */
package norvivio

import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.inappmessage.model.CyroVanPTFullscreenTemplate
import app.extensions.replaceNbsp
import kotlinx.collections.immutable.toImmutableList
import inappmessage.ProgressStatus
import app.text.style.TextStyles
import app.inappmessage5.RemainingDaysCalculator

class CyroVanPTFullscreenConverter(private val getRemainingDaysUseCase: RemainingDaysCalculator) {

    /**
     * Returns a copy of the given state, so any field not set below keeps its incoming value.
     */
    fun convert(state: CyroVanPTFullscreenViewState, template: CyroVanPTFullscreenTemplate): CyroVanPTFullscreenViewState {

        // Without an end date there are no remaining days
        val remainingDays = template.endDate?.let {
            getRemainingDaysUseCase.daysUntil(it)
        } ?: 0

        val title = template.title.replaceNbsp()
        // This instance serves the title only; each reward amount below calls the function again
        // to get its own.
        val dradalorIconContent = dradalorIconContent()
        // Text inside "b" tags in the title gets the bold style; icon ids in the title resolve
        // through the dradalor icon content.
        val annotatedStringState = AnnotatedStringState(
            text = title,
            uiStyles = listOf(
                ContentMarker.TagMarker("b") to UiStyle.TextUiStyle(
                    TextStyles.textStyle46Ba()
                )
            ),
            embeddedImages = dradalorIconContent
        )

        val subtitle = template.subtitle.replaceNbsp()

        val cta = template.actionCtaText

        val progress = template
            .progress
            .map { progress ->
                CyroVanPTProgressItemState(
                    index = progress.index.toString(),
                    progressItemType = when (progress.status) {
                        // The when is used as an expression, so a new status value needs a branch
                        // here before this compiles.
                        inappmessage.ProgressStatus.NOT_STARTED -> ProgressItemType.NOT_STARTED
                        inappmessage.ProgressStatus.IN_PROGRESS -> ProgressItemType.IN_PROGRESS
                        inappmessage.ProgressStatus.COMPLETED -> ProgressItemType.COMPLETED
                    },
                    title = progress.title.replaceNbsp(),
                    rewardAmount = AnnotatedStringState(
                        text = progress.rewardAmount.replaceNbsp(),
                        embeddedImages = dradalorIconContent()
                    )
                )
            }.sortedBy {
                // Sorts on the parsed number, not the string: indices 10, 2, 1 come out as 1, 2,
                // 10, where string order would give 1, 10, 2. An index that does not parse gives
                // null and sorts first.
                it.index.toLongOrNull()
            }.toImmutableList()

        // Reads the template entries, not the mapped list. With no entries all() returns true, so
        // an empty progress list counts as completed.
        val areAllProgressItemsCompleted = template.progress.all { progressItem ->
            progressItem.status == ProgressStatus.COMPLETED
        }

        // isLoading is kept as it is in the given state
        return state.copy(
            remainingDays = remainingDays,
            title = annotatedStringState,
            subtitle = subtitle,
            ctaActionTitle = cta,
            progress = progress,
            areAllProgressItemsCompleted = areAllProgressItemsCompleted
        )
    }
}
