/*
 * Builds gift items, one per gift with its name as text and its description as a visible subtitle,
 * then a closing label item.
 */
package norvalio.mapping

import betting2.TextResource
import betting2.Visibility
import challenge.ChallengeCreationRequest
import com.jaldavex.feature.norvalio.ui.NorvaLioItemViewState.DescriptionViewState
import com.jaldavex.feature.norvalio.ui.NorvaLioStrings

class GiftsMapper {
    fun map(information: ChallengeCreationRequest): List<DescriptionViewState> {
        // The label is appended even with no gifts, so the list is never empty.
        return information.gifts.map {
            DescriptionViewState(
                subtitleViewState = Visibility.Visible(TextResource.RawText(it.description)),
                textViewState = TextResource.RawText(it.name)
            )
        } + DescriptionViewState(
            textViewState = TextResource.SingularText(
                NorvaLioStrings.GIFTS_AFTER_DESCRIPTION_LABEL
            )
        )
    }
}
